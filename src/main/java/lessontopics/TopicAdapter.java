/*
 * Binds items to one-line rows that each show a topic's name, reusing the lesson editor's
 * TopicViewHolder. In this adapter, fragmentManager is only stored. The topics live in items,
 * which is read on every count and bind.
 */
package lessontopics;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem;

import java.util.ArrayList;

import lessonedit.TopicViewHolder;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

/** Topics of a lesson; fragmentManager hosts the date pickers its rows open. */
public final class TopicAdapter extends RecyclerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * The caller fills this list, and must call a notify method after changing it before the rows
     * update.
     */
    public final ArrayList<TopicItem> items = new ArrayList<>();

    public TopicAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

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
        ((TopicViewHolder) holder).text.setText(items.get(position).getTopicName());
    }
}
