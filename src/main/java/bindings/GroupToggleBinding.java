/*
 * Wraps a group_toggle view and holds its ConstraintLayout Group, found once at construction.
 * Setting the group's visibility changes all views the group references at once. The binding has
 * no variables, and its hooks do nothing.
 */
package bindings;

import android.view.View;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout group_toggle. */
public class GroupToggleBinding extends ViewDataBinding {
    public final Group toggleGroup;

    public GroupToggleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null here if the layout lacks this id.
        toggleGroup = root.findViewById(R.id.toggleGroup);
    }

    /**
     * Nothing to evaluate, since no expressions are bound.
     */
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
