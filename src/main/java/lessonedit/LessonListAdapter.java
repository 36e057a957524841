/*
 * Binds items to one-line text rows. Each row's text is the lesson name, plus one indented line
 * per topic when the lesson's expand flag is set. Items are read at bind time, so after a caller
 * changes the list or an expand flag, it must notify the adapter before the rows update.
 */
package lessonedit;

import android.view.ViewGroup;

import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

/** Lessons; an expanded lesson also lists its topics below its name. */
public final class LessonListAdapter extends RecyclerAdapter {
    public final ArrayList<LessonItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        LessonItem lesson = items.get(position);
        StringBuilder text = new StringBuilder(lesson.getLessonName());
        if (lesson.isExpand()) {
            for (LessonItem.TopicItem topic : lesson.getTopicsColl()) {
                // A lesson named "Algebra" that is expanded, with topics "Sets" and "Graphs",
                // shows "Algebra\n  Sets\n  Graphs".
                text.append("\n  ").append(topic.getTopicName());
            }
        }
        ((TopicViewHolder) holder).text.setText(text);
    }
}
