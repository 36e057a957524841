package dynamic.school.ui.teacher.marks.classtest;

import androidx.fragment.app.Fragment;

/** Class test marks screen; its date field opens a picker in this fragment's child fragment manager. */
public class ClassTestFragment extends Fragment {
}
