package drawing;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A stack of views shown in a container; at most one of them is selected. */
public class ViewStackHost {
    public final ViewGroup container;
    /**
     * update() touches only the views in this list, never other children of the container.
     */
    public final List<View> views = new ArrayList<>();

    public ViewStackHost(ViewGroup container) {
        this.container = container;
    }

    /** Marks {@code selected} (may be null for none) as the selected view and every other as not selected. */
    public void update(View selected) {
        // Compared by identity, so null or a view outside the list leaves every view unselected.
        for (View view : views) {
            view.setSelected(view == selected);
        }
    }
}
