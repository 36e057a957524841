/*
 * Handles the result of an attendance save. It first hides the progress indicator. On success it
 * toasts the server message as a success or an error, depending on the response's success flag,
 * and starts attendance syncing when that message reports a local save. It then leaves the screen
 * with a back press. On failure it shows the exception message through the host MainActivity, and
 * every other status only returns.
 */
package attendance.callbacks;

import android.content.Context;

import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;
import toasts.ToastUtils;
import dynamic.school.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttendanceSaveHandler extends Lambda implements Function1 {
    public final SubjectwiseBatchAttendanceFragment fragment;
    public AttendanceSaveHandler(SubjectwiseBatchAttendanceFragment fragment){
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object obj){
        Resource resource = (Resource) obj;
        // Runs before the status switch, so the indicator is hidden for every status, including
        // those that fall to the default branch.
        this.fragment.hideProgress();
        switch (resource.getStatus()) {
            case SUCCESS:
                ApiCommonResponseModel data = (ApiCommonResponseModel) resource.getData();
                Boolean isSuccess = data != null ? data.isSuccess() : null;
                // A missing response body or a missing flag throws NullPointerException here,
                // before any toast, sync or navigation happens.
                Intrinsics.checkNotNull(isSuccess);


                if (isSuccess.booleanValue()) {
                    Context context = this.fragment.requireContext();
                    ApiCommonResponseModel response = (ApiCommonResponseModel) resource.getData();
                    // A missing message appears as the text "null", because String.valueOf turns a
                    // null reference into that string.
                    ToastUtils.showSuccess(context, String.valueOf(response != null ? response.getMsg() : null));
                } else {
                    Context context2 = this.fragment.requireContext();
                    ApiCommonResponseModel response = (ApiCommonResponseModel) resource.getData();
                    ToastUtils.showError(context2, String.valueOf(response != null ? response.getMsg() : null));
                }

                ApiCommonResponseModel response2 = (ApiCommonResponseModel) resource.getData();


                // Exact, case-sensitive, null-safe comparison of the message text; any other
                // wording skips the sync.
                if (Intrinsics.areEqual(response2 != null ? response2.getMsg() : null, "Attendance Save Locally")) {
                    this.fragment.startSyncAttendance();
                }

                // Runs whether the save succeeded or not, so the screen closes after either toast.
                this.fragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            case ERROR:
                AppException exception3 = resource.getException();


                // The cast on the next line assumes the host activity is MainActivity; any other
                // host throws ClassCastException.
                String errorMsg = String.valueOf(exception3 != null ? exception3.getMessage() : null);
                ((MainActivity) this.fragment.requireActivity()).showError(errorMsg);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
