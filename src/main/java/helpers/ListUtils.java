/*
 * Static helpers that list screens call on their own data. Each one works only through its
 * arguments and keeps no state.
 */
package helpers;

import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import java.util.Iterator;
import java.util.List;

import dynamic.school.data.model.teachermodel.StudentAttFetchResModel;
import dynamic.school.data.model.teachermodel.StudentListResModel;

public final class ListUtils {
    private ListUtils() {}

    /**
     * Appends first + separator + second: "Class 5", " - " and "A" add "Class 5 - A".
     */
    public static void addLabel(String first, String separator, String second, List labels) {
        labels.add(first + separator + second);
    }

    /** Copies a fetched attendance record into the student row. */
    public static void copyFields(StudentAttFetchResModel from, StudentListResModel to) {
        // Only attendance, late minutes and remarks are copied; the row's other fields keep their
        // values.
        to.setAttendance(from.getAttendance());
        to.setLateMin(from.getLateMin());
        to.setRemarks(from.getRemarks());
    }

    public static void updateCount(List list, TextView view) {
        // The size is turned into a String because setText with an int would treat the number as a
        // resource id. An empty list shows "0".
        view.setText(String.valueOf(list.size()));
    }

    /** Prepares the chip group's selection rules and returns the items to add as chips. */
    public static Iterator filterItems(ChipGroup group, boolean singleSelection, boolean selectionRequired, List list) {
        // The selection rules are set before the iterator is returned, so the chips the caller
        // adds from it follow those rules.
        group.setSingleSelection(singleSelection);
        group.setSelectionRequired(selectionRequired);
        return list.iterator();
    }
}
