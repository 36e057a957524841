/*
 * Hides the soft keyboard for a fragment. The window token comes from the activity's focused view
 * or, failing that, from the fragment's root view.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public final class KeyboardUtils {
    private KeyboardUtils() {}

    /** Hides the soft keyboard from the fragment's window. */
    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.requireActivity().getCurrentFocus();
        // Falls back to the root view when nothing has focus. Without either view, the method
        // returns and does nothing.
        if (view == null) view = fragment.getView();
        if (view == null) return;
        // requireContext throws IllegalStateException when the fragment is not attached, as
        // requireActivity above does.
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
