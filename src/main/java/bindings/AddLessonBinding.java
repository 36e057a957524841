/*
 * Wraps the add_lesson view and looks up its add-new button once, at construction, so callers
 * reach it without their own findViewById. The binding has no variables: its hooks do nothing and
 * report no pending work.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout add_lesson. */
public class AddLessonBinding extends ViewDataBinding {
    public final Button btnAddNew;

    public AddLessonBinding(DataBindingComponent component, View root) {
        // Zero local observable fields, so onFieldChange has nothing to react to.
        super(component, root, 0);
        // If the layout lacks this id, findViewById returns null and the field stays null.
        btnAddNew = root.findViewById(R.id.btnAddNew);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * false tells the caller the variable id is unknown to this layout.
     */
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
