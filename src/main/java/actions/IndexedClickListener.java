package actions;

import android.view.View;

/**
 * Click listener for a button whose action the given screens do not wire; {@code index} tells
 * which button it stands on (2: the save button of the lesson update dialog). A click does nothing.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
    }
}
