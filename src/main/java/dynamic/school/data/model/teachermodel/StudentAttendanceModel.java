/*
 * Immutable attendance row for one student. SchoolRepository turns it into JSON with Gson, both as
 * the request body and as the text kept in its local table, so the field names become the JSON
 * keys.
 */
package dynamic.school.data.model.teachermodel;

/** One attendance row to save (sent to the server, or kept locally while offline). */
public class StudentAttendanceModel {
    private final int classId;
    private final int sectionId;
    private final String date;
    private final int attendanceType;
    private final int studentId;
    private final int attendance;
    /**
     * This is a primitive int, unlike the nullable lateMin of StudentListResModel, so the caller
     * has to choose a number when there are no late minutes.
     */
    private final int lateMin;
    private final String remarks;
    private final boolean isChecked;
    /**
     * This one is boxed and may be null.
     */
    private final Integer subjectId;

    public StudentAttendanceModel(int classId, int sectionId, String date, int attendanceType, int studentId,
                                  int attendance, int lateMin, String remarks, boolean isChecked, Integer subjectId) {
        this.classId = classId;
        this.sectionId = sectionId;
        this.date = date;
        this.attendanceType = attendanceType;
        this.studentId = studentId;
        this.attendance = attendance;
        this.lateMin = lateMin;
        this.remarks = remarks;
        this.isChecked = isChecked;
        this.subjectId = subjectId;
    }
}
