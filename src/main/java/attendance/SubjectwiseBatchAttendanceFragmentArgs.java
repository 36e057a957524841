/*
 * Reads the single isBatchWise flag from a navigation Bundle. A null bundle or a missing key gives
 * false.
 */
package attendance;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Navigation arguments of the attendance screen (what Safe Args would generate). */
public class SubjectwiseBatchAttendanceFragmentArgs implements NavArgs {
    private final boolean isBatchWise;

    /**
     * Private, so instances come only from fromBundle.
     */
    private SubjectwiseBatchAttendanceFragmentArgs(boolean isBatchWise) {
        this.isBatchWise = isBatchWise;
    }

    public static SubjectwiseBatchAttendanceFragmentArgs fromBundle(Bundle bundle) {
        return new SubjectwiseBatchAttendanceFragmentArgs(bundle != null && bundle.getBoolean("isBatchWise", false));
    }

    public boolean isBatchWise() {
        return isBatchWise;
    }
}
