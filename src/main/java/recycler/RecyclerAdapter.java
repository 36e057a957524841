package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Base adapter of the app's lists: every row holder is a {@link RecyclerViewHolder}. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
}
