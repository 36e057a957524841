/*
 * Row holder for CAS summary rows; ListAdapter creates it and assigns its binding before any bind
 * runs.
 */
package app.ui.click;

import android.view.View;

import bindings.CasSummaryItemBinding;

import recycler.RecyclerViewHolder;

public final class CasSummaryViewHolder extends RecyclerViewHolder {
    public CasSummaryItemBinding binding;

    /**
     * The binding field stays null here and must be assigned before the row is bound.
     */
    public CasSummaryViewHolder(View view) {
        super(view);
    }
}
