package dynamic.school.data.remote.apiresponse;

/** A failed request; the message is the server's error text or the connection error. */
public class AppException extends Exception {
    /**
     * Checked, so every repository call must catch or declare it.
     */
    public AppException(String message) {
        super(message);
    }
}
