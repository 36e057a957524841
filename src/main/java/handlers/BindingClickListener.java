package handlers;

import android.view.View;

import bindings.LessonUpdateDialogBinding;

/**
 * Kind 4: the close button of the lesson update dialog. The dialog is not reachable from here,
 * so closing clears what the form holds (the picked date).
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public final LessonUpdateDialogBinding binding;

    public BindingClickListener(int kind, LessonUpdateDialogBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.dateField.setText("");
    }
}
