/*
 * Wraps a view_pager view and holds its ViewPager, found once at construction. Callers attach an
 * adapter to it. The binding keeps no variables, so its hooks do nothing.
 */
package bindings;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout view_pager. */
public class ViewPagerBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    public ViewPagerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Stays null if the layout has no view with this id.
        viewPager = root.findViewById(R.id.viewPager);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    /**
     * Never pending, since no expressions are bound.
     */
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
