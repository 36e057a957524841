/*
 * Handles a tap on a student row. With caseIndex 0 it passes the student to StudentActions.open.
 * With any other value it opens an attendance dialog, fills in the name with roll number, the user
 * name, profile photo and any late minutes, and presets present and late. It also attaches a save
 * listener that receives the student's position in the fragment's adapter. invoke casts its
 * argument to StudentListResModel and forwards it to handleStudentClick.
 */
package attendance.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.AttendanceAdapter;
import common.Urls;
import databinding.DialogAddAttendanceBinding;
import dialogs.AttendanceDialogClickListener;
import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;
import extensions.CommonExtensions;
import students.StudentActions;
import windows.WindowUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.AppLog;

public final class StudentClickHandler extends Lambda implements Function1 {
    /**
     * 0 opens the student through StudentActions; every other value shows the attendance dialog.
     */
    public final int caseIndex;
    public final SubjectwiseBatchAttendanceFragment fragment;
    public StudentClickHandler(SubjectwiseBatchAttendanceFragment fragment, int caseIndex){
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
    public final void handleStudentClick(StudentListResModel studentListResModel){
        SubjectwiseBatchAttendanceFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                StudentActions.open(fragment, studentListResModel, null);
                return;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                // Inflated with a null parent and without attaching; the builder's setView then
                // hands the view to the dialog.
                ViewDataBinding inflated = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_add_attendance, (ViewGroup) null, false);
                DialogAddAttendanceBinding dialogBinding = (DialogAddAttendanceBinding) inflated;
                builder.setView(dialogBinding.getRoot());
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowUtils.applyBackground(0, window);
                }

                // The dialog is shown before the late-minutes field requests focus, so the field
                // is already in a visible window.
                dialog.show();
                AppCompatEditText lateMinutesInput = dialogBinding.etLateMinutes;
                lateMinutesInput.requestFocus();


                (new Handler()).post((Runnable)(new BindingRunnable(dialogBinding, 3)));
                // Builds "name  (roll)" with two spaces; for example, name X with roll 12 gives "X
                // (12)".
                StringBuilder nameText = new StringBuilder();
                nameText.append(studentListResModel.getName());
                nameText.append("  (");
                nameText.append(studentListResModel.getRollNo());
                nameText.append(')');
                dialogBinding.tvStudentName.setText(nameText.toString());
                String userName = String.valueOf(studentListResModel.getUserName());
                dialogBinding.etUserName.setText(userName);
                CircleImageView profilePic = dialogBinding.ivProfilePic;
                String photoPath = studentListResModel.getPhotoPath();
                // Glide's into returns a non-null target, so the default avatar is set here only
                // when the student has no photo path. When a path exists, the image URL is the
                // base URL joined with that path, and the avatar resource is passed along to
                // loadImage.
                if ((photoPath != null
                        ? ((RequestBuilder) CommonExtensions.loadImage(profilePic, Urls.baseUrl().concat(photoPath),
                        R.drawable.user_avatar)).into(profilePic) : null) == null) {
                    profilePic.setImageResource(R.drawable.user_avatar);
                }

                dialogBinding.rbPresent.setChecked(true);
                if (studentListResModel.getLateMin() != null) {
                    lateMinutesInput.setText(String.valueOf(studentListResModel.getLateMin()));
                }

                SwitchCompat lateSwitch = dialogBinding.switchLate;
                // Late is preset on and the switch is made unclickable, so the user cannot turn it
                // off from the dialog.
                lateSwitch.setChecked(true);
                lateSwitch.setClickable(false);

                AttendanceAdapter adapter = fragment.attendanceAdapter;
                // indexOf compares with equals and returns -1 when the student is not among the
                // adapter's items; that index goes to the save listener.
                int index = ((ArrayList) adapter.items).indexOf(studentListResModel);
                AttendanceAdapter currentAdapter = fragment.attendanceAdapter;
                AppLog.logger.debug("before student list " + currentAdapter.items);
                AttendanceDialogClickListener saveListener = new AttendanceDialogClickListener(dialogBinding, fragment,
                        studentListResModel, index, dialog, 4);
                dialogBinding.btnSave.setOnClickListener(saveListener);
                return;
        }
    }
    @Override
    public Object invoke(Object obj){
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                handleStudentClick((StudentListResModel) obj);
                return unit;
            default:
                // Both branches forward the same way; the caseIndex choice is made inside
                // handleStudentClick.
                handleStudentClick((StudentListResModel) obj);
                return unit;
        }
    }
}
