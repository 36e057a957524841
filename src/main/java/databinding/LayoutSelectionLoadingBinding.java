/*
 * Wraps the included selection-loading layout and holds its one text view, looked up inside the
 * included root passed in. Callers set its text and visibility. No variables are bound.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout_selection_loading (included as includedLayout). */
public class LayoutSelectionLoadingBinding extends ViewDataBinding {
    public final TextView layoutView;

    public LayoutSelectionLoadingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Searched within the included root, not the whole screen, so the id only needs to be
        // unique inside the included layout.
        layoutView = root.findViewById(R.id.layoutView);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
