/*
 * Handles taps on the fragment's class, section and batch dropdowns, with the constructor's
 * caseIndex picking the behaviour and the three-argument constructor fixing it at 0. Cases 0, 1
 * and 2 read the tapped row as a class section and copy its class id and section id into the
 * fragment as strings. Case 2 also shows or hides the batch selection area. The default case
 * matches the tapped batch value against the fragment's batch list and stores that batch's id.
 * Every case clears the roll-number field and calls validateAndLoadSubjects so the fragment
 * reloads for the new selection.
 */
package attendance.callbacks;

import android.view.View;
import android.widget.AdapterView;

import databinding.SubjectwiseBatchAttendanceBinding;
import dynamic.school.data.model.teachermodel.ClassSectionListModel;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import logging.AppLog;

public final class BatchSelectionListener implements AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick: 0, 1 and 2 expect section objects in dataList, and any
     * other value expects batch values.
     */
    public final int caseIndex;
    public final SubjectwiseBatchAttendanceFragment fragment;
    /**
     * Read through element at click time, so the list stored in the holder at that moment is the
     * one indexed, even if it was replaced after this listener was built. Its order must match the
     * dropdown's rows, because position indexes it directly, and a shorter list throws
     * IndexOutOfBoundsException.
     */
    public final Ref.ObjectRef dataList;
    public final SubjectwiseBatchAttendanceBinding binding;

    public BatchSelectionListener(SubjectwiseBatchAttendanceFragment fragment,  Ref.ObjectRef dataList,  SubjectwiseBatchAttendanceBinding binding){
        this.caseIndex = 0;
        this.fragment = fragment;
        this.dataList = dataList;
        this.binding = binding;
    }
    public BatchSelectionListener(SubjectwiseBatchAttendanceBinding binding, SubjectwiseBatchAttendanceFragment fragment, Ref.ObjectRef dataList, int caseIndex){
        this.caseIndex = caseIndex;
        this.binding = binding;
        this.fragment = fragment;
        this.dataList = dataList;
    }
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id){
        ClassSectionListModel.Class batch;
        switch (this.caseIndex) {
            case 0:
                SubjectwiseBatchAttendanceFragment subjectwiseBatchAttendanceFragment = this.fragment;
                // For a section whose class id is 5, selectedClassId becomes "5"; the fragment
                // keeps these ids as strings.
                String selectedClassId = String.valueOf(((ClassSectionListModel.Section) ((List) this.dataList.element).get(position)).getClassId());
                subjectwiseBatchAttendanceFragment.selectedClassId = selectedClassId;
                SubjectwiseBatchAttendanceFragment subjectwiseBatchAttendanceFragment2 = this.fragment;
                String selectedSectionId = String.valueOf(((ClassSectionListModel.Section) ((List) this.dataList.element).get(position)).getSectionId());
                subjectwiseBatchAttendanceFragment2.selectedSectionId = selectedSectionId;
                // In this case the subject reload starts before the roll-number field is cleared;
                // cases 1 and 2 clear it first.
                SubjectwiseBatchAttendanceFragment.validateAndLoadSubjects(this.fragment);

                this.binding.actvRollNo.setSelection(0);
                // Passing false to setText stops the auto-complete field from filtering and
                // opening its suggestion list for this placeholder text.
                this.binding.actvRollNo.setText("Roll No", false);

                return;
            case 1:
                // Reset Roll Number spinner
                this.binding.actvRollNo.setSelection(0);
                this.binding.actvRollNo.setText("Roll No", false);

                SubjectwiseBatchAttendanceFragment subjectwiseBatchAttendanceFragment3 = this.fragment;
                String selectedClassId2 = String.valueOf(((ClassSectionListModel.Section) ((List) this.dataList.element).get(position)).getClassId());
                subjectwiseBatchAttendanceFragment3.selectedClassId = selectedClassId2;

                SubjectwiseBatchAttendanceFragment subjectwiseBatchAttendanceFragment4 = this.fragment;
                String selectedSectionId2 = String.valueOf(((ClassSectionListModel.Section) ((List) this.dataList.element).get(position)).getSectionId());
                subjectwiseBatchAttendanceFragment4.selectedSectionId = selectedSectionId2;

                SubjectwiseBatchAttendanceFragment.validateAndLoadSubjects(this.fragment);
                return;
            case 2:
                this.binding.actvRollNo.setSelection(0);
                this.binding.actvRollNo.setText("Roll No", false);

                SubjectwiseBatchAttendanceFragment subjectwiseBatchAttendanceFragment5 = this.fragment;
                String selectedClassId3 = String.valueOf(((ClassSectionListModel.Section) ((List) this.dataList.element).get(position)).getClassId());
                subjectwiseBatchAttendanceFragment5.selectedClassId = selectedClassId3;

                SubjectwiseBatchAttendanceFragment subjectwiseBatchAttendanceFragment6 = this.fragment;
                String selectedSectionId3 = String.valueOf(((ClassSectionListModel.Section) ((List) this.dataList.element).get(position)).getSectionId());
                subjectwiseBatchAttendanceFragment6.selectedSectionId = selectedSectionId3;

                // Takes the first batch entry whose class id equals the tapped section's class id;
                // batch is null when none matches.
                Iterator it = this.fragment.batchList.iterator();

                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((ClassSectionListModel.Class) next).getClassId() == ((ClassSectionListModel.Section) ((List) this.dataList.element).get(position)).getClassId()) {
                            batch = (ClassSectionListModel.Class) next;
                            break;
                        }
                    } else {
                        batch = null;
                        break;
                    }
                }
                View batchSelection = this.binding.clBatchSelection;
                // The batch selection area is shown only when the chosen class has an entry in
                // batchList, and is hidden otherwise.
                if (batch != null) {
                    batchSelection.setVisibility(View.VISIBLE);
                } else {
                    batchSelection.setVisibility(View.GONE);
                }

                SubjectwiseBatchAttendanceFragment.validateAndLoadSubjects(this.fragment);
                return;
            default:
                this.binding.actvRollNo.setSelection(0);
                this.binding.actvRollNo.setText("Roll No", false);

                Iterator it2 = this.fragment.batchList.iterator();

                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        // Intrinsics.areEqual is a null-safe equals, so a null batch value matches
                        // an entry whose batch is also null.
                        if (Intrinsics.areEqual(((ClassSectionListModel.Class) next).getBatch(), ((ArrayList) this.dataList.element).get(position))) {
                            batch = (ClassSectionListModel.Class) next;
                            break;
                        }
                    } else {
                        batch = null;
                        break;
                    }
                }

                // With no match, selectedBatchId keeps its previous value, but subjects are still
                // reloaded below.
                if (batch != null) {
                    this.fragment.selectedBatchId = batch.getBatchId();
                    AppLog.logger.debug("jordan " + batch.getBatchId());
                }

                SubjectwiseBatchAttendanceFragment.validateAndLoadSubjects(this.fragment);
                return;
        }
    }


}
