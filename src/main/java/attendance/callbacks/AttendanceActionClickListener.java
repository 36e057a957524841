/*
 * Turns a click into one of two actions for the subject-wise batch attendance screen. Action 0
 * goes back through the activity. Any other value gathers every row of the fragment's attendance
 * adapter into StudentAttendanceModel records and asks the view model to save them. The save's
 * LiveData is observed on the fragment's view lifecycle through an AttendanceSaveHandler, so the
 * outcome is handled after this method has returned. The adapter, binding and view model must be
 * set on the fragment before a save click, or an uninitialized-property exception is thrown.
 */
package attendance.callbacks;

import android.view.View;

import dynamic.school.data.model.teachermodel.StudentAttendanceModel;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.AttendanceAdapter;
import databinding.SubjectwiseBatchAttendanceBinding;
import common.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;
import observers.ObserverWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Class to handle actions in on click (back for 0, save otherwise)
public final class AttendanceActionClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and never changed; only 0 is treated specially, so 1, 2 or any other
     * value all mean save.
     */
    public final int action;
    public final SubjectwiseBatchAttendanceFragment fragment;

    public AttendanceActionClickListener(SubjectwiseBatchAttendanceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SubjectwiseBatchAttendanceFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.requireActivity().onBackPressed();
                return;
            default:
                // The keyboard is hidden before the save starts, whatever the outcome of the
                // checks below.
                KeyboardUtils.hideKeyboard(fragment);
                AttendanceAdapter attendanceAdapter = fragment.attendanceAdapter;
                if (attendanceAdapter != null) {
                    List students = (ArrayList) attendanceAdapter.items;
                    SubjectwiseBatchAttendanceBinding addAttendanceBinding = fragment.addAttendanceBinding;
                    if (addAttendanceBinding != null) {
                        // The checkbox is read once and the same value is stamped on every record,
                        // so the whole batch shares it.
                        boolean isChecked = addAttendanceBinding.checkBox.isChecked();
                        ArrayList attendanceList = new ArrayList();
                        Iterator iterator = ((ArrayList) students).iterator();
                        while (iterator.hasNext()) {
                            StudentListResModel studentListResModel = (StudentListResModel) iterator.next();
                            Number attendance = studentListResModel.getAttendance();
                            // A row with no attendance value is sent as 1, no late minutes as 0
                            // and no remarks as an empty string; for example a row with attendance
                            // 2 and null late minutes yields 2 and 0.
                            int attendanceValue = attendance != null ? attendance.intValue() : 1;
                            Number lateMin = studentListResModel.getLateMin();
                            int lateMinutes = lateMin != null ? lateMin.intValue() : 0;
                            String remarks = studentListResModel.getRemarks();
                            String remarksText = remarks == null ? "" : remarks;
                            // Class and section ids are parsed for each student from the
                            // fragment's selected strings; a non-numeric selection throws
                            // NumberFormatException and stops the save before any request is made.
                            int classId = Integer.parseInt(fragment.selectedClassId);
                            int sectionId = Integer.parseInt(fragment.selectedSectionId);
                            String date = fragment.selectedDate;
                            int studentId = studentListResModel.getStudentId();

                            // fill data from spinner selection
                            attendanceList.add(new StudentAttendanceModel(
                                    classId,
                                    sectionId,
                                    date,
                                    3,
                                    studentId,
                                    attendanceValue,
                                    lateMinutes,
                                    remarksText,
                                    isChecked,
                                    Integer.valueOf(fragment.selectedSubjectId)));

                            // Logs the list built so far on each pass, so the last logged line
                            // holds all records.
                            AppLog.logger.debug("data is " + attendanceList);
                        }
                        AttendanceViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // save student attendance records
                        LiveData saveAttendance = viewModel.saveAttendance(fragment.selectedBatchId, attendanceList);
                        // Observing with the view lifecycle owner drops the observer when the
                        // fragment's view is destroyed, so a late result does not reach a view
                        // that is gone.
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        AttendanceSaveHandler observer = new AttendanceSaveHandler(fragment);
                        saveAttendance.observe(viewLifecycleOwner, new ObserverWrapper(28, observer));
                        return;
                    } else {
                        // Reached when the binding is null: the Kotlin helper throws, so the throw
                        // null after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("addAttendanceBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                    throw null;
                }
        }
    }
}
