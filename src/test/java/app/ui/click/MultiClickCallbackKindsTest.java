/*
 * Exercises the MultiClickListener kinds that report a value, toggle views or edit a view stack,
 * each through a real click on a view in the activity. The three-argument constructor takes a
 * target, a kind number and an argument; kind 1 uses the two-argument form, which takes the
 * binding and the callback.
 */
package app.ui.click;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import bindings.CardItemBinding;
import bindings.GroupToggleBinding;

import drawing.ViewStackHost;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.commonmodel.onlineclass.PastOnlineClassListModel;
import dynamic.school.data.model.teachermodel.GetGroupObtainMarkResponse;
import dynamic.school.data.model.teachermodel.HomeNestedCardModel;
import dynamic.school.data.model.teachermodel.castypewisesummary.GetCASMarkEntrySubjectSummary;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import util.RecordingFileHolder;

/** Kinds 0, 1, 2, 3, 19, 21 (a value to the callback), 5 (cards) and the default (view stack). */
public class MultiClickCallbackKindsTest extends ClickTestBase {
    @Test
    public void kindsHandTheirValueToTheCallback() {
        GetGroupObtainMarkResponse.DataColl marks = new GetGroupObtainMarkResponse.DataColl();
        PastOnlineClassListModel.DataColl pastClass = new PastOnlineClassListModel.DataColl();
        // Kind 0 reports the summary's unpadded date-time reduced to a zero-padded year-month-day
        // date; kinds 2 and 19 report their argument itself, and kind 3 reports the card's text.
        click(collect, 0, new GetCASMarkEntrySubjectSummary("2024-3-5T10:30:0"));
        click(collect, 2, marks);
        click(collect, 3, new HomeNestedCardModel("Homework"));
        click(collect, 19, pastClass);
        assertEquals(Arrays.asList("2024-03-05", marks, "Homework", pastClass), got);
    }

    @Test
    public void kind1TogglesTheGroupAndReportsTheNewState() {
        GroupToggleBinding binding = inflate(R.layout.group_toggle);
        Button toggle = binding.getRoot().findViewById(R.id.toggleButton);
        // Each click flips the group's visibility and reports the new state, false when it becomes
        // hidden and true when it becomes visible.
        toggle.setOnClickListener(new MultiClickListener(binding, collect));
        toggle.performClick();
        assertEquals(View.GONE, binding.toggleGroup.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, binding.toggleGroup.getVisibility());
        assertEquals(Arrays.asList(false, true), got);
    }

    @Test
    public void kind21HandsTheRecordingAndDismisses() {
        // Kind 21 reads the shared recorder path when clicked, so the path must be set first; the
        // callback gets a File for that path and the dialog argument is dismissed.
        RecordingFileHolder.outputFilePath = "/records/voice.m4a";
        AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("Send", null).show();
        Button send = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        send.setOnClickListener(new MultiClickListener(collect, 21, dialog));
        send.performClick();
        assertEquals(Arrays.asList(new File("/records/voice.m4a")), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void kind5CollapsesOneCardAndOpensTheOther() {
        CardItemBinding open = inflate(R.layout.card_item);
        CardItemBinding clicked = inflate(R.layout.card_item);
        open.detailsView.setVisibility(View.VISIBLE);
        View showMore = clicked.getRoot().findViewById(R.id.showMoreButton);
        // The first argument is the card to collapse and the third is the card to open.
        showMore.setOnClickListener(new MultiClickListener(open, 5, clicked));
        showMore.performClick();
        assertEquals(View.GONE, open.detailsView.getVisibility());
        assertEquals(View.VISIBLE, clicked.detailsView.getVisibility());
    }

    @Test
    public void defaultKindRemovesTheViewFromTheStack() {
        ViewStackHost host = new ViewStackHost(new FrameLayout(activity));
        TextView kept = new TextView(activity);
        TextView removed = new TextView(activity);
        for (View view : Arrays.asList(kept, removed)) {
            host.container.addView(view);
            host.views.add(view);
        }
        // Selecting kept first lets the test show that a removal clears the selection instead of
        // leaving it on the remaining view.
        host.update(kept);
        // Kind 22 has no case of its own and falls to the default, which detaches the view from
        // both the container and the host's list.
        removed.setOnClickListener(new MultiClickListener(host, 22, removed));
        removed.performClick();
        assertEquals(1, host.container.getChildCount());
        assertEquals(Arrays.asList(kept), host.views);
        assertFalse(kept.isSelected()); // update(null): nothing selected
        assertTrue(removed.getParent() == null);
    }
}
