package logging;

import android.util.Log;

/** The app's logger: writes to logcat under one tag. */
public class Logger {
    public static final Logger tree = new Logger("SchoolApp");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        // String.valueOf turns null into "null"; Log.d throws on a null message.
        Log.d(tag, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }
}
