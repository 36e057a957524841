/*
 * Wraps one row of the spinner_checkbox_dropdown_new layout, holding its name text and check box,
 * which are found once at construction. Callers set the text and checked state directly, since no
 * variables are bound and the overridden hooks do nothing.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout spinner_checkbox_dropdown_new. */
public class SpinnerCheckboxBinding extends ViewDataBinding {
    public final TextView nameText;
    public final CheckBox checkBox;

    public SpinnerCheckboxBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the layout has no view with this id, so callers would fail only on first use.
        nameText = root.findViewById(R.id.nameText);
        checkBox = root.findViewById(R.id.checkBox);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    /**
     * Never pending, since nothing is bound.
     */
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
