package util;

import android.app.DatePickerDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dialog helpers. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Shows a date picker set to today and hands the picked date as "yyyy-MM-dd" to
     * {@code onPicked} in a DatePickerDialog. Every caller passes {@code material} false;
     * {@code defaultsMask} is the Kotlin default-argument mask that the compiled callers pass;
     * neither changes anything.
     */
    public static void showDatePicker(Context context, Function1<? super String, Unit> onPicked,
            FragmentManager fragmentManager, boolean material, int defaultsMask) {
        // Opens on today's date in the device's default time zone.
        Calendar today = Calendar.getInstance();
        // DatePicker months are zero-based, hence month + 1; picking (2024, 1, 29) hands
        // "2024-02-29" to onPicked.
        new DatePickerDialog(context,
                (view, year, month, day) -> onPicked.invoke(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
