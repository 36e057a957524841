package permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Runtime permission checks and requests. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Any result but PERMISSION_GRANTED gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for {@code permission} from the fragment; when the system says to explain first, the
     * rationale is shown and the request follows its OK button.
     */
    @SuppressWarnings("deprecation")
    public static void requestPermission(Fragment fragment, String rationale, int requestCode, String permission) {
        String[] permissions = {permission};
        // When true, the request waits for OK; closing the rationale another way sends no request.
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(fragment.requireContext())
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> fragment.requestPermissions(permissions, requestCode))
                    .show();
        } else {
            // The result arrives in the fragment's onRequestPermissionsResult with requestCode.
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
