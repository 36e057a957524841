package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a function. */
public final class ObserverWrapper implements Observer<Object> {
    public final int kind;
    public final Function1 fn;

    public ObserverWrapper(int kind, Function1 fn) {
        this.kind = kind;
        this.fn = fn;
    }

    @Override
    public void onChanged(Object value) {
        // Every value, null included, goes to fn unchecked against its parameter type.
        fn.invoke(value);
    }
}
