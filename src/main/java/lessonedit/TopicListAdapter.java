/*
 * Shows items as numbered rows counting from 1 at position 0, so "Photosynthesis" at position 2
 * reads "3. Photosynthesis".
 */
package lessonedit;

import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

/** Numbered list of a lesson's topic names. */
public final class TopicListAdapter extends RecyclerAdapter {
    public final ArrayList<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(parent);
    }

    /**
     * The numbers come from the row position, so they shift when items are inserted or removed.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ((TopicViewHolder) holder).text.setText((position + 1) + ". " + items.get(position));
    }
}
