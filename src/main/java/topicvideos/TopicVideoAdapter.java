/*
 * Binds items to shared one-line TopicViewHolder rows, each showing one video's title. The list is
 * read directly on every count and bind, so callers that fill or change items must notify the
 * adapter afterwards for the rows to update.
 */
package topicvideos;

import android.view.ViewGroup;

import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem.TopicVideo;

import java.util.ArrayList;

import lessonedit.TopicViewHolder;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

/** Videos of a topic, one title per row. */
public final class TopicVideoAdapter extends RecyclerAdapter {
    public final ArrayList<TopicVideo> items = new ArrayList<>();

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
        ((TopicViewHolder) holder).text.setText(items.get(position).getTitle());
    }
}
