/*
 * Wraps an exam_item view without holding any child view, so callers reach children through the
 * root. All binding hooks are empty or answer false.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout exam_item. */
public class ExamItemBinding extends ViewDataBinding {
    public ExamItemBinding(DataBindingComponent component, View root) {
        // The root view is the only reference the binding keeps.
        super(component, root, 0);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
