package dynamic.school.data.model.teachermodel;

/** Request body for the students of a class-section. */
public class StudentListRequestModel {
    /**
     * String ids, as in ClassSectionReqModel, not the int ids of GetStudentAttReqModel.
     */
    private final String classId;
    private final String sectionId;

    public StudentListRequestModel(String classId, String sectionId) {
        this.classId = classId;
        this.sectionId = sectionId;
    }
}
