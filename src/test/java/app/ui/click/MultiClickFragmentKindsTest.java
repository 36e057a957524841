/*
 * Runs the MultiClickListener kinds that act on a fragment. Each test first attaches the real
 * fragment to MainActivity, because the handlers use its view, its fragment manager or its
 * activity. Results are read back from the fragment's fields, its view text, toasts, the dialog it
 * shows, or the intents and permission requests that Robolectric records.
 */
package app.ui.click;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bindings.StudentDetailsBinding;
import bindings.ViewPagerBinding;

import com.google.gson.Gson;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.enums.HomeWorkOrAssignment;
import dynamic.school.data.model.commonmodel.CasTypeModel;
import dynamic.school.data.model.teachermodel.SubjectModel;
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel;
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel;
import dynamic.school.ui.teacher.homeworkandassignment.checkhomework.CheckHomeworkFragment;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.classwisehwbulkcheck.ClasswiseHwBulkCheckFragment;
import dynamic.school.ui.teacher.marks.classtest.ClassTestFragment;
import dynamic.school.ui.teacher.marks.marksentry.MarkEntryFragment;
import dynamic.school.ui.teacher.onlineclass.showOnlineClass.OnlineClassListFragment;

import hwcheck.HomeworkCheckDialogFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Ref;

import onlineclass.AddOnlineClassDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Kinds 4, 6, 15, 16, 17, 18 and 20, each on its fragment inside MainActivity. */
public class MultiClickFragmentKindsTest extends ClickTestBase {
    @Test
    public void kind4PagesForwardUpToTheLastPage() {
        CheckHomeworkFragment fragment = new CheckHomeworkFragment();
        fragment.pageItems.add(new HomeworkDetailsModel("Essay", "My school"));
        fragment.pageItems.add(new HomeworkDetailsModel("Sums", "Page 12"));
        add(fragment);
        // The binding is built over the fragment's existing view, so its viewPager is the one on
        // screen, holding the two pages from pageItems.
        ViewPagerBinding binding = new ViewPagerBinding(null, fragment.requireView());
        View next = fragment.requireView().findViewById(R.id.nextButton);
        next.setOnClickListener(new MultiClickListener(binding, 4, fragment));
        next.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
        // A second click on the last page leaves the pager where it is.
        next.performClick();
        assertEquals(1, binding.viewPager.getCurrentItem());
    }

    @Test
    public void kind6ShowsTheHomeworkCheckDialog() {
        ClasswiseHwBulkCheckFragment fragment = add(new ClasswiseHwBulkCheckFragment());
        // The homework type set here decides the label prefix in the dialog text.
        fragment.homeworkType = HomeWorkOrAssignment.ASSIGNMENT;
        click(fragment, 6, new HomeworkDetailsModel("Project", "Solar system model"));
        // The dialog is looked up by the tag the handler shows it under; the looper drain in click
        // makes sure it is present.
        HomeworkCheckDialogFragment dialog = (HomeworkCheckDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("HomeworkDialog");
        assertEquals("Assignment: Project\nSolar system model", text(dialog.requireView()));
    }

    @Test
    public void kind15StoresThePickedClassTestDate() {
        // Kind 15 stores the picked date into the shared reference's element, not into the
        // fragment.
        Ref.ObjectRef date = new Ref.ObjectRef();
        click(add(new ClassTestFragment()), 15, date);
        // Month 1 is February, because the picker counts months from zero, so the stored text
        // carries 02.
        pickDate(2024, 1, 29);
        assertEquals("2024-02-29", date.element);
    }

    @Test
    public void kinds16And17ChangeTheMarkEntrySelection() {
        MarkEntryFragment fragment = add(new MarkEntryFragment());
        View shown = fragment.requireView();
        click(fragment, 16, new CasTypeModel(3, "Project Work"));
        assertEquals("CAS type: Project Work", text(shown));
        // Choosing a subject clears the CAS type chosen before it and replaces the shown text with
        // the subject id.
        click(fragment, 17, new Gson().fromJson("{\"subjectId\":7,\"name\":\"Science\"}", SubjectModel.class));
        assertEquals(7, fragment.selectedSubjectId);
        assertNull(fragment.selectedCasType);
        assertEquals("Subject: 7", text(shown));
    }

    /**
     * Opens the add-class dialog with a schedule, sections, a group and a group subject already
     * set and its listener pointing at the list fragment, then drains the looper so the dialog's
     * view exists.
     */
    private AddOnlineClassDialog openForm(OnlineClassListFragment list) {
        AddOnlineClassDialog dialog = new AddOnlineClassDialog();
        dialog.addClassListener = list;
        dialog.classScheduleId = 12;
        dialog.sectionIdCol = "1,2";
        dialog.groupId = 5;
        dialog.groupSubjectId = 8;
        dialog.show(activity.getSupportFragmentManager(), "add");
        idle();
        return dialog;
    }

    @Test
    public void kind18ChecksTheFormAndAddsTheClass() {
        OnlineClassListFragment list = add(new OnlineClassListFragment());
        AddOnlineClassDialog dialog = openForm(list);
        View save = dialog.requireView().findViewById(R.id.saveButton);
        // The class is checked first and then the subject; each missing one stops the save with
        // its own toast.
        save.performClick();
        assertEquals("Select Class", ShadowToast.getTextOfLatestToast());
        dialog.selectedClassId = 4;
        save.performClick();
        assertEquals("Select Subject", ShadowToast.getTextOfLatestToast());
        dialog.selectedSubjectId = 9;
        ((TextView) dialog.requireView().findViewById(R.id.inputText)).setText("meet/abc");
        save.performClick();
        idle();
        ClassScheduleModel added = list.classes.get(0);
        assertEquals(Integer.valueOf(12), added.getClassScheduleId());
        // In class mode the group id saved is 0, even though the dialog holds a group.
        assertEquals(Arrays.asList(4, 9, 0, "1,2"),
                Arrays.asList(added.getClassId(), added.getSubjectId(), added.getGroupId(), added.getSectionIdColl()));
        assertEquals("meet/abc", ((ListView) list.requireView()).getAdapter().getItem(0));
        assertNull(dialog.getDialog()); // dismissed

        dialog = openForm(list); // group mode: group and its subject, no class or schedule
        // Ticking the option check switches to group mode, where the preset group and group
        // subject are saved and the schedule id is null, so no class or subject selection is
        // needed.
        dialog.requireView().findViewById(R.id.optionCheck).performClick();
        dialog.requireView().findViewById(R.id.saveButton).performClick();
        added = list.classes.get(1);
        assertNull(added.getClassScheduleId());
        assertEquals(Arrays.asList(0, 8, 5),
                Arrays.asList(added.getClassId(), added.getSubjectId(), added.getGroupId()));
    }

    @Test
    public void kind20AsksForCallPermissionThenDials() {
        Fragment fragment = add(new Fragment());
        StudentDetailsBinding binding = inflate(R.layout.student_details);
        binding.phoneNumberText.setText("9800000001");
        // Without the permission, the first click only asks for CALL_PHONE; once it is granted, a
        // second click starts a dial intent for the number in the binding's phone field.
        click(fragment, 20, binding);
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(fragment, 20, binding);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000001", dial.getDataString());
    }
}
