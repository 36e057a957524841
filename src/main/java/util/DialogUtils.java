package util;

import android.app.DatePickerDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dialog helpers. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Shows a date picker set to today and hands the picked date as "yyyy-MM-dd" to
     * {@code onPicked}. With {@code material} a MaterialDatePicker is shown in
     * {@code fragmentManager}, else a DatePickerDialog. {@code defaultsMask} is the Kotlin
     * default-argument mask that the compiled callers pass; it changes nothing.
     */
    public static void showDatePicker(Context context, Function1<? super String, Unit> onPicked,
            FragmentManager fragmentManager, boolean material, int defaultsMask) {
        if (material) {
            MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
            picker.addOnPositiveButtonClickListener(selection -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                onPicked.invoke(format.format(selection));
            });
            picker.show(fragmentManager, "date_picker");
            return;
        }
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context,
                (view, year, month, day) -> onPicked.invoke(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
