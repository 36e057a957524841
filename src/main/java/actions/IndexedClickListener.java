package actions;

import android.app.Dialog;
import android.view.View;

import bindings.LessonUpdateDialogBinding;

import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem;

/**
 * Click listener for a button of the lesson screens; {@code index} tells which button it stands on
 * (2: the save button of the lesson update dialog, which writes the picked date into the topic and
 * dismisses the dialog).
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * index is fixed per instance, but onClick never reads it; every instance writes the date and
     * dismisses.
     */
    public final int index;
    public LessonUpdateDialogBinding binding;
    public TopicItem item;
    public Dialog dialog;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // binding, item and dialog must all be set before the first click; a null one throws here.
        item.setDate(binding.dateField.getText().toString());
        // The date is written before dismissing, so the topic already holds it when the dialog
        // closes.
        dialog.dismiss();
    }
}
