package examtype;

import app.ui.click.ListAdapter;

import bindings.SpinnerCheckboxBinding;

import recycler.RecyclerViewHolder;

/** Check-box row of an exam type; owner is the adapter whose filteredItems hold the checked types. */
public final class ExamTypeViewHolder extends RecyclerViewHolder {
    public final ListAdapter owner;
    public final SpinnerCheckboxBinding binding;

    public ExamTypeViewHolder(ListAdapter owner, SpinnerCheckboxBinding binding) {
        // The row view is the binding's root, so itemView and binding show one layout.
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
