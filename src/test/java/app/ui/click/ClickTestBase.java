/*
 * Shared Robolectric setup for the click-handler tests: a fresh MainActivity is built before each
 * test, and helpers fire MultiClickListener instances, inflate bindings, lay out lists, attach
 * fragments and drive the date picker. The got list collects, in order, every value a handler
 * passes to the collect callback. Helpers that can post work drain the main looper, so effects are
 * visible to the next assertion.
 */
package app.ui.click;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ValueCallback;

import dynamic.school.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts MainActivity; the handlers are registered on views shown in it, as their screens do. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClickTestBase {
    protected MainActivity activity;
    protected final List<Object> got = new ArrayList<>();
    protected final ValueCallback collect = got::add;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fires one MultiClickListener on a throwaway view, for kinds whose handler does not depend on
     * which view was clicked; the looper is drained afterwards so posted work such as dialogs
     * appears.
     */
    protected void click(Object first, int kind, Object second) {
        View view = new View(activity);
        view.setOnClickListener(new MultiClickListener(first, kind, second));
        view.performClick();
        idle();
    }

    protected <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false);
    }

    /**
     * Adds the list to the activity's content view and forces a layout, so view holders exist for
     * findViewHolderForAdapterPosition.
     */
    protected RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);
        return relayout(list);
    }

    /**
     * Measures and lays out at a fixed 480 by 800 pixels, so rows are bound without waiting for a
     * frame; call it again after data changes or scrolls to rebind rows.
     */
    protected RecyclerView relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    protected <F extends Fragment> F add(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the latest date picker's date and presses its positive button; the month is zero-based,
     * as DatePickerDialog expects.
     */
    protected void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
