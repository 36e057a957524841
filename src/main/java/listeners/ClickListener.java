/*
 * Each subject chip gets one of these listeners holding the subject it stands for. A click first
 * writes that subject's id into the fragment's selectedSubjectId and then asks for a reload in
 * "subject_wise" mode, so the reload sees the new id.
 */
package listeners;

import android.view.View;

import dynamic.school.data.model.adminmodel.SubjectMappingModel;
import dynamic.school.data.model.teachermodel.SubjectModel;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

/** Subject chip click: selects the subject (kind 11 SubjectModel, 22 SubjectMappingModel) and reloads the students. */
public final class ClickListener implements View.OnClickListener {
    public final SubjectwiseBatchAttendanceFragment fragment;
    public final int kind;
    public final Object subject;

    public ClickListener(SubjectwiseBatchAttendanceFragment fragment, int kind, Object subject) {
        this.fragment = fragment;
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11) {
            fragment.selectedSubjectId = ((SubjectModel) subject).getSubjectId();
        } else {
            fragment.selectedSubjectId = ((SubjectMappingModel) subject).getSubjectId();
        }
        fragment.loadStudentList("subject_wise");
    }
}
