/*
 * Handles the result of an attendance save. On success it shows the server message as a success or
 * error toast, according to the response flag. It then starts an attendance sync when the message
 * says the attendance was saved locally, and leaves the screen. On error the message is shown
 * through the host activity and the screen stays open.
 */
package attendance.callbacks;

import android.content.Context;

import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import common.ErrorHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import toasts.ToastUtils;

// Observes the result of saving student attendance
public final class SubjectwiseSaveObserver extends Lambda implements Function1 {
    public final SubjectwiseBatchAttendanceFragment fragment;

    public SubjectwiseSaveObserver(SubjectwiseBatchAttendanceFragment addSubjectwiseAttendanceFragment) {
        super(1);
        this.fragment = addSubjectwiseAttendanceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean success;
        Resource resource = (Resource) obj;
        SubjectwiseBatchAttendanceFragment fragment = this.fragment;
        // Progress is hidden first, for any status.
        fragment.hideProgress();
        switch (resource.getStatus()) {
            case SUCCESS:
                ApiCommonResponseModel response = (ApiCommonResponseModel) resource.getData();
                if (response != null) {
                    success = response.isSuccess();
                } else {
                    success = null;
                }
                // A success with no body or a null success flag throws here, before any toast or
                // navigation.
                Intrinsics.checkNotNull(success);
                if (success) {
                    Context context = fragment.requireContext();
                    ApiCommonResponseModel toastResponse = (ApiCommonResponseModel) resource.getData();
                    ToastUtils.showSuccess(context, String.valueOf(toastResponse != null ? toastResponse.getMsg() : null));
                } else {
                    Context context = fragment.requireContext();
                    ApiCommonResponseModel toastResponse = (ApiCommonResponseModel) resource.getData();
                    ToastUtils.showError(context, String.valueOf(toastResponse != null ? toastResponse.getMsg() : null));
                }
                ApiCommonResponseModel msgResponse = (ApiCommonResponseModel) resource.getData();
                // Exact string match: only the message "Attendance Save Locally" starts the sync;
                // any other wording, or a null body, does not.
                if (Intrinsics.areEqual(msgResponse != null ? msgResponse.getMsg() : null, "Attendance Save Locally")) {
                    fragment.startSyncAttendance();
                }
                // The screen is left after both accepted and rejected saves, once the toast and
                // any sync start have run.
                fragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            case ERROR:
                ErrorHost mainActivity = (MainActivity) fragment.requireActivity();
                AppException exception = resource.getException();
                mainActivity.showError(String.valueOf(exception != null ? exception.getMessage() : null));
                return Unit.INSTANCE;
            // Other statuses do nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
