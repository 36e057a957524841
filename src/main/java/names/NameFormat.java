package names;

/** Formats person names for display. */
public final class NameFormat {
    private NameFormat() {
    }

    /** Each word capitalised, the rest lower case, single spaces: "RAM  bahadur" gives "Ram Bahadur"; null gives "". */
    public static String format(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // trim first so leading spaces give no empty first word; \\s+ folds runs of spaces, tabs
        // and newlines.
        for (String word : name.trim().split("\\s+")) {
            // Still needed: a blank name splits into one empty word.
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return out.toString();
    }
}
