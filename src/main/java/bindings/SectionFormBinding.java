/*
 * Wraps a section_form view and holds its option check box, text input and save button, each found
 * once at construction. Callers read the input's text and the box's checked state themselves, as
 * the binding keeps no variables and its hooks never change the views.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout section_form. */
public class SectionFormBinding extends ViewDataBinding {
    public final CheckBox optionCheck;
    public final EditText inputText;
    public final Button saveButton;

    public SectionFormBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Each lookup gives null when the layout has no view with that id.
        optionCheck = root.findViewById(R.id.optionCheck);
        inputText = root.findViewById(R.id.inputText);
        saveButton = root.findViewById(R.id.saveButton);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Unknown to this binding, every variable id gets false.
     */
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
