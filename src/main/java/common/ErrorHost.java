package common;

/** A screen host that can show an error message. */
public interface ErrorHost {
    /**
     * message is shown as given.
     */
    void showError(String message);
}
