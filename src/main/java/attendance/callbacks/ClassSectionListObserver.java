/*
 * Reacts to the class-section list result for the subject-wise batch attendance screen by filling
 * its drop-down pickers. On success it stores the returned records in the fragment's
 * studentRecords and rebuilds batchList from the view model's class list. It then picks one of
 * three layouts: the shared state's classWise flag shows every section, subject_wise mode shows
 * every section plus batch, year and semester pickers, and class_wise mode shows only sections
 * that match a stored record. Each picker starts with a "No ..." text and no drop-down icon, and
 * it is enabled only when it has entries. Choices go to BatchSelectionListener or
 * ClassFilterListener, and on error the exception message is shown through the activity.
 */
package attendance.callbacks;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.data.model.commonmodel.ClassSectionPojo;
import dynamic.school.data.model.teachermodel.ClassSectionListModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import databinding.SubjectwiseBatchAttendanceBinding;
import common.ErrorHost;
import kotlin.jvm.internal.Intrinsics;
import helpers.ListUtils;
import kotlin.Unit;
import logging.AppLog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Called with one Resource argument through Function1; the Lambda arity of 1 passed in the
 * constructor matches that.
 */
public final class ClassSectionListObserver extends Lambda implements Function1 {

    public final SubjectwiseBatchAttendanceFragment fragment;
    public final SubjectwiseBatchAttendanceBinding binding;

