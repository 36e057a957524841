/*
 * Loads and saves attendance data through a SchoolRepository on one background thread, and reports
 * each call through its own LiveData. setRepository must be called before any loader's task runs,
 * because each task reads the field only when it executes. classSections also keeps the whole
 * class-section model for getClassSectionList. Tasks run one at a time in the order they were
 * asked for, and the executor is shut down when the view model is cleared.
 */
package attendance.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.model.adminmodel.SubjectMappingModel;
import dynamic.school.data.model.commonmodel.ClassSectionPojo;
import dynamic.school.data.model.teachermodel.ClassSectionListModel;
import dynamic.school.data.model.teachermodel.ClassSectionReqModel;
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel;
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel;
import dynamic.school.data.model.teachermodel.StudentAttendanceModel;
import dynamic.school.data.model.teachermodel.StudentListRequestModel;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.data.model.teachermodel.SubjectModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.data.repository.SchoolRepository;

/**
 * Attendance screen data. Each call answers a LiveData that holds LOADING, then SUCCESS or ERROR
 * once the repository call has run on the view model's background thread (in call order).
 */
public class AttendanceViewModel extends ViewModel {
    /**
     * A single thread means tasks never overlap and run in submission order. A slow call delays
     * every later one.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private SchoolRepository repository;
    /**
     * Volatile because it is written on the background thread and read from callers on other
     * threads.
     */
    private volatile ClassSectionListModel classSectionList;

    public void setRepository(SchoolRepository repository) {
        this.repository = repository;
    }

    /** The full answer of the last successful classSections() call. */
    public ClassSectionListModel getClassSectionList() {
        return classSectionList;
    }

    public LiveData<Resource<List<ClassSectionPojo>>> classSections() {
        return load(() -> {
            ClassSectionListModel model = repository.getClassSectionList();
            List<ClassSectionPojo> pairs = new ArrayList<>();
            // Flattens each section to a ClassSectionPojo of class id and section id. For example,
            // sections (3,1) and (3,2) give two pairs.
            for (ClassSectionListModel.Section s : model.getUnfilteredAllClassSectionList()) {
                pairs.add(new ClassSectionPojo(s.getClassId(), s.getSectionId()));
            }
            // Stored only after the loop finishes. A call that throws first leaves the previous
            // model in place.
            classSectionList = model;
            return pairs;
        });
    }

    public LiveData<Resource<List<SubjectModel>>> getSubjects(ClassSectionReqModel request) {
        return load(() -> repository.getSubjects(request));
    }

    public LiveData<Resource<List<SubjectMappingModel>>> getBatchSubjects(ClassSectionReqModel request) {
        return load(() -> repository.getBatchSubjects(request));
    }

    public LiveData<Resource<List<StudentListResModel>>> getStudentList(StudentListRequestModel request) {
        return load(() -> repository.getStudentList(request));
    }

    /** mode ("subject_wise" or "class_wise") does not change the request: it carries the subject. */
    public LiveData<Resource<List<StudentAttFetchResModel>>> getStudentAttendance(GetStudentAttReqModel request, String mode) {
        return load(() -> repository.getStudentAttendance(request));
    }

    public LiveData<Resource<ApiCommonResponseModel>> saveAttendance(int batchId, List<StudentAttendanceModel> rows) {
        return load(() -> repository.saveAttendance(batchId, rows));
    }

    /**
     * Runs on the caller's thread instead of going through load, so it blocks the caller for as
     * long as the repository takes.
     */
    public int unsyncedAttendanceCount() {
        return repository.unsyncedAttendanceCount();
    }

    @Override
    protected void onCleared() {
        // Tasks already queued still run. A loader called after this has its task rejected with
        // RejectedExecutionException.
        background.shutdown();
    }

    /**
     * Like Callable but limited to AppException, so load can turn that failure into an ERROR
     * resource.
     */
    private interface Request<T> {
        T run() throws AppException;
    }

    private <T> LiveData<Resource<T>> load(Request<T> request) {
        // Starts at LOADING, so an observer sees progress before the task has run.
        MutableLiveData<Resource<T>> live = new MutableLiveData<>(Resource.loading());
        background.execute(() -> {
            try {
                // postValue hands the result to the main thread. Each LiveData gets exactly one
                // post, so its LOADING value is replaced once.
                live.postValue(Resource.success(request.run()));
            } catch (AppException e) {
                live.postValue(Resource.error(e));
            }
        });
        return live;
    }
}
