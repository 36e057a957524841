/*
 * Builds one choice chip per subject when the subject list arrives and selects the first subject
 * right away. Each chip's click goes to a ClickListener bound to the fragment and that subject.
 * The first subject in the returned list also sets the fragment's selectedSubjectId and starts
 * loading the subject-wise student list. Errors are shown through the host activity.
 */
package attendance.callbacks;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.teachermodel.SubjectModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import java.util.Iterator;
import java.util.List;

import common.ErrorHost;
import androidx.core.content.ContextCompat;
import helpers.ListUtils;
import kotlin.Unit;
import listeners.ClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.material.chip.ChipDrawable;

public final class SubjectChipsObserver extends Lambda implements Function1 {

    public final SubjectwiseBatchAttendanceFragment fragment;
    public final ChipGroup chipGroup;

    public SubjectChipsObserver(SubjectwiseBatchAttendanceFragment fragment, ChipGroup chipGroup) {
        super(1);
        this.fragment = fragment;
        this.chipGroup = chipGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        Object message;
        Resource<? extends List<SubjectModel>> resource = (Resource) obj;
        SubjectwiseBatchAttendanceFragment fragment = this.fragment;
        // Progress is hidden first, for any status.
        fragment.hideProgress();
        switch (resource.getStatus()) {
            case SUCCESS:
                List data = (List<SubjectModel>) resource.getData();
                if (data != null) {
                    ChipGroup chipGroup = this.chipGroup;
                    // Chips are made only for what this iterator yields, which may differ from
                    // data; the first-subject check below still uses data's own order.
                    Iterator iterator = ListUtils.filterItems(chipGroup, true, true, data);
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        SubjectModel subjectModel = (SubjectModel) item;
                        Chip chip = new Chip(fragment.requireContext(), null);
                        // Each chip gets its own drawable from the ChipChoice style, and its text
                        // colour comes from a state list, so checked and unchecked chips differ.
                        ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(fragment.requireContext(), null, 0, R.style.ChipChoice);
                        chip.setChipDrawable(chipDrawable);
                        chip.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.chip_text_color_state));
                        chip.setText(subjectModel.getName());
                        chip.setOnClickListener(new ClickListener(this.fragment, 11, item));
                        chipGroup.addView(chip);
                        // indexOf looks in the full data list, so the subject at position 0 of the
                        // response is the one preselected; its chip is checked before the student
                        // list loads.
                        if (data.indexOf(subjectModel) == 0) {
                            fragment.selectedSubjectId = subjectModel.getSubjectId();
                            chip.setChecked(true);
                            fragment.loadStudentList("subject_wise");
                        }
                    }
                    break;
                }
                break;
            case ERROR:
                // The message becomes "null" when no exception is attached.
                ErrorHost mainActivity = (MainActivity) fragment.requireActivity();
                AppException exception = resource.getException();
                if (exception != null) {
                    message = exception.getMessage();
                } else {
                    message = null;
                }
                mainActivity.showError(String.valueOf(message));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
