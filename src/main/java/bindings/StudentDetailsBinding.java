/*
 * Wraps the student_details view and holds its circular photo, its name, roll-number, user-name
 * and phone-number texts and its call button, each found once at construction. Callers fill these
 * views and attach the button's listener themselves. No variables are bound, and the hooks report
 * no work.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import dynamic.school.bhujEngBoaSch.R;

/** Binding of student_details. */
public class StudentDetailsBinding extends ViewDataBinding {
    public final CircleImageView ivPhoto;
    public final TextView nameText;
    public final TextView rollNoText;
    public final TextView userNameText;
    public final TextView phoneNumberText;
    public final Button callButton;

    public StudentDetailsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // CircleImageView crops whatever image it is given to a circle. Loading the picture is
        // left to callers.
        ivPhoto = root.findViewById(R.id.ivPhoto);
        nameText = root.findViewById(R.id.nameText);
        rollNoText = root.findViewById(R.id.rollNoText);
        userNameText = root.findViewById(R.id.userNameText);
        phoneNumberText = root.findViewById(R.id.phoneNumberText);
        // No click handling is set here. The button does nothing until a caller adds a listener.
        callButton = root.findViewById(R.id.callButton);
    }

    /**
     * Empty: values are set on the views directly, not through bound expressions.
     */
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
