/*
 * Wraps one row of the item_cas_typewise_summary_detail_new layout and looks up its six text views
 * once, when built: serial number, name, roll number, registration number, obtained mark and
 * remarks. Callers fill these views directly, because the binding keeps no variables and its
 * overridden hooks do no work.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout item_cas_typewise_summary_detail_new. */
public class CasSummaryItemBinding extends ViewDataBinding {
    public final TextView serialText;
    public final TextView nameText;
    public final TextView rollNoText;
    public final TextView regNoText;
    public final TextView obtainMarkText;
    public final TextView remarksText;

    public CasSummaryItemBinding(DataBindingComponent component, View root) {
        // The 0 is the count of observed fields, matching the onFieldChange below that never
        // reports a change.
        super(component, root, 0);
        // Lookups run once per binding. A row view reused by a list keeps the same binding and
        // views.
        serialText = root.findViewById(R.id.serialText);
        nameText = root.findViewById(R.id.nameText);
        rollNoText = root.findViewById(R.id.rollNoText);
        regNoText = root.findViewById(R.id.regNoText);
        obtainMarkText = root.findViewById(R.id.obtainMarkText);
        remarksText = root.findViewById(R.id.remarksText);
    }

    /**
     * Empty, because values are set on the views by the caller, not through bound expressions.
     */
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
