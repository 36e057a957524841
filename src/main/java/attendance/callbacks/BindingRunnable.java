/*
 * Runnable that holds an attendance dialog binding and a kind. Only kind 3 has an effect: it asks
 * the input method manager to show the keyboard for the late-minutes field. Any other kind does
 * nothing.
 */
package attendance.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import databinding.DialogAddAttendanceBinding;

/** Posted work on the attendance dialog; kind 3 shows the keyboard for the late-minutes field. */
public final class BindingRunnable implements Runnable {
    public final DialogAddAttendanceBinding binding;
    public final int kind;

    public BindingRunnable(DialogAddAttendanceBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            InputMethodManager imm = (InputMethodManager) binding.etLateMinutes.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // showSoftInput has an effect only when the field has focus in an attached window.
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            imm.showSoftInput(binding.etLateMinutes, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
