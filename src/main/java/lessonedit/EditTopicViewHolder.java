/*
 * Holds one topic-editor row. The inflated layout's root is itself the TextView, which is why
 * itemView can be cast to TextView directly.
 */
package lessonedit;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

/** A row of the topic editor. */
public final class EditTopicViewHolder extends RecyclerViewHolder {
    public final TextView text;

    public EditTopicViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        text = (TextView) itemView;
    }
}
