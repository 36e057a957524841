package dynamic.school.data.model.teachermodel;

/** One student's saved attendance for a date and subject (attendance 1 present, 2 absent, 0 none saved). */
public class StudentAttFetchResModel {
    private int studentId;
    private int attendance;
    /**
     * Boxed, so a missing value stays null, while a missing attendance defaults to 0 (none saved).
     */
    private Integer lateMin;
    private String remarks;

    public int getStudentId() { return studentId; }
    public int getAttendance() { return attendance; }
    public Integer getLateMin() { return lateMin; }
    public String getRemarks() { return remarks; }
}
