package util;

/** Path of the file the voice recorder last wrote. */
public final class RecordingFileHolder {
    /**
     * Static and mutable; starts empty until a recording is written, and keeps its value across
     * screens.
     */
    public static String outputFilePath = "";

    private RecordingFileHolder() {
    }
}
