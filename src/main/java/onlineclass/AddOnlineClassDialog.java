package onlineclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.ui.click.MultiClickListener;

import bindings.SectionFormBinding;

import dynamic.school.bhujEngBoaSch.R;

/**
 * Form for a new online class: the caller sets the chosen class, subject, sections, group and the
 * listener that gets the class; save (MultiClickListener kind 18) checks and hands it on.
 */
public class AddOnlineClassDialog extends DialogFragment {
    public int selectedClassId;
    public int selectedSubjectId;
    /**
     * Empty string until set, while the int ids default to 0.
     */
    public String sectionIdCol = "";
    /**
     * Boxed, so it stays null until the caller sets it.
     */
    public Integer classScheduleId;
    public int groupId;
    public int groupSubjectId;
    public AddClassListener addClassListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SectionFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.section_form, container, false);
        // Kind 18 picks the save action in MultiClickListener, which reads the values set on this
        // dialog.
        binding.saveButton.setOnClickListener(new MultiClickListener(binding, 18, this));
        return binding.getRoot();
    }
}
