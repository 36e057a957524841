package attendance.callbacks;

import android.content.Context;

import dynamic.school.data.model.ApiCommonResponseModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.AddSubjectwiseAttendanceFragment;

import common.ErrorHost;
import g7.e4_2;
import hp.m_2;
import rp.l_2;
import sp.k_2;
import toasts.ToastUtils;

// Observes the result of saving student attendance
public final class SubjectwiseSaveObserver extends k_2 implements l_2 {
    public final AddSubjectwiseAttendanceFragment fragment;

    public SubjectwiseSaveObserver(AddSubjectwiseAttendanceFragment addSubjectwiseAttendanceFragment) {
        super(1);
        this.fragment = addSubjectwiseAttendanceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean success;
        Resource resource = (Resource) obj;
        AddSubjectwiseAttendanceFragment fragment = this.fragment;
        fragment.hideLoading();
        switch (resource.getStatus()) {
            case SUCCESS:
                ApiCommonResponseModel response = (ApiCommonResponseModel) resource.getData();
                if (response != null) {
                    success = response.isSuccess();
                } else {
                    success = null;
                }
                // A missing response or a null isSuccess is rejected here, before the Boolean is
                // unboxed.
                e4_2.h(success);
                if (success) {
                    Context context = fragment.i0();
                    ApiCommonResponseModel toastResponse = (ApiCommonResponseModel) resource.getData();
                    ToastUtils.showSuccess(context, String.valueOf(toastResponse != null ? toastResponse.getMsg() : null));
                } else {
                    Context context = fragment.i0();
                    ApiCommonResponseModel toastResponse = (ApiCommonResponseModel) resource.getData();
                    ToastUtils.showError(context, String.valueOf(toastResponse != null ? toastResponse.getMsg() : null));
                }
                ApiCommonResponseModel msgResponse = (ApiCommonResponseModel) resource.getData();
                // Only this exact message starts a sync. The screen is then closed whether the
                // save succeeded or failed.
                if (e4_2.c(msgResponse != null ? msgResponse.getMsg() : null, "Attendance Save Locally")) {
                    fragment.syncAttendance();
                }
                // The back press always follows the toast, so the screen closes on any successful
                // response.
                fragment.g0().onBackPressed();
                return m_2.a;
            case ERROR:
                ErrorHost mainActivity = (MainActivity) fragment.g0();
                AppException exception = resource.getException();
                mainActivity.showError(String.valueOf(exception != null ? exception.getMessage() : null));
                return m_2.a;
            default:
                return m_2.a;
        }
    }
}
