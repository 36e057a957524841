package lessonedit;

import android.view.ViewGroup;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

/** The topic editor: as many numbered topic rows as {@link #setItemCount} asks for (none at first). */
public final class EditTopicAdapter extends RecyclerAdapter {
    /**
     * Starts at 0, so the list is empty until setItemCount is called.
     */
    private int itemCount;

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        // Full refresh; rows hold nothing but their number.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditTopicViewHolder(parent);
    }

    /**
     * Numbered from 1: position 0 shows "Topic 1".
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ((EditTopicViewHolder) holder).text.setText("Topic " + (position + 1));
    }
}