    public ClassSectionListObserver(SubjectwiseBatchAttendanceFragment subjectwiseBatchAttendanceFragment, SubjectwiseBatchAttendanceBinding subjectwiseBatchAttendanceBinding) {
        super(1);
        this.fragment = subjectwiseBatchAttendanceFragment;
        this.binding = subjectwiseBatchAttendanceBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // The status is switched by ordinal, so this depends on the declaration order of the
        // status constants; any ordinal other than 1 or 2 does nothing.
        int ordinal = resource.getStatus().ordinal();
        SubjectwiseBatchAttendanceFragment fragment = this.fragment;
        switch (ordinal) {
            case 1: // SUCCESS
                List data = (List) resource.getData();
                if (data != null) {
                    fragment.studentRecords.clear();
                    // studentRecords is replaced, not appended to, so the class_wise match below
                    // only sees this response's records.
                    fragment.studentRecords.addAll(data);

                    Object matchingRecord = null;
                    AttendanceViewModel viewModel = fragment.viewModel;
                    // If the view model is unset this throws after studentRecords has already been
                    // replaced.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ClassSectionListModel classSectionList = viewModel.getClassSectionList();
                    // batchList is refilled on each success, so a repeated answer adds no class
                    // with a batch twice.
                    fragment.batchList.clear();
                    for (ClassSectionListModel.Class cls : classSectionList.getClassList()) {
                        if (cls.getBatch() != null) {
                            fragment.batchList.add(cls);
                        }
                    }

                    AppLog.logger.debug(String.format("%s%s",
                            "tester new list ",
                            fragment.batchList));

                    // The shared classWise flag is checked first and wins over attendanceMode.
                    // When it is false the mode string picks the branch, and a mode other than
                    // subject_wise or class_wise leaves every picker untouched.
                    boolean classWise = ((SharedState) fragment.sharedViewModel.getValue()).classWise;
                    if (classWise) {
                        // The included layout view is made invisible rather than gone, so it still
                        // keeps its space in the layout.
                        binding.includedLayout.layoutView.setVisibility(View.INVISIBLE);
                        TextInputLayout classSectionLayout = binding.classSectionLayout;
                        classSectionLayout.setVisibility(View.VISIBLE);
                        Ref.ObjectRef sectionHolder = new Ref.ObjectRef();
                        sectionHolder.element = new ArrayList<ClassSectionListModel.Section>();
                        ArrayList labels = new ArrayList();
                        List<ClassSectionListModel.Section> sections = classSectionList.getUnfilteredAllClassSectionList();
                        // A section id of 0 is labelled by the class name alone; any other id is
                        // labelled through ListUtils.addLabel with the class name, a " - "
                        // separator and the section name. sectionHolder receives the sections in
                        // the same order the labels are built.
                        for (ClassSectionListModel.Section section : sections) {
                            int sectionId = section.getSectionId();
                            if (sectionId != 0) {
                                ((List) sectionHolder.element).add(section);
                                ListUtils.addLabel(section.getClassName(), " - ", section.getSectionName(), labels);
                            } else {
                                ((List) sectionHolder.element).add(section);
                                labels.add(String.valueOf(section.getClassName()));
                            }
                        }

                        // End icon mode 0 is TextInputLayout's no-icon mode and 3 its drop-down
                        // menu mode, so the arrow appears only once there is at least one label.
                        classSectionLayout.setEndIconMode(0);
                        AutoCompleteTextView classSectionInput = binding.classSectionInput;
                        classSectionInput.setText("No Class - Section", false);
                        // With no labels the branch stops here, leaving "No Class - Section" shown
                        // with no adapter or click listener set.
                        if (labels.isEmpty()) {
                            break;
                        }
                        if (labels.size() > 0) {
                            classSectionInput.setText("Select Class - Section", false);
                            classSectionInput.setEnabled(true);
                            classSectionLayout.setEndIconMode(3);
                        }
                        // A fresh ArrayAdapter over this response's labels is set, so an earlier
                        // response's list is replaced.
                        classSectionInput.setAdapter(
                            new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, labels));
                        // The listener gets the holder object rather than the list, and it uses a
                        // different constructor from the other two branches.
                        classSectionInput.setOnItemClickListener(
                            new BatchSelectionListener(
                                fragment,
                                sectionHolder,
                                binding));
                        break;
                    } else if (Intrinsics.areEqual(fragment.attendanceMode, "subject_wise")) {
                        binding.includedLayout.layoutView.setVisibility(View.INVISIBLE);
                        TextInputLayout classSectionLayout = binding.classSectionLayout;
                        classSectionLayout.setVisibility(View.VISIBLE);
                        Ref.ObjectRef sectionHolder = new Ref.ObjectRef();
                        sectionHolder.element = new ArrayList<ClassSectionListModel.Section>();
                        ArrayList labels = new ArrayList();
                        List<ClassSectionListModel.Section> sections = classSectionList.getUnfilteredAllClassSectionList();
                        // Every section is kept, as in the classWise branch.
                        for (ClassSectionListModel.Section section : sections) {
                            int sectionId = section.getSectionId();
                            ((List) sectionHolder.element).add(section);
                            String className = section.getClassName();
                            if (sectionId != 0) {
                                ListUtils.addLabel(className, " - ", section.getSectionName(), labels);
                            }
                            else {
                                labels.add(String.valueOf(className));
                            }
                        }
                        classSectionLayout.setEndIconMode(0);
                        AutoCompleteTextView classSectionInput = binding.classSectionInput;
                        classSectionInput.setText("No Class - Section", false);
                        if (!labels.isEmpty()) {
                            if (labels.size() > 0) {
                                classSectionInput.setText("Select Class - Section", false);
                                classSectionInput.setEnabled(true);
                                classSectionLayout.setEndIconMode(3);
                            }
                            classSectionInput.setAdapter(new ArrayAdapter<>(
                                    fragment.requireContext(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    labels));

                            // Section choices here go to BatchSelectionListener with 2; batch
                            // choices below use 3, and class_wise sections use 1.
                            classSectionInput.setOnItemClickListener(
                                new BatchSelectionListener(
                                    binding,
                                    fragment,
                                    sectionHolder,
                                    2));
                        }
                        Ref.ObjectRef batchHolder = new Ref.ObjectRef();
                        batchHolder.element = new ArrayList<>();
                        // The LinkedHashSet drops repeated batches while keeping first-seen order;
                        // for example classes with batches B1, B2, B1 and null give the list B1,
                        // B2.
                        Set seenBatches = new LinkedHashSet();
                        Iterator batchIterator = classSectionList.getClassList().iterator();
                        while (batchIterator.hasNext()) {
                            ClassSectionListModel.Class cls = (ClassSectionListModel.Class) batchIterator.next();
                            if (cls.getBatch() != null) {
                                if (seenBatches.add(cls.getBatch())) {
                                    ((List) batchHolder.element).add(cls.getBatch());
                                }
                            }
                        }

                        TextInputLayout batchLayout = binding.batchLayout;
                        batchLayout.setEndIconMode(0);
                        AutoCompleteTextView batchInput = binding.batchInput;
                        batchInput.setText("No Batch", false);
                        Collection batches = (Collection) batchHolder.element;
                        if (batches != null) {
                            if (!batches.isEmpty()) {
                                if (((List) batchHolder.element).size() > 0) {
                                    batchInput.setText("Select Batch", false);
                                    batchInput.setEnabled(true);
                                    batchLayout.setEndIconMode(3);
                                }
                                // The batch adapter is backed by the batch objects themselves, so
                                // each entry shows the element's toString, as ArrayAdapter does.
                                batchInput.setAdapter(new ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, (List) batchHolder.element));
                                batchInput.setOnItemClickListener(new BatchSelectionListener(binding, fragment, batchHolder, 3));
                            }
                        }
                        Iterator yearIterator = classSectionList.getClassList().iterator();
                        while (yearIterator.hasNext()) {
                            ClassSectionListModel.Class cls = (ClassSectionListModel.Class) yearIterator.next();
                            if (cls.getClassYear() != null) {
                                // uniqueYears and yearList live on the fragment and are not
                                // cleared here, so years add up across responses; the set only
                                // keeps a year from being listed twice.
                                if (fragment.uniqueYears.add(cls.getClassYear())) {
                                    fragment.yearList.add(cls.getClassYear());
                                }
                            }
                        }
                        TextInputLayout yearLayout = binding.yearLayout;
                        yearLayout.setEndIconMode(0);
                        AutoCompleteTextView yearInput = binding.yearInput;
                        yearInput.setText("No Year", false);
                        List years = fragment.yearList;
                        // The year picker is hidden when no class has a year, unlike the section
                        // and batch pickers, which stay visible with their "No ..." text.
                        if (years == null || years.isEmpty()) {
                            yearLayout.setVisibility(View.INVISIBLE);
                        } else {
                            yearLayout.setVisibility(View.VISIBLE);
                            if (fragment.yearList.size() > 0) {
                                yearInput.setText("Select Year", false);
                                yearInput.setEnabled(true);
                                yearLayout.setEndIconMode(3);
                            }
                            yearInput.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, fragment.yearList));
                            // Year and semester choices share ClassFilterListener and differ only
                            // in the last argument: 0 for year and 1 for semester.
                            yearInput.setOnItemClickListener(new ClassFilterListener(binding, fragment, 0));
                        }
                        for (Object classItem : classSectionList.getClassList()) {
                            // Semesters are gathered the same way as years, into fragment-level
                            // lists that persist between responses.
                            if (((ClassSectionListModel.Class) classItem).getSemester() != null && fragment.uniqueSemesters.add(((ClassSectionListModel.Class) classItem).getSemester())) {
                                fragment.semesterList.add(((ClassSectionListModel.Class) classItem).getSemester());
                            }
                        }
                        TextInputLayout semesterLayout = binding.semesterLayout;
                        semesterLayout.setEndIconMode(0);
                        AutoCompleteTextView semesterInput = binding.semesterInput;
                        semesterInput.setText("No Semester", false);
                        AppLog.logger.debug(String.format("%s%s",
                            "tester semester list ",
                            fragment.semesterList));

                        List semesters = fragment.semesterList;
                        if (semesters == null || semesters.isEmpty()) {
                            semesterLayout.setVisibility(View.INVISIBLE);
                            // This break, like the one after the semester adapter is set, leaves
                            // the whole success case.
                            break;
                        } else {
                            semesterLayout.setVisibility(View.VISIBLE);
                            if (fragment.semesterList.size() > 0) {
                                semesterInput.setText("Select Semester", false);
                                semesterInput.setEnabled(true);
                                semesterLayout.setEndIconMode(3);
                            }
                            semesterInput.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, fragment.semesterList));
                            semesterInput.setOnItemClickListener(new ClassFilterListener(binding, fragment, 1));
                            break;
                        }
                    } else if (Intrinsics.areEqual(fragment.attendanceMode, "class_wise")) {
                        binding.includedLayout.layoutView.setVisibility(View.INVISIBLE);
                        TextInputLayout classSectionLayout = binding.classSectionLayout;
                        classSectionLayout.setVisibility(View.VISIBLE);
                        Ref.ObjectRef sectionHolder = new Ref.ObjectRef();
                        sectionHolder.element = new ArrayList<ClassSectionListModel.Section>();
                        ArrayList labels = new ArrayList();
                        List<ClassSectionListModel.Section> sections = classSectionList.getUnfilteredAllClassSectionList();
                        // Only sections that have a stored record with the same class id and
                        // section id, compared as strings, are listed; for example a section with
                        // class 5 and section 2 is kept only if some record has class 5 and
                        // section 2.
                        for (ClassSectionListModel.Section section : sections) {
                            Iterator recordIterator = fragment.studentRecords.iterator();
                            // Each search ends with matchingRecord holding the first matching
                            // record or null; it is reset to null when the iterator runs out, so a
                            // match from an earlier section never carries over.
                            while (true) {
                                if (recordIterator.hasNext()) {
                                    matchingRecord = recordIterator.next();
                                    ClassSectionPojo classSectionPojo = (ClassSectionPojo) matchingRecord;
                                    // The double negation means both ids are equal, which ends the
                                    // search with matchingRecord set.
                                    if (!(!Intrinsics.areEqual(String.valueOf(section.getClassId()), String.valueOf(classSectionPojo.getClassId())) || !Intrinsics.areEqual(String.valueOf(section.getSectionId()), String.valueOf(classSectionPojo.getSectionId())))) {
                                        break;
                                    }
                                } else {
                                    matchingRecord = null;
                                    break;
                                }
                            }
                            if (matchingRecord != null) {
                                if (section.getSectionId() != 0) {
                                    ((List) sectionHolder.element).add(section);
                                    ListUtils.addLabel(section.getClassName(), " - ", section.getSectionName(), labels);
                                } else {
                                    ((List) sectionHolder.element).add(section);
                                    labels.add(String.valueOf(section.getClassName()));
                                }
                            }
                        }

                        classSectionLayout.setEndIconMode(0);
                        AutoCompleteTextView classSectionInput = binding.classSectionInput;
                        classSectionInput.setText("No Class - Section", false);
                        // As in the classWise branch, no labels means no adapter or listener is
                        // attached.
                        if (labels.isEmpty()) {
                            break;
                        }
                        if (labels.size() > 0) {
                            classSectionInput.setText("Select Class - Section", false);
                            classSectionInput.setEnabled(true);
                            classSectionLayout.setEndIconMode(3);
                        }
                        classSectionInput.setAdapter(
                            new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, labels));
                        classSectionInput.setOnItemClickListener(
                            new BatchSelectionListener(
                                binding,
                                fragment,
                                sectionHolder,
                                1));
                        break;
                    }
                }
                // Reached when data is null or after a branch finishes; nothing else happens on
                // success.
                break;
            case 2: // ERROR
                // The activity is cast to MainActivity, so this observer needs that host; a null
                // exception shows the text "null".
                ErrorHost mainActivity = (MainActivity) fragment.requireActivity();
                AppException exception = resource.getException();
                mainActivity.showError(String.valueOf(exception != null ? exception.getMessage() : null));
                break;
        }
        // Unit is returned to satisfy Function1; the result carries no information.
        return Unit.INSTANCE;
    }
}
