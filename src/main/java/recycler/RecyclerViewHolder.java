package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base row holder of {@link RecyclerAdapter}. */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's current position in the adapter, or -1 while the holder is not bound. */
    @SuppressWarnings("deprecation")
    public final int adapterPosition() {
        // The deprecation warning stays confined here; callers use adapterPosition().
        return getAdapterPosition();
    }
}
