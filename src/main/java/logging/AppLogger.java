package logging;

/** Static shortcut for debug logging. */
public final class AppLogger {
    private AppLogger() {}

    public static void log(String message) {
        // Debug level, under the shared tag.
        Logger.tree.debug(message);
    }
}
