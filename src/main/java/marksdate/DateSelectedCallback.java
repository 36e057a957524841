package marksdate;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Stores the picked date in the screen's date ref (kind 2: the class test date of {@code fragment}). */
public final class DateSelectedCallback implements Function1<String, Unit> {
    public final Ref.ObjectRef dateRef;
    public final int kind;
    public final Fragment fragment;

    public DateSelectedCallback(Ref.ObjectRef dateRef, int kind, Fragment fragment) {
        this.dateRef = dateRef;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String date) {
        // The date is stored as given; readers of dateRef.element see it at once, and nothing
        // redraws here.
        dateRef.element = date;
        return Unit.INSTANCE;
    }
}
