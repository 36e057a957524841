package dynamic.school.data.model.teachermodel;

/** Request body for the saved attendance of a class-section's students for a date and subject. */
public class GetStudentAttReqModel {
    /**
     * Ints here, unlike the string ids of StudentListRequestModel, so the JSON carries numbers.
     */
    private final int classId;
    private final int sectionId;
    private final int attendanceType;
    private final String date;
    private final int subjectId;

    public GetStudentAttReqModel(int classId, int sectionId, int attendanceType, String date, int subjectId) {
        this.classId = classId;
        this.sectionId = sectionId;
        this.attendanceType = attendanceType;
        this.date = date;
        this.subjectId = subjectId;
    }
}
