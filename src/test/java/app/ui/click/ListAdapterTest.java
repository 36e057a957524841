/*
 * Checks ListAdapter in the two modes chosen by its first constructor argument: 0 lists students
 * with marks and a name search, and 1 lists exam types with check boxes whose checked set is
 * filteredItems. Both tests lay the rows out through the shared helper and read the values passed
 * to the collecting callback.
 */
package app.ui.click;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import bindings.CasSummaryItemBinding;
import bindings.SpinnerCheckboxBinding;

import dynamic.school.data.model.commonmodel.ExamTypeModel;
import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel;

import examtype.ExamTypeViewHolder;

import java.util.Arrays;

import org.junit.Test;

public class ListAdapterTest extends ClickTestBase {
    /**
     * The position must be laid out; otherwise the holder is null and reading its binding throws.
     */
    private CasSummaryItemBinding studentRow(RecyclerView list, int position) {
        return ((CasSummaryViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void studentRowsSearchAndRemarksClicks() {
        ListAdapter adapter = new ListAdapter(0, collect);
        StudentWithMarksModel sita = new StudentWithMarksModel("sita rai", "2", "R-12", 30.0, "");
        adapter.allItems.addAll(Arrays.asList(new StudentWithMarksModel("RAM thapa", "1", "R-11", 45.5, "Good"), sita));
        // The empty query fills the shown rows from allItems before the list is laid out.
        adapter.filter("");
        RecyclerView list = show(adapter);
        CasSummaryItemBinding row = studentRow(list, 0);
        // Names are shown in title case whatever their stored case, and the serial is the row
        // position plus one.
        assertEquals(Arrays.asList("1", "Ram Thapa", "Roll No: 1", "Reg No: R-11", "45.5"), Arrays.asList(text(row.serialText),
                text(row.nameText), text(row.rollNoText), text(row.regNoText), text(row.obtainMarkText)));
        assertEquals("2", text(studentRow(list, 1).serialText));

        row.remarksText.performClick();
        studentRow(list, 1).remarksText.performClick(); // empty remarks: ignored
        assertEquals(Arrays.asList("Good"), got);

        // The search ignores case, and serial numbers restart from 1 in the filtered list, so the
        // second student now reads 1.
        adapter.filter("SiTa");
        relayout(list);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Sita Rai", text(studentRow(list, 0).nameText));
        assertEquals("1", text(studentRow(list, 0).serialText));

        // The root click is wired here by hand with the student and a position, and it reports the
        // student object itself.
        studentRow(list, 0).getRoot().setOnClickListener(new StudentRemarksClickListener(collect, sita, 1));
        studentRow(list, 0).getRoot().performClick();
        assertEquals(Arrays.asList("Good", sita), got);
    }

    @Test
    public void examTypesCheckedByIdAndCallback() {
        ListAdapter adapter = new ListAdapter(1, collect);
        adapter.allItems.addAll(Arrays.asList(new ExamTypeModel(1, "First Term"), new ExamTypeModel(2, "Final")));
        // An item already in filteredItems shows as checked when its id matches, even though the
        // object and its name differ.
        adapter.filteredItems.add(new ExamTypeModel(2, "Final (saved)"));
        RecyclerView list = show(adapter);
        SpinnerCheckboxBinding first = ((ExamTypeViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        SpinnerCheckboxBinding second = ((ExamTypeViewHolder) list.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("First Term", text(first.nameText));
        assertFalse(first.checkBox.isChecked());
        assertTrue(second.checkBox.isChecked());

        first.checkBox.performClick();
        assertEquals(2, adapter.filteredItems.size());
        second.checkBox.performClick(); // unchecks: removed by id, not by identity
        assertEquals(1, adapter.filteredItems.size());
        assertEquals(1, ((ExamTypeModel) adapter.filteredItems.get(0)).getExamTypeId());
        // Each check box click hands the same filteredItems list to the callback, once per click.
        assertEquals(Arrays.asList(adapter.filteredItems, adapter.filteredItems), got);

        for (int id = 3; id <= 30; id++) {
            adapter.allItems.add(new ExamTypeModel(id, "Term " + id));
        }
        // Scrolling to the end and back recycles and rebinds rows; binding must neither toggle a
        // selection nor call the callback, so the set and the two callback values stay as they
        // were.
        adapter.notifyDataSetChanged(); // rows rebound on recycling leave the checked set as it was
        list.scrollToPosition(29);
        relayout(list);
        list.scrollToPosition(0);
        relayout(list);
        assertEquals(1, adapter.filteredItems.size());
        assertEquals(1, ((ExamTypeModel) adapter.filteredItems.get(0)).getExamTypeId());
        assertEquals(2, got.size());
    }
}
