package lessontopics;

import bindings.DialogLessonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes the picked date into the lesson dialog's date text. */
public final class TopicDateCallback implements Function1<String, Unit> {
    public final DialogLessonBinding binding;

    public TopicDateCallback(DialogLessonBinding binding) {
        this.binding = binding;
    }

    @Override
    public Unit invoke(String date) {
        // The date string is written as given, with no parsing or format check.
        binding.dateText.setText(date);
        // A Java Function1 must return Unit.INSTANCE to its Kotlin caller.
        return Unit.INSTANCE;
    }
}
