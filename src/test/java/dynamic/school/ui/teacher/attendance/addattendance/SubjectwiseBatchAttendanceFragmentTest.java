/*
 * Drives the subject-wise and batch-wise attendance screen end to end. Each test starts a
 * SchoolServer, points the app at it through the base_url preference, and builds MainActivity,
 * whose navigation host holds the fragment. Network reachability is set through Robolectric's
 * ConnectivityManager shadow so that offline saving and WorkManager sync can be exercised. Loading
 * runs asynchronously, so tests poll with waitFor, which advances the main looper in small steps
 * until a condition holds or ten seconds pass. The current activity, fragment and binding are
 * shared between helpers, and attach refreshes them after every open or navigation.
 */
package dynamic.school.ui.teacher.attendance.addattendance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.Lazy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import attendance.callbacks.SharedState;
import databinding.SubjectwiseBatchAttendanceBinding;
import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.ui.MainActivity;
import server.SchoolServer;
import util.DateUtils;

/** The attendance screen as MainActivity shows it, against the stand-in school server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SubjectwiseBatchAttendanceFragmentTest {
    private SchoolServer server;
    private ConnectivityManager connectivity;
    /**
     * The active network is saved at setup so that setOnline can restore it after marking the
     * device offline.
     */
    private NetworkInfo network;
    /**
     * The default network's capabilities are set to internet and validated, and setOnline reports
     * it to registered callbacks as lost or changed.
     */
    private Network defaultNetwork;
    private MainActivity activity;
    private SubjectwiseBatchAttendanceFragment fragment;
    private SubjectwiseBatchAttendanceBinding binding;

    @Before
    public void setUp() {
        server = SchoolServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Written before any activity is built, so the screen's requests go to this test's server.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("base_url", server.baseUrl()).commit();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        defaultNetwork = connectivity.getActiveNetwork();
        // Both capabilities are added, so checks that need a validated internet connection pass
        // while online.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(defaultNetwork, capabilities);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees it for the next test's start.
        server.stop();
    }

    @Test
    public void opensWithClassSectionsBatchesYearsSemestersAndToday() {
        open();
        assertEquals(5, binding.classSectionInput.getAdapter().getCount());
        assertEquals("Class 8 - A", binding.classSectionInput.getAdapter().getItem(0));
        assertEquals("BCA", binding.classSectionInput.getAdapter().getItem(4));
        assertEquals(2, binding.batchInput.getAdapter().getCount());
        assertEquals("First Year", binding.yearInput.getAdapter().getItem(0));
        assertEquals(2, binding.semesterInput.getAdapter().getCount());
        // selectedDate holds the unpadded form, so appending a midnight time and passing it
        // through DateUtils.parse gives the padded text that the date box shows.
        assertEquals(DateUtils.parse(fragment.selectedDate + "T0:0:0"), binding.datePicker.getText().toString());
        // With nothing selected yet, the no-data view is shown.
        assertEquals(View.VISIBLE, binding.iNoData.getRoot().getVisibility());
    }

    @Test
    public void classWiseFlagGivesClassSectionFormAndOfflineIsAnnounced() {
        // Clearing the active network before the activity exists makes the screen start in offline
        // mode.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The flag is set between create and start, so it is in place before the fragment is
        // shown.
        new ViewModelProvider(controller.get()).get(SharedState.class).classWise = true;
        activity = controller.start().resume().visible().get();
        attach();
        assertEquals("Attendance offline mode enabled", ShadowToast.getTextOfLatestToast());
        waitFor(() -> binding.classSectionInput.getAdapter() != null);
        assertEquals(5, binding.classSectionInput.getAdapter().getCount());
        // In class-wise mode the batch input gets no adapter.
        assertEquals(null, binding.batchInput.getAdapter());
    }

    @Test
    public void eachMissingChoiceIsAskedForThenSubjectsLoad() {
        open();
        // Choosing a class with batches shows the batch box, sets the roll-number sort default and
        // asks for the first missing choice.
        pick(binding.classSectionInput, 3);
        assertEquals("3", fragment.selectedClassId);
        assertEquals(View.VISIBLE, binding.clBatchSelection.getVisibility());
        assertEquals("Roll No", binding.actvRollNo.getText().toString());
        assertEquals("Select Batch", ShadowToast.getTextOfLatestToast());
        pick(binding.batchInput, 0);
        assertEquals(1, fragment.selectedBatchId);
        // Each later pick asks for the next missing choice, in the order batch, year, semester,
        // and subjects load only once all three are chosen.
        assertEquals("Select Year", ShadowToast.getTextOfLatestToast());
        pick(binding.yearInput, 0);
        assertEquals("Select Semester", ShadowToast.getTextOfLatestToast());
        pick(binding.semesterInput, 0);
        assertEquals(1, fragment.selectedSemesterId);
        waitFor(() -> binding.cgSubject.getChildCount() == 3);
        // a class without batches hides the batch box and needs no batch
        pick(binding.classSectionInput, 2);
        // The class at position 2 needs no batch, so picking it alone loads its four subjects.
        assertEquals(View.GONE, binding.clBatchSelection.getVisibility());
        waitFor(() -> binding.cgSubject.getChildCount() == 4);
    }

    @Test
    public void batchWiseScreenLoadsTheBatchSubjects() {
        open();
        Bundle args = new Bundle();
        args.putBoolean("isBatchWise", true);
        // Navigating with isBatchWise true replaces the shown fragment, so attach must fetch the
        // new fragment and binding.
        NavHostFragment.findNavController(fragment).navigate(R.id.attendanceFragment, args);
        attach();
        waitFor(() -> binding.classSectionInput.getAdapter() != null);
        pick(binding.classSectionInput, 4);
        pick(binding.batchInput, 1);
        pick(binding.yearInput, 0);
        pick(binding.semesterInput, 1);
        // The batch-wise selection yields two subjects, and the first one's id becomes the
        // selected subject.
        waitFor(() -> binding.cgSubject.getChildCount() == 2);
        assertEquals("Programming in C", ((Chip) binding.cgSubject.getChildAt(0)).getText().toString());
        assertEquals(301, fragment.selectedSubjectId);
    }

    @Test
    public void firstSubjectLoadsStudentsAndAnotherChipReloads() {
        openClass8A();
        // The first subject chip is checked on its own, and its three students load with none
        // counted present.
        assertTrue(((Chip) binding.cgSubject.getChildAt(0)).isChecked());
        assertEquals(101, fragment.selectedSubjectId);
        assertEquals("3", binding.tvTotal.getText().toString());
        assertEquals("0", binding.tvPresent.getText().toString());
        assertEquals(View.GONE, binding.iNoData.getRoot().getVisibility());
        binding.cgSubject.getChildAt(1).performClick();
        assertEquals(102, fragment.selectedSubjectId);
        // Clicking another chip resets the total to a dash until the new student list arrives.
        assertEquals("-", binding.tvTotal.getText().toString());
        waitFor(() -> "3".equals(binding.tvTotal.getText().toString()));
    }

    @Test
    public void rowDialogSavesAttendanceIntoTheRow() {
        openClass8A();
        row(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Aarav Shah  (1)", text(dialog, R.id.tvStudentName));
        assertEquals("aarav.shah", text(dialog, R.id.etUserName));
        dialog.findViewById(R.id.rbAbsent).performClick();
        ((TextView) dialog.findViewById(R.id.etLateMinutes)).setText("5");
        // Marking absent stores attendance code 2 and the entered late minutes into the row's
        // model, and saving closes the dialog.
        dialog.findViewById(R.id.btnSave).performClick();
        StudentListResModel student = (StudentListResModel) fragment.attendanceAdapter.items.get(0);
        assertEquals(Integer.valueOf(2), student.getAttendance());
        assertEquals(Integer.valueOf(5), student.getLateMin());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void studentDetailsCallButtonDials() {
        openClass8A();
        // Tapping the name, not the row, opens the details dialog.
        row(0).findViewById(R.id.tvStudentName).performClick();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("9825000101", text(details, R.id.phoneNumberText));
        // The permission is granted beforehand, so the call button dials at once instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.callButton).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:9825000101", dial.getDataString());
    }

    @Test
    public void sendSavesRowsClosesAndTheNextFetchCountsThem() {
        openClass8A();
        // fetched rows carry 0 (not marked); the teacher marks them
        ((StudentListResModel) fragment.attendanceAdapter.items.get(0)).setAttendance(1);
        ((StudentListResModel) fragment.attendanceAdapter.items.get(2)).setAttendance(2);
        // Rows are fetched with 0, meaning not marked; after one row is marked present (1) and one
        // absent (2), sending finishes the activity.
        binding.fmBtnSend.performClick();
        waitFor(() -> activity.isFinishing());
        // Reopening builds a new activity and reloads from the server, so the counts reflect what
        // was saved: one present and one absent.
        openClass8A();
        assertEquals("1", binding.tvPresent.getText().toString());
        assertEquals("1", binding.tvAbsent.getText().toString());
    }

    @Test
    public void rejectedSaveShowsTheServersError() {
        open();
        // With no class chosen there is nothing to send; the rejection text is waited for because
        // the save request runs asynchronously, and the screen stays open.
        binding.fmBtnSend.performClick();
        waitFor(() -> "No attendance to save".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void offlineSaveIsKeptAndTheSyncMenuSendsIt() {
        open();
        // With nothing stored locally, sync reports that everything is already synced.
        binding.toolbar.getMenu().performIdentifierAction(R.id.action_sync, 0);
        assertEquals("Everything is already synced with the server", ShadowToast.getTextOfLatestToast());
        // Going offline before opening makes send keep the marked rows locally.
        setOnline(false);
        openClass8A();
        ((StudentListResModel) fragment.attendanceAdapter.items.get(0)).setAttendance(2);
        ((StudentListResModel) fragment.attendanceAdapter.items.get(1)).setAttendance(2);
        binding.fmBtnSend.performClick();
        waitFor(() -> "Attendance Save Locally".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh screen still sees the locally saved rows, and its sync menu queues a work
        // request that waits in ENQUEUED while offline.
        openClass8A();
        binding.toolbar.getMenu().performIdentifierAction(R.id.action_sync, 0);
        waitFor(() -> syncState() == WorkInfo.State.ENQUEUED);
        // A second tap while the request is queued only shows the wait toast.
        binding.toolbar.getMenu().performIdentifierAction(R.id.action_sync, 0);
        assertEquals("Syncing is in process, Please wait", ShadowToast.getTextOfLatestToast());
        // Coming back online lets the queued request run, which empties the unsynced store and
        // ends as SUCCEEDED.
        setOnline(true);
        waitFor(() -> fragment.viewModel.unsyncedAttendanceCount() == 0);
        waitFor(() -> syncState() == WorkInfo.State.SUCCEEDED);
        // after a finished sync, the same screen's sync menu queues its request again
        SubjectwiseBatchAttendanceFragment synced = fragment;
        setOnline(false);
        openClass8A();
        ((StudentListResModel) fragment.attendanceAdapter.items.get(2)).setAttendance(2);
        binding.fmBtnSend.performClick();
        waitFor(() -> "Attendance Save Locally".equals(ShadowToast.getTextOfLatestToast()));
        // Switching back to the old fragment makes syncState and the menu call use that screen's
        // observed work info.
        fragment = synced;
        fragment.addAttendanceBinding.toolbar.getMenu().performIdentifierAction(R.id.action_sync, 0);
        waitFor(() -> syncState() == WorkInfo.State.ENQUEUED);
        setOnline(true);
        waitFor(() -> fragment.viewModel.unsyncedAttendanceCount() == 0);
        openClass8A();
        // The server now counts all three students absent: two from the first sync and one from
        // the second.
        assertEquals("3", binding.tvAbsent.getText().toString());
    }

    @Test
    public void datePickerSortByAndBack() {
        open();
        binding.datePicker.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Picker months are zero-based, so month 2 is March; selectedDate keeps the unpadded form
        // and the box shows the padded one.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2024-3-5", fragment.selectedDate);
        assertEquals("2024-03-05", binding.datePicker.getText().toString());
        // The listener is handed a ListView holding the sort adapter, so a listener that reads the
        // option from its parent finds it; position 2 is the name option.
        ListView options = new ListView(activity);
        options.setAdapter(binding.autoCompleteSortBy.getAdapter());
        binding.autoCompleteSortBy.getOnItemClickListener().onItemClick(options, null, 2, 2);
        assertEquals("Sorted by: Name", ShadowToast.getTextOfLatestToast());
        // Clicking the toolbar's image button, its navigation icon, leads back and finishes the
        // activity.
        for (int i = 0; i < binding.toolbar.getChildCount(); i++) {
            if (binding.toolbar.getChildAt(i) instanceof ImageButton) binding.toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds and shows a new MainActivity, binds to its attendance fragment, and waits until the
     * class list has arrived from the server.
     */
    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        attach();
        waitFor(() -> binding.classSectionInput.getAdapter() != null);
    }

    /**
     * Opens the screen and picks the first class, which needs no batch, year or semester, then
     * waits until its three students are laid out.
     */
    private void openClass8A() {
        open();
        pick(binding.classSectionInput, 0);
        waitFor(() -> binding.rvStudentList.getVisibility() == View.VISIBLE && binding.rvStudentList.getChildCount() == 3);
    }

    /**
     * Drains pending work first so that navigation has settled, then takes the fragment the nav
     * host currently shows; call it again after any navigation or new activity, since older
     * references point at the previous fragment.
     */
    private void attach() {
        shadowOf(getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        fragment = (SubjectwiseBatchAttendanceFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        binding = fragment.addAttendanceBinding;
    }

    /** Marks the network up or lost, for the app and for WorkManager's network callbacks. */
    private void setOnline(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
        // Each registered callback is told of the change directly: online as a capabilities change
        // carrying internet and validated, offline as the loss of the default network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (online) callback.onCapabilitiesChanged(defaultNetwork, connectivity.getNetworkCapabilities(defaultNetwork));
            else callback.onLost(defaultNetwork);
        }
    }

    private void pick(AutoCompleteTextView input, int position) {
        // Calls the item listener directly with a null parent, so the listener must not need the
        // parent view; the position also serves as the id.
        input.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private View row(int position) {
        RecyclerView list = binding.rvStudentList;
        // Null when the position is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The sync request's state as the screen's own observed WorkInfo holds it. */
    private WorkInfo.State syncState() {
        try {
            // Reads the lazy property behind workInfo by reflection, so the state is the one the
            // screen observes, not a separate WorkManager query; if that field cannot be found,
            // the test fails with an AssertionError.
            Field delegate = SubjectwiseBatchAttendanceFragment.class.getDeclaredField("workInfo$delegate");
            delegate.setAccessible(true);
            WorkInfo info = ((LiveData<WorkInfo>) ((Lazy<?>) delegate.get(fragment)).getValue()).getValue();
            // Null until the observed LiveData has received its first value.
            return info == null ? null : info.getState();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls for up to ten seconds of wall time, advancing the main looper's clock by 10 ms each
     * round and yielding so that background work such as server calls can progress; fails with
     * timed out once the deadline passes.
     */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.yield();
        }
    }
}
