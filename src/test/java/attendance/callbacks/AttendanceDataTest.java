package attendance.callbacks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import dynamic.school.MyApp;
import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.model.teachermodel.ClassSectionListModel;
import dynamic.school.data.model.teachermodel.ClassSectionReqModel;
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel;
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel;
import dynamic.school.data.model.teachermodel.StudentAttendanceModel;
import dynamic.school.data.model.teachermodel.StudentListRequestModel;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.workmanager.AttendanceSyncWorker;
import server.SchoolServer;

/** The attendance data path: view model, repository, stand-in server, offline table and sync worker. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceDataTest {
    private static final GetStudentAttReqModel ENGLISH_8A = new GetStudentAttReqModel(1, 1, 3, "2024-3-5", 101);
    private SchoolServer server;
    private Context context;
    private AttendanceViewModel viewModel;

    @Before
    public void setUp() {
        server = SchoolServer.start();
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("settings", 0).edit().putString("base_url", server.baseUrl()).commit();
        viewModel = new AttendanceViewModel();
        MyApp.getRepo().inject(viewModel);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsFromServerAndNextFetchShowsSavedAttendance() {
        assertEquals(5, data(viewModel.classSections()).size());
        ClassSectionListModel model = viewModel.getClassSectionList();
        assertNull(model.getClassList().get(0).getBatch());
        assertEquals(1, model.getClassList().get(2).getBatchId());
        assertEquals("English", data(viewModel.getSubjects(new ClassSectionReqModel("1", "1"))).get(0).getName());
        assertEquals("Principles of Management",
                data(viewModel.getBatchSubjects(new ClassSectionReqModel("3", "1"))).get(0).getSubjectName());
        List<StudentListResModel> students = data(viewModel.getStudentList(new StudentListRequestModel("1", "1")));
        assertEquals(Arrays.asList("Aarav Shah", "Diya Patel", "Kabir Joshi"), names(students));
        assertEquals(Arrays.asList(0, 0, 0), attendance(data(viewModel.getStudentAttendance(ENGLISH_8A, "subject_wise"))));

        ApiCommonResponseModel answer = data(viewModel.saveAttendance(0, Arrays.asList(row(1001, 1), row(1002, 2))));

        assertTrue(answer.isSuccess());
        assertEquals(Arrays.asList(1, 2, 0), attendance(data(viewModel.getStudentAttendance(ENGLISH_8A, "subject_wise"))));
    }

    @Test
    public void offlineSaveIsKeptThenSyncWorkerSendsIt() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        ApiCommonResponseModel answer = data(viewModel.saveAttendance(0, Collections.singletonList(row(1003, 2))));

        assertEquals("Attendance Save Locally", answer.getMsg());
        assertEquals(1, viewModel.unsyncedAttendanceCount());
        shadowOf(cm).setActiveNetworkInfo(network);
        assertEquals(Arrays.asList(0, 0, 0), attendance(data(viewModel.getStudentAttendance(ENGLISH_8A, "subject_wise"))));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        OneTimeWorkRequest sync = new OneTimeWorkRequest.Builder(AttendanceSyncWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(sync);
        long deadline = System.currentTimeMillis() + 20000;
        while (workManager.getWorkInfoById(sync.getId()).get().getState() != WorkInfo.State.SUCCEEDED
                && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(0, viewModel.unsyncedAttendanceCount());
        assertEquals(Arrays.asList(0, 0, 2), attendance(data(viewModel.getStudentAttendance(ENGLISH_8A, "subject_wise"))));
    }

    @Test
    public void rejectedSaveGivesErrorWithServerMessage() {
        Resource<ApiCommonResponseModel> result = await(viewModel.saveAttendance(0, new ArrayList<>()));

        assertEquals(Resource.Status.ERROR, result.getStatus());
        assertEquals("No attendance to save", result.getException().getMessage());
    }

    private static StudentAttendanceModel row(int studentId, int attendance) {
        return new StudentAttendanceModel(1, 1, "2024-3-5", 3, studentId, attendance, 0, "", false, 101);
    }

    private static List<String> names(List<StudentListResModel> students) {
        List<String> names = new ArrayList<>();
        for (StudentListResModel s : students) names.add(s.getName());
        return names;
    }

    private static List<Integer> attendance(List<StudentAttFetchResModel> records) {
        List<Integer> values = new ArrayList<>();
        for (StudentAttFetchResModel r : records) values.add(r.getAttendance());
        return values;
    }

    private static <T> T data(LiveData<Resource<T>> live) {
        Resource<T> result = await(live);
        assertEquals(Resource.Status.SUCCESS, result.getStatus());
        return result.getData();
    }

    /** Observes until the LiveData leaves LOADING (which it must show first); returns the final state. */
    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        List<Resource<T>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        long deadline = System.currentTimeMillis() + 10000;
        while (seen.get(seen.size() - 1).getStatus() == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(Resource.Status.LOADING, seen.get(0).getStatus());
        return seen.get(seen.size() - 1);
    }
}
