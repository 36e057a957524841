/*
 * Wraps the included no-data layout and keeps only its root. Callers toggle that root's
 * visibility, and the binding's hooks do nothing.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_no_data (included as iNoData). */
public class LayoutNoDataBinding extends ViewDataBinding {

    public LayoutNoDataBinding(DataBindingComponent component, View root) {
        // The root passed in is the view found under the include id in the parent layout.
        super(component, root, 0);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
