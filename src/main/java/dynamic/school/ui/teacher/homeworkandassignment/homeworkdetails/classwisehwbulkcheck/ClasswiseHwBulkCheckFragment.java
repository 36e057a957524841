package dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.classwisehwbulkcheck;

import androidx.fragment.app.Fragment;

import dynamic.school.data.enums.HomeWorkOrAssignment;

/** Bulk check of a class's homework or assignments; homeworkType says which. */
public class ClasswiseHwBulkCheckFragment extends Fragment {
    /**
     * No default: stays null until the caller sets it.
     */
    public HomeWorkOrAssignment homeworkType;
}
