/*
 * Fills a chip group with one choice chip per subject mapping from a successful fetch, and selects
 * the first subject. Each chip gets the ChipChoice style, the chip text color state list, the
 * subject name and a ClickListener built with the fragment and its subject. On failure it shows
 * the exception message through the host MainActivity.
 */
package attendance.callbacks;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.adminmodel.SubjectMappingModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;
import helpers.ListUtils;
import listeners.ClickListener;
import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubjectChipsHandler extends Lambda implements Function1 {
    public final SubjectwiseBatchAttendanceFragment fragment;
    public final ChipGroup chipGroup;
    public SubjectChipsHandler(SubjectwiseBatchAttendanceFragment fragment, ChipGroup chipGroup){
        super(1);
        this.fragment = fragment;
        this.chipGroup = chipGroup;
    }
    @Override
    public Object invoke(Object obj){
        Resource resource = (Resource) obj;
        // Hidden before the switch, so this also happens for statuses that fall to the default
        // branch.
        this.fragment.hideProgress();
        switch (resource.getStatus()) {
            case SUCCESS:
                List list = (List) resource.getData();
                if (list != null) {
                    // The chips come from the iterator that ListUtils.filterItems returns for this
                    // group and list, not from the list directly.
                    Iterator iterator = ListUtils.filterItems(chipGroup, true, true, list);
                    while (iterator.hasNext()) {
                        SubjectMappingModel chip = (SubjectMappingModel) iterator.next();
                        Chip chip2 = new Chip(this.fragment.requireContext(), null);
                        int chipStyle = R.style.ChipChoice;
                        chip2.setChipDrawable(ChipDrawable.createFromAttributes(this.fragment.requireContext(), null, 0, chipStyle));
                        chip2.setTextColor(ContextCompat.getColorStateList(this.fragment.requireContext(), R.color.chip_text_color_state));
                        chip2.setText(chip.getSubjectName());
                        chip2.setOnClickListener(new ClickListener(this.fragment, 22, chip));
                        chipGroup.addView(chip2);
                        // indexOf compares with equals on the full list, so the chip whose subject
                        // equals the list's first subject is checked.
                        if (list.indexOf(chip) == 0) {
                            // Set before loadStudentList so the fragment already holds this
                            // subject id when the subject-wise load runs; that mode's list-fetch
                            // guard stops on a subject id of 0.
                            this.fragment.selectedSubjectId = chip.getSubjectId();
                            chip2.setChecked(true);

                            this.fragment.loadStudentList("subject_wise");
                        }
                    }
                }
                return Unit.INSTANCE;
            case ERROR:
                AppException exception;
                ((MainActivity) this.fragment.requireActivity()).showError(String.valueOf((resource == null || (exception = resource.getException()) == null) ? null : exception.getMessage()));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
