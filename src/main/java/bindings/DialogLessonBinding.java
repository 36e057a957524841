/*
 * Wraps a dialog_lesson view and holds its date text view, found once at construction. No
 * variables are bound, so the overridden hooks report nothing pending and refuse every variable
 * id.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout dialog_lesson. */
public class DialogLessonBinding extends ViewDataBinding {
    public final TextView dateText;

    public DialogLessonBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Stays null if the layout has no view with this id.
        dateText = root.findViewById(R.id.dateText);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * false for any id, since the layout defines no variables.
     */
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
