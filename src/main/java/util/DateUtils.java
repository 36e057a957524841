package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {}

    /** "yyyy-M-d'T'H:m:s" text (zero padding optional) to "yyyy-MM-dd"; unparsable text is returned as given. */
    public static String parse(String text) {
        if (text == null) return null;
        try {
            // Single-letter fields accept padded and unpadded numbers, so "2024-3-5T10:30:0"
            // formats as "2024-03-05".
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d'T'H:m:s", Locale.US);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
