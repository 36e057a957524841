/*
 * Handles taps on the year and semester dropdowns. With caseIndex 0 it matches the tapped year
 * against the fragment's batch list and stores the matching entry's class-year id; any other value
 * does the same for the semester and stores the semester id. Both paths clear the roll-number
 * field first and call validateAndLoadSubjects at the end, whether or not a match was found.
 */
package attendance.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import databinding.SubjectwiseBatchAttendanceBinding;
import dynamic.school.data.model.teachermodel.ClassSectionListModel;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;

public final class ClassFilterListener implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the year behaviour; every other value selects the semester behaviour.
     */
    public final int caseIndex;
    public final SubjectwiseBatchAttendanceBinding binding;
    public final SubjectwiseBatchAttendanceFragment fragment;





    public ClassFilterListener(SubjectwiseBatchAttendanceBinding binding, SubjectwiseBatchAttendanceFragment fragment, int caseIndex){
        this.caseIndex = caseIndex;
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id){
        ClassSectionListModel.Class batch;
        switch (this.caseIndex) {
            case 0:
                AutoCompleteTextView rollNoView = this.binding.actvRollNo;
                rollNoView.setSelection(0);
                rollNoView.setText((CharSequence)"Roll No", false);
                // position indexes yearList, not batchList. The loop takes the first batch entry
                // with an equal class year, so when several entries share a year, only the first
                // one's class-year id is used.
                Iterator batchIterator = this.fragment.batchList.iterator();

                while(true) {
                    if (batchIterator.hasNext()) {
                        Object candidate = batchIterator.next();
                        if (!Intrinsics.areEqual(((ClassSectionListModel.Class)candidate).getClassYear(), this.fragment.yearList.get(position))) {
                            continue;
                        }

                        batch = (ClassSectionListModel.Class)candidate;
                        break;
                    }

                    // Reached only when the iterator runs out; a match leaves the loop through the
                    // break above.
                    batch = null;
                    break;
                }

                if (batch != null) {
                    SubjectwiseBatchAttendanceFragment targetFragment = this.fragment;
                    // When no entry matches, selectedYearId keeps its previous value.
                    targetFragment.selectedYearId = batch.getClassYearId();
                    AppLog.logger.debug("jordan " + batch.getClassYearId());
                }

                SubjectwiseBatchAttendanceFragment.validateAndLoadSubjects(this.fragment);
                break;
            default:
                AutoCompleteTextView rollNoInput = this.binding.actvRollNo;
                rollNoInput.setSelection(0);
                rollNoInput.setText((CharSequence)"Roll No", false);
                Iterator semesterIterator = this.fragment.batchList.iterator();

                while(true) {
                    if (semesterIterator.hasNext()) {
                        Object candidate = semesterIterator.next();
                        // Same lookup as the year branch, keyed on semesterList at the tapped
                        // position and using null-safe equality.
                        if (!Intrinsics.areEqual(((ClassSectionListModel.Class)candidate).getSemester(), this.fragment.semesterList.get(position))) {
                            continue;
                        }

                        batch = (ClassSectionListModel.Class)candidate;
                        break;
                    }

                    batch = null;
                    break;
                }

                if (batch != null) {
                    SubjectwiseBatchAttendanceFragment targetFragment = this.fragment;
                    // Likewise left unchanged when no semester matches, while the reload below
                    // still runs.
                    targetFragment.selectedSemesterId = batch.getSemesterId();
                    AppLog.logger.debug("jordan " + batch.getSemesterId());
                }

                SubjectwiseBatchAttendanceFragment.validateAndLoadSubjects(this.fragment);
                break;
        }

        return;
    }
}
