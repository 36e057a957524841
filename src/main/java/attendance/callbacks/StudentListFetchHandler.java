/*
 * Handles the student-list fetch. It hides the progress indicator, and when a non-empty list
 * arrives and the selection is complete for the mode, it builds an attendance request from the
 * fragment's selected class, section, date and subject. It observes the view model's attendance
 * LiveData with a StudentAttendanceFetchHandler, passing the list, a fresh shared result holder
 * and the mode. A failure logs the exception message and shows it through the host MainActivity.
 */
package attendance.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import dynamic.school.data.model.teachermodel.GetStudentAttReqModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import logging.AppLog;
import observers.ObserverWrapper;
import logging.Logger;

public final class StudentListFetchHandler extends Lambda implements Function1 {
    public final SubjectwiseBatchAttendanceFragment fragment;
    public final String mode;
    public StudentListFetchHandler(SubjectwiseBatchAttendanceFragment fragment, String mode){
        super(1);
        this.fragment = fragment;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object obj){
        Resource resource = (Resource) obj;
        this.fragment.hideProgress();
        switch (resource.getStatus()) {
            case SUCCESS:
                List list = (List) resource.getData();
                // A null or empty student list stops here without fetching attendance or changing
                // the screen.
                if (list != null && !list.isEmpty()) {
                    AppLog.logger.debug("classss " + this.fragment.selectedClassId + "  " + this.fragment.selectedSectionId + "  " + this.fragment.selectedSubjectId);

                    // "subject_wise" needs a class id and a non-zero subject id, while
                    // "class_wise" needs only a class id; any other mode skips these checks.
                    if (Intrinsics.areEqual(mode, "subject_wise") &&
                            (this.fragment.selectedClassId.length() == 0 || this.fragment.selectedSubjectId == 0)) {
                        return Unit.INSTANCE; // Prevent invalid call
                    } else if (Intrinsics.areEqual(mode, "class_wise") && this.fragment.selectedClassId.length() == 0) {
                        return Unit.INSTANCE;
                    }

                    Ref.ObjectRef studentsRef = new Ref.ObjectRef();
                    // A new holder for each success, so each attendance fetch collects its matched
                    // students into its own list.
                    studentsRef.element = new ArrayList();

                    // Integer.parseInt throws NumberFormatException on an empty or non-numeric id.
                    // The guard above never checks the section id, and in other modes not the
                    // class id either, so both must already hold numbers.
                    GetStudentAttReqModel getStudentAttReqModel = new GetStudentAttReqModel(
                            Integer.parseInt(this.fragment.selectedClassId),
                            Integer.parseInt(this.fragment.selectedSectionId),
                            3,
                            this.fragment.selectedDate,
                            this.fragment.selectedSubjectId
                    );

                    AttendanceViewModel viewModel =  this.fragment.viewModel;
                    LiveData attendanceLive = viewModel.getStudentAttendance(getStudentAttReqModel, mode);
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();

                    StudentAttendanceFetchHandler callback = new StudentAttendanceFetchHandler(this.fragment, list, studentsRef, mode);


                    // Observing with the view's lifecycle owner ties the subscription to the
                    // fragment's view, so LiveData drops it when that view is destroyed.
                    attendanceLive.observe(viewLifecycleOwner, new ObserverWrapper(0, callback));
                }
                return Unit.INSTANCE;
            case ERROR:
                Logger logger = AppLog.logger;

                AppException exception;
                String msg = "student list fetch exception : " + ((resource != null && (exception = resource.getException()) != null) ? exception.getMessage() : null);
                logger.error(msg);
                ((MainActivity) this.fragment.requireActivity()).showError(String.valueOf(resource != null && (exception = resource.getException()) != null ? exception.getMessage() : null));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
