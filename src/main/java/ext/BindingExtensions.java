package ext;

import android.view.View;

import bindings.CardItemBinding;

/** Helpers on bindings. */
public final class BindingExtensions {
    private BindingExtensions() {
    }

    /** Collapses a card: its details view is hidden. */
    public static void reset(CardItemBinding binding) {
        // GONE so the collapsed card takes no space; other views stay as they are.
        binding.detailsView.setVisibility(View.GONE);
    }
}
