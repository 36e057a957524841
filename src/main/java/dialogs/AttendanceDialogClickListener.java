/*
 * Copies the choices from the add-attendance dialog onto one student row when the save button is
 * clicked. It then refreshes that row in the fragment's adapter and closes the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import databinding.DialogAddAttendanceBinding;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

/** Save button of the attendance dialog (kind 4): writes present/absent and late minutes into the student. */
public final class AttendanceDialogClickListener implements View.OnClickListener {
    public final DialogAddAttendanceBinding binding;
    public final SubjectwiseBatchAttendanceFragment fragment;
    public final StudentListResModel student;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public AttendanceDialogClickListener(DialogAddAttendanceBinding binding, SubjectwiseBatchAttendanceFragment fragment,
                                         StudentListResModel student, int index, Dialog dialog, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.student = student;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Stores 1 only when rbPresent is checked; any other state, including nothing checked,
        // stores 2.
        student.setAttendance(binding.rbPresent.isChecked() ? 1 : 2);
        String late = String.valueOf(binding.etLateMinutes.getText()).trim();
        // After trim, whitespace-only text counts as empty, so lateMin becomes null rather than
        // zero.
        student.setLateMin(late.isEmpty() ? null : Integer.valueOf(late));
        // A negative index skips the adapter refresh, but the student is still updated and the
        // dialog still closes.
        if (index >= 0) {
            fragment.attendanceAdapter.notifyItemChanged(index);
        }
        dialog.dismiss();
    }
}
