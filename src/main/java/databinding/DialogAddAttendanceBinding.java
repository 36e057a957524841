/*
 * Wraps the dialog_add_attendance view used to record one student's attendance. It holds the
 * student's name, user-name field and photo, the present and absent radio buttons, the late switch
 * with its minutes field, and the save button, each found once at construction. Callers read and
 * set these views directly, since no variables are bound.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import de.hdodenhof.circleimageview.CircleImageView;
import dynamic.school.bhujEngBoaSch.R;

/** Binding of dialog_add_attendance. */
public class DialogAddAttendanceBinding extends ViewDataBinding {
    public final TextView tvStudentName;
    public final TextInputEditText etUserName;
    public final CircleImageView ivProfilePic;
    public final RadioButton rbPresent;
    public final RadioButton rbAbsent;
    /**
     * Callers pair the switch with etLateMinutes, the field that kind 3 of BindingRunnable opens
     * the keyboard for.
     */
    public final SwitchCompat switchLate;
    public final AppCompatEditText etLateMinutes;
    public final Button btnSave;

    /**
     * A lookup gives null when the layout has no view with that id.
     */
    public DialogAddAttendanceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvStudentName = root.findViewById(R.id.tvStudentName);
        etUserName = root.findViewById(R.id.etUserName);
        ivProfilePic = root.findViewById(R.id.ivProfilePic);
        rbPresent = root.findViewById(R.id.rbPresent);
        rbAbsent = root.findViewById(R.id.rbAbsent);
        switchLate = root.findViewById(R.id.switchLate);
        etLateMinutes = root.findViewById(R.id.etLateMinutes);
        btnSave = root.findViewById(R.id.btnSave);
    }

    /**
     * Empty, as values are read from and written to the views by callers.
     */
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
