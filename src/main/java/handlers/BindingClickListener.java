package handlers;

import android.app.Dialog;
import android.view.View;

import bindings.LessonUpdateDialogBinding;

/** Kind 4: the close button of the lesson update dialog; it dismisses the dialog unsaved. */
public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public final LessonUpdateDialogBinding binding;
    /**
     * Not set by the constructor; must be assigned before the first click, or onClick fails on
     * null.
     */
    public Dialog dialog;

    public BindingClickListener(int kind, LessonUpdateDialogBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // Nothing in binding is read or saved.
        dialog.dismiss();
    }
}
