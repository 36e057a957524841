/*
 * Wraps a card_item view and holds its details text view, which is looked up once when the binding
 * is built. The binding declares no variables, so its overridden hooks bind nothing, report no
 * pending work and reject every variable.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout card_item. */
public class CardItemBinding extends ViewDataBinding {
    public final TextView detailsView;

    public CardItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // A null result here means the layout has no view with this id.
        detailsView = root.findViewById(R.id.detailsView);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Every variable id is rejected, as the layout declares none.
     */
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
