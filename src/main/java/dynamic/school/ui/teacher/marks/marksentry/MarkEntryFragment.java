/*
 * Uses one TextView as the whole screen and replaces its text when a choice is made. Callers set
 * selectedCasType or selectedSubjectId first and then call the matching method.
 */
package dynamic.school.ui.teacher.marks.marksentry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dynamic.school.data.model.commonmodel.CasTypeModel;

/** Marks entry: the chosen subject and CAS type, shown in the screen's text. */
public class MarkEntryFragment extends Fragment {
    public CasTypeModel selectedCasType;
    public int selectedSubjectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }

    /**
     * This needs the view to exist, because requireView throws otherwise, and it needs
     * selectedCasType to be set. It overwrites any subject text shown before.
     */
    public void onCasTypeSelected() {
        ((TextView) requireView()).setText("CAS type: " + selectedCasType.getName());
    }

    /**
     * Shows the id number, not a name: an id of 12 reads "Subject: 12".
     */
    public void onSubjectSelected() {
        ((TextView) requireView()).setText("Subject: " + selectedSubjectId);
    }
}
