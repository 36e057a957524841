package listeners;

import kotlin.jvm.functions.Function1;

/** The two student-row callbacks: first opens the student, second opens the attendance dialog. */
public final class ListenerPair {
    /**
     * Raw Function1: argument types are unchecked, so callers must pass what each expects.
     */
    public final Function1 first;
    public final Function1 second;

    public ListenerPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
