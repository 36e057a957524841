package callback;

/** Receives one value from a handler (a picked item, a new state, a file). */
public interface ValueCallback {
    /**
     * The value is untyped; the receiver must cast it to the type its handler sends.
     */
    void invoke(Object value);
}
