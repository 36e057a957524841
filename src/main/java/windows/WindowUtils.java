package windows;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class WindowUtils {
    private WindowUtils() {}

    /** Sets the window background to the given colour (0 = transparent). */
    public static void applyBackground(int colour, Window window) {
        // The colour is ARGB, so 0 has zero alpha; each call sets a new drawable.
        window.setBackgroundDrawable(new ColorDrawable(colour));
    }
}
