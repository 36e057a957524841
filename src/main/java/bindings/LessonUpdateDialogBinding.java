/*
 * Wraps the dialog_teacher_lesson_update view and holds its date field and its close and save
 * buttons, found once at construction. The save handler reads dateField's text when it writes the
 * topic date. No variables are bound, and the overridden hooks do nothing.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dynamic.school.bhujEngBoaSch.R;

/** Binding of layout dialog_teacher_lesson_update. */
public class LessonUpdateDialogBinding extends ViewDataBinding {
    public final TextView dateField;
    public final Button closeButton;
    public final Button saveButton;

    public LessonUpdateDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Read as text when the topic's date is saved, so it holds whatever the user last picked.
        dateField = root.findViewById(R.id.dateField);
        closeButton = root.findViewById(R.id.closeButton);
        saveButton = root.findViewById(R.id.saveButton);
    }

    /**
     * Empty. Values reach the views through direct calls from callers.
     */
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
