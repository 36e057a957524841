/*
 * Fills a student-details layout from a StudentListResModel and shows it in an AlertDialog. The
 * dialog's Close button only dismisses it. The binding is inflated without a parent because the
 * dialog takes ownership of the view.
 */
package students;

import android.app.AlertDialog;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.click.MultiClickListener;
import bindings.StudentDetailsBinding;
import common.Urls;
import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import extensions.CommonExtensions;

public final class StudentActions {
    private StudentActions() {}

    /** Shows the student's details in a dialog; its call button dials the student's phone. */
    public static void open(Fragment fragment, StudentListResModel student, Object extra) {
        StudentDetailsBinding binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.student_details, null, false);
        binding.nameText.setText(student.getName());
        binding.rollNoText.setText("Roll No: " + student.getRollNo());
        binding.userNameText.setText(student.getUserName());
        // When there is no phone number, the field shows empty text instead of the word null.
        binding.phoneNumberText.setText(student.getPhone() == null ? "" : student.getPhone());
        // With no photo path, no image request is made and the layout's own image stays. Otherwise
        // the path is joined to the base URL, and the avatar shows while the photo loads.
        if (student.getPhotoPath() != null) {
            CommonExtensions.loadImage(binding.ivPhoto, Urls.baseUrl() + student.getPhotoPath(), R.drawable.user_avatar).into(binding.ivPhoto);
        }
        // The call action is handled by MultiClickListener under kind 20, which receives the
        // fragment and this binding.
        binding.callButton.setOnClickListener(new MultiClickListener(fragment, 20, binding));
        new AlertDialog.Builder(fragment.requireContext())
                .setView(binding.getRoot())
                .setNegativeButton("Close", null)
                .show();
    }
}
