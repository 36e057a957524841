package lessonupdate;

import bindings.LessonUpdateDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes the picked date into the lesson update dialog's date field. */
public final class LessonUpdateDateCallback implements Function1<String, Unit> {
    public final LessonUpdateDialogBinding binding;

    public LessonUpdateDateCallback(LessonUpdateDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public Unit invoke(String date) {
        // The date string is written as given, with no parsing or format check.
        binding.dateField.setText(date);
        // A Java Function1 must return Unit.INSTANCE to its Kotlin caller.
        return Unit.INSTANCE;
    }
}
