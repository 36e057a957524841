/*
 * Row holder that carries an ExamItemBinding in a public field, which is assigned after
 * construction.
 */
package app.ui.click;

import android.view.View;

import bindings.ExamItemBinding;

import recycler.RecyclerViewHolder;

public final class ItemViewHolder extends RecyclerViewHolder {
    public ExamItemBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
