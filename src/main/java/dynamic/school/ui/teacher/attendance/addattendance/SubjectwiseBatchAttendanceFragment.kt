/*
 * Drives a teacher screen for subject-wise or batch-wise attendance by keeping the chosen date,
 * class, section, subject, batch, year and semester in public fields and handing the fragment
 * itself to observer and click-handler objects that react to view-model data and taps. onCreate
 * builds the view model before onCreateView uses it to observe class sections and wire the
 * toolbar, date picker, menu and send button. onSelectionChanged checks that batch, year and
 * semester are filled for a class with batches, then requests subject chips. loadStudentList
 * requests students for the chosen class and section. The toolbar menu enqueues a WorkManager job
 * that uploads unsynced attendance, skipped while one is already queued or running.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.app.DatePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import dynamic.school.MyApp
import dynamic.school.bhujEngBoaSch.R
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.ui.MainActivity
import dynamic.school.workmanager.AttendanceSyncWorker

import databinding.SubjectwiseBatchAttendanceBinding
import androidx.fragment.app.activityViewModels
import adapters.AttendanceAdapter
import attendance.callbacks.AttendanceActionClickListener
import attendance.callbacks.SharedState
import observers.ObserverWrapper

import adapters.MenuAdapter
import attendance.callbacks.AttendanceViewModel
import attendance.callbacks.SubjectChipsHandler
import attendance.callbacks.ClassSectionListObserver
import attendance.callbacks.StudentClickHandler
import attendance.callbacks.StudentListFetchHandler
import attendance.callbacks.SubjectChipsObserver
import attendance.SubjectwiseBatchAttendanceFragmentArgs
import base.BaseFragment
import extensions.toEditable
import listeners.ListenerPair
import logging.AppLogger
import util.DateUtils

import java.util.Calendar
import java.util.LinkedHashSet

class SubjectwiseBatchAttendanceFragment : BaseFragment() {

    /**
     * Supplies isBatchWise, which picks between batch subjects and plain subjects in
     * onSelectionChanged.
     */
    private val args: SubjectwiseBatchAttendanceFragmentArgs by navArgs()

    /**
     * Starts false, so the menu dropdown card is hidden when the view is built; the menu adapter's
     * callback sets it false again.
     */
    private var showDropDown = false
    lateinit var viewModel: AttendanceViewModel
    @JvmField
    var selectedDate = ""
    /**
     * "0" means no class is chosen; onSelectionChanged and loadStudentList do nothing useful until
     * it changes.
     */
    @JvmField
    var selectedClassId = "0"
    @JvmField
    var selectedSectionId = "-1"
    @JvmField
    var selectedSubjectId = DEFAULT_SELECTION
    @JvmField
    var selectedBatchId = DEFAULT_SELECTION
    @JvmField
    var selectedYearId = DEFAULT_SELECTION
    @JvmField
    var selectedSemesterId = DEFAULT_SELECTION
    lateinit var addAttendanceBinding: SubjectwiseBatchAttendanceBinding
    @JvmField val studentRecords: MutableList<Any> = mutableListOf()
    /**
     * Holds ClassSectionListModel.Class entries; onSelectionChanged casts each one to find out
     * whether the selected class has batches.
     */
    @JvmField val batchList: MutableList<Any> = ArrayList()
    /**
     * LinkedHashSet drops duplicates while keeping the order in which values were added.
     */
    @JvmField val uniqueSemesters: MutableSet<Any> = LinkedHashSet()

    @JvmField val yearList: MutableList<Any> = ArrayList()
    @JvmField val uniqueYears: MutableSet<Any> = LinkedHashSet()

    @JvmField val semesterList: MutableList<Any> = ArrayList()
    @JvmField val attendanceMode = "subject_wise"

    private var listenerPair: ListenerPair? = null
    lateinit var attendanceAdapter: AttendanceAdapter
    @JvmField
    val sharedViewModel = activityViewModels<SharedState>()

    /**
     * The later setRequiredNetworkType call replaces the earlier one, so the worker waits for a
     * connected network; charging is not required. The request is built once, so its id stays
     * fixed for the fragment's life.
     */
    private val syncWorkRequest =
        OneTimeWorkRequestBuilder<AttendanceSyncWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        setRequiresCharging(false)
                    }
                }.setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()

    /**
     * Lazy because requireContext() is not available while the fragment is being constructed.
     */
    private val workManager by lazy { WorkManager.getInstance(requireContext()) }


    /**
     * The LiveData is observed from onCreateView so that .value follows the request; it is null
     * until the request is first enqueued, and a null state lets the request be enqueued.
     */
    private val workInfo by lazy { workManager.getWorkInfoByIdLiveData(syncWorkRequest.id) }


    /**
     * Every call first hides the student list, so a list for an old selection is never left
     * showing while new data loads. Each missing choice stops with a message, checked in order
     * batch, year, then semester; for example, with batch 4 chosen, yearList non-empty and
     * selectedYearId still 0, the user sees "Select Year" and no subjects are requested. Year and
     * semester are required only when their lists have entries.
     */
    fun onSelectionChanged() {
        showStudentList(false)
        val binding = addAttendanceBinding
        if (selectedClassId != "0") {
            // A class with batches needs batch, year and semester chosen first
            if (batchList.any { (it as ClassSectionListModel.Class).classId.toString() == selectedClassId }) {
                if (selectedBatchId == 0) {
                    (requireActivity() as MainActivity).showMessage("Select Batch")
                    return
                }
                if (yearList.isNotEmpty() && selectedYearId == 0) {
                    (requireActivity() as MainActivity).showMessage("Select Year")
                    return
                }
                if (semesterList.isNotEmpty() && selectedSemesterId == 0) {
                    (requireActivity() as MainActivity).showMessage("Select Semester")
                    return
                }
            }
            if (attendanceMode == "class_wise") {
                binding.llSubject.visibility = View.GONE
                loadStudentList("class_wise")
            } else if (attendanceMode == "subject_wise") {
                // Counters reset to "-" so totals from the previous class are not shown beside the
                // new subject chips.
                binding.llSubject.visibility = View.VISIBLE
                addAttendanceBinding.tvTotal.text = "-"
                addAttendanceBinding.tvPresent.text = "-"
                addAttendanceBinding.tvAbsent.text = "-"
                showProgress()
                val chipGroup = addAttendanceBinding.cgSubject
                // Old chips are cleared before the request so chips from a previous class do not
                // stay beside the new ones.
                chipGroup.removeAllViews()
                AppLogger.log("inside subject list")
                if (selectedClassId == "0") {
                    hideProgress()
                } else {
                    val model = ClassSectionReqModel(selectedClassId, selectedSectionId)
                    // Batch-wise screens fetch batch subjects and fill the chip group through
                    // SubjectChipsHandler; other screens use getSubjects with
                    // SubjectChipsObserver.
                    if (args.isBatchWise) {
                        viewModel.getBatchSubjects(model)
                            .observe(viewLifecycleOwner, ObserverWrapper(0, SubjectChipsHandler(this, chipGroup)))
                    } else {
                        viewModel.getSubjects(model)
                            .observe(viewLifecycleOwner, ObserverWrapper(0, SubjectChipsObserver(this, chipGroup)))
                    }
                }
            }
        }
    }

    /**
     * Whatever is asked, the base class is told false, so its toolbar stays hidden; this screen
     * uses the toolbar from its own binding.
     */
    override fun setToolbarVisible(visible: Boolean) {
        super.setToolbarVisible(false)
    }

    /**
     * Clears the counters and shows progress before the request; with no class chosen it hides
     * progress and returns at once. The result goes to StudentListFetchHandler along with mode.
     */
    fun loadStudentList(mode: String) {
        with(addAttendanceBinding) {
            tvTotal.text = "-"
            tvPresent.text = "-"
            tvAbsent.text = "-"
        }
        showProgress()
        if (selectedClassId == "0") {
            hideProgress()
            return
        }
        val model = StudentListRequestModel(selectedClassId, selectedSectionId)
        viewModel.getStudentList(model)
            .observe(viewLifecycleOwner, ObserverWrapper(0, StudentListFetchHandler(this, mode)))
    }

    /**
     * The list with its footer and the no-data view are shown as exact opposites, so exactly one
     * of the two is visible.
     */
    fun showStudentList(show: Boolean) {
        with(addAttendanceBinding) {
            rvStudentList.visibility = if (show) View.VISIBLE else View.GONE
            llFooter.visibility = if (show) View.VISIBLE else View.GONE
            iNoData.root.visibility = if (!show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Example: with 3 unsynced records and a workInfo value of null or SUCCEEDED, the request is
     * enqueued and the method returns; with the state RUNNING or ENQUEUED the user is told to
     * wait. With 0 unsynced records nothing is enqueued.
     */
    fun startSyncAttendance() {
        if (viewModel.unsyncedAttendanceCount() > 0) {
            // Enqueue only when no sync is already queued or running
            if (workInfo.value?.state != WorkInfo.State.RUNNING &&
                workInfo.value?.state != WorkInfo.State.ENQUEUED
            ) {
                // Under one unique name: another screen's queued sync is replaced, not doubled, and
                // a finished request of this id runs again (a plain enqueue of a known id is ignored).
                workManager.enqueueUniqueWork(AttendanceSyncWorker::class.java.name, ExistingWorkPolicy.REPLACE, syncWorkRequest)
                return
            }
            (requireActivity() as MainActivity).showMessage("Syncing is in process, Please wait")
        } else {
            (requireActivity() as MainActivity).showMessage("Everything is already synced with the server")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment and is not
        // shared with other screens.
        viewModel = ViewModelProvider(this)[AttendanceViewModel::class.java]
        // The repository fills in the view model's dependencies before onCreateView calls any of
        // its methods.
        MyApp.getRepo().inject(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        addAttendanceBinding = DataBindingUtil.inflate(
            inflater, R.layout.subjectwise_batch_attendance_fragment, container,
            false
        )

        val binding = addAttendanceBinding



        workInfo.observe(viewLifecycleOwner) { }
        viewModel.classSections()
            .observe(viewLifecycleOwner, ObserverWrapper(0, ClassSectionListObserver(this, binding)))

        // Both handlers are the same class told apart only by the integer passed with the
        // fragment.
        listenerPair = ListenerPair(
            StudentClickHandler(this, 0),
            StudentClickHandler(this, 1)
        )
        attendanceAdapter = AttendanceAdapter(listenerPair!!)

        binding.toolbar
            .apply {
                inflateMenu(R.menu.menu_sync)
                // The same listener class serves navigation here with 0 and the send button with
                // 1.
                setNavigationOnClickListener(AttendanceActionClickListener(this@SubjectwiseBatchAttendanceFragment, 0))
                // Any menu item starts a sync; returning true marks the click as handled.
                setOnMenuItemClickListener {
                    startSyncAttendance()
                    true
                }
            }

        Calendar.getInstance().let {
            // Calendar months start at 0, hence the +1; no zero padding is added, so month index 2
            // and day 5 give "year-3-5", and "T0:0:0" is appended as the midnight time before
            // parsing.
            selectedDate = "${it[Calendar.YEAR]}-${it[Calendar.MONTH] + 1}-${it[Calendar.DATE]}"
            binding.datePicker.text =
                DateUtils.parse("$selectedDate" + "T0:0:0").toEditable()
        }

        binding.datePicker.isEnabled = true
        binding.datePicker.setOnClickListener {
            // The picker always opens on today's date, not on the date chosen before.
            DatePickerDialog(
                requireContext(),
                { view, year, monthOfYear, dayOfMonth ->
                    selectedDate = "$year-${monthOfYear + 1}-$dayOfMonth"
                    val from = DateUtils.parse("$selectedDate" + "T0:0:0")
                    binding.datePicker.text = from.toEditable()

                    // Students loaded for the previous date are hidden so they cannot be taken for
                    // the new date's list.
                    showStudentList(false)

                },
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            ).show()
        }

        setMenuVisibility(true)
        binding.cvDropDown.visibility = if (showDropDown) View.VISIBLE else View.GONE

        // Picking a menu item closes the dropdown and clears showDropDown.
        val menuAdapter = MenuAdapter(1) {
            showDropDown = false
            binding.cvDropDown.visibility = View.GONE
        }
        menuAdapter.setItems(
            arrayListOf(
                "Add Attendance",
                "Absentee",
                "Class Wise Att. Summary",
                "Subject Wise Att. Summary",
                "Student Wise Att. Summary"
            )
        )

        binding.recyclerMenu.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerMenu.adapter = menuAdapter
        binding.fmClassWise.setOnClickListener {
        }
        binding.fmSubjectWise.setOnClickListener {

        }
        binding.fmBtnSend.setOnClickListener(AttendanceActionClickListener(this, 1))
        val sortOptions = arrayListOf("Roll No.", "Student Id", "Name", "Gender", "Late Min")

// Create an ArrayAdapter
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            sortOptions
        )

// Set adapter to the AutoCompleteTextView
        binding.autoCompleteSortBy.setAdapter(adapter)

        binding.autoCompleteSortBy.setOnItemClickListener { parent, view, position, id ->
            val selectedOption = parent.getItemAtPosition(position) as String
            // Passing false sets the text without filtering the dropdown again.
            binding.autoCompleteSortBy.setText(selectedOption, false)
            Toast.makeText(requireContext(), "Sorted by: $selectedOption", Toast.LENGTH_SHORT)
                .show()
        }

        // A null activeNetworkInfo, meaning no network, fails the != true check and counts as
        // offline, just like a network that is not connected.
        if ((MyApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected != true)
            (requireActivity() as MainActivity).showMessage("Attendance offline mode enabled")

        return addAttendanceBinding.root


    }

    companion object {
        const val DEFAULT_SELECTION = 0

        @JvmStatic
        fun validateAndLoadSubjects(fragment: SubjectwiseBatchAttendanceFragment) = fragment.onSelectionChanged()
    }

}
