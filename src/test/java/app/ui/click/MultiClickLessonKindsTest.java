/*
 * Covers the lesson plan kinds of MultiClickListener with the real adapters, each shown in a
 * laid-out RecyclerView so that rows can be clicked and read back. Dialog kinds are checked
 * through the latest dialog Robolectric recorded. Date kinds go through the shared pickDate
 * helper, which expects a zero-based month.
 */
package app.ui.click;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AddLessonBinding;
import bindings.DialogLessonBinding;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem;
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem;

import java.util.Arrays;

import kotlin.jvm.internal.Ref;

import lessonedit.EditTopicAdapter;
import lessonedit.LessonListAdapter;
import lessonedit.TopicListAdapter;

import lessontopics.TopicAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import topicvideos.TopicVideoAdapter;
import topicvideos.TopicVideosFragment;

/** Kinds 7 to 14 (13: the update dialog's date field): lesson plan topics, dates and videos. */
public class MultiClickLessonKindsTest extends ClickTestBase {
    /**
     * Text of the row at a position; the row must be laid out, or the holder is null.
     */
    private static String text(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void kinds7And8OpenTheLessonDialogsWhoseDatesArePicked() {
        TopicItem topic = new TopicItem("Fractions");
        TopicAdapter adapter = new TopicAdapter(activity.getSupportFragmentManager());
        adapter.items.add(topic);
        View row = show(adapter).findViewHolderForAdapterPosition(0).itemView;
        row.setOnClickListener(new MultiClickListener(adapter, 7, topic));
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView dateField = dialog.findViewById(R.id.dateField);
        // Tapping the date field in the dialog runs kind 13, which shows the date picker and
        // writes the chosen date into the field.
        dateField.performClick(); // kind 13
        pickDate(2024, 4, 9);
        assertEquals("2024-05-09", text(dateField));
        dialog.findViewById(R.id.saveButton).performClick();
        // Save copies the field's date into the topic and closes the dialog.
        assertEquals("2024-05-09", topic.getDate());
        assertFalse(dialog.isShowing());
        row.performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.findViewById(R.id.dateField).performClick();
        pickDate(2024, 5, 1);
        // Closing discards a newly picked date, so the topic keeps the date saved earlier.
        again.findViewById(R.id.closeButton).performClick();
        assertFalse(again.isShowing());
        assertEquals("2024-05-09", topic.getDate());

        DialogLessonBinding lesson = inflate(R.layout.dialog_lesson);
        // Kind 8 takes the lesson dialog's binding and writes the picked date into its date text.
        lesson.dateText.setOnClickListener(new MultiClickListener(lesson, 8, adapter));
        lesson.dateText.performClick();
        pickDate(2023, 0, 31);
        assertEquals("2023-01-31", text(lesson.dateText));
    }

    @Test
    public void kinds9And12SetTheTopicEditorRows() {
        EditTopicAdapter adapter = new EditTopicAdapter();
        // Kind 9 gets the adapter through a Kotlin ObjectRef and reads it when clicked.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = adapter;
        AddLessonBinding binding = inflate(R.layout.add_lesson);
        binding.btnAddNew.setOnClickListener(new MultiClickListener(ref, 9, binding));
        // Adding the first topic hides the add button; further topics come from kind 12 on a row.
        binding.btnAddNew.performClick();
        assertEquals(1, adapter.getItemCount());
        assertEquals(View.GONE, binding.btnAddNew.getVisibility());

        RecyclerView list = show(adapter);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Kind 12 adds a topic labelled from the new count, so the second row reads Topic 2.
        row.itemView.setOnClickListener(new MultiClickListener(adapter, 12, row));
        row.itemView.performClick();
        assertEquals(2, adapter.getItemCount());
        assertEquals("Topic 2", text(relayout(list), 1));
    }

    @Test
    public void kind10RemovesTheClickedTopicAndRenumbers() {
        TopicListAdapter adapter = new TopicListAdapter();
        adapter.items.addAll(Arrays.asList("Sets", "Graphs", "Limits"));
        RecyclerView list = show(adapter);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        row.itemView.setOnClickListener(new MultiClickListener(adapter, 10, row));
        // Removing the middle one of three items renumbers the rows after it, so the former third
        // row now reads as item 2.
        row.itemView.performClick();
        assertEquals(Arrays.asList("Sets", "Limits"), adapter.items);
        assertEquals("2. Limits", text(relayout(list), 1));
    }

    @Test
    public void kind11ExpandsAndCollapsesALesson() {
        LessonItem lesson = new LessonItem("Algebra", Arrays.asList(new TopicItem("Equations")));
        LessonListAdapter adapter = new LessonListAdapter();
        adapter.items.add(lesson);
        RecyclerView list = show(adapter);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.setOnClickListener(new MultiClickListener(lesson, 11, adapter));
        row.performClick();
        // An expanded row lists the lesson's topics under its title, each on a new line indented
        // by two spaces; a second click collapses it back to the title.
        assertEquals("Algebra\n  Equations", text(relayout(list), 0));
        row.performClick();
        assertEquals("Algebra", text(relayout(list), 0));
    }

    @Test
    public void kind14AddsADefaultVideo() {
        TopicVideosFragment fragment = add(new TopicVideosFragment());
        TopicItem topic = new TopicItem("Fractions");
        // Kind 14 adds a video with a default title to the topic and shows the topic's video list
        // in the fragment's adapter.
        fragment.requireView().setOnClickListener(new MultiClickListener(topic, 14, fragment));
        fragment.requireView().performClick();
        TopicVideoAdapter adapter = fragment.videoAdapter.getValue();
        assertEquals(1, topic.getVideosColl().size());
        assertEquals(topic.getVideosColl(), adapter.items);
        assertEquals("This is default title", adapter.items.get(0).getTitle());
    }
}
