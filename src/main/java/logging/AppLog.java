package logging;

/** Holds the app's logger. */
public final class AppLog {
    /**
     * The same instance as Logger.tree, so all logging shares one tag.
     */
    public static final Logger logger = Logger.tree;

    private AppLog() {}
}
