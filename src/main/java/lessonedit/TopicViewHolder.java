/*
 * Several adapters share this holder. The row is inflated with the parent so it gets layout
 * params, but it is not attached, because RecyclerView attaches rows itself.
 */
package lessonedit;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

/** One-line text row (android.R.layout.simple_list_item_1) of the small lesson lists. */
public final class TopicViewHolder extends RecyclerViewHolder {
    public final TextView text;

    public TopicViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        text = (TextView) itemView;
    }
}
