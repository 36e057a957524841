/*
 * Student row from the student list answer. Only attendance, lateMin and remarks can change. The
 * attendance dialog changes them on this object, so the row shows the edit after
 * notifyItemChanged.
 */
package dynamic.school.data.model.teachermodel;

/** A student row; attendance, lateMin and remarks are filled from the fetched or edited attendance. */
public class StudentListResModel {
    private int studentId;
    private String name;
    private String rollNo;
    private String userName;
    private String photoPath;
    private String phone;
    /**
     * Boxed, so null means not set; the dialog stores 1 for present and 2 for absent.
     */
    private Integer attendance;
    /**
     * The dialog sets this to null when the late-minutes field is left blank.
     */
    private Integer lateMin;
    private String remarks;

    public int getStudentId() { return studentId; }
    public String getName() { return name; }
    public String getRollNo() { return rollNo; }
    public String getUserName() { return userName; }
    public String getPhotoPath() { return photoPath; }
    public String getPhone() { return phone; }
    public Integer getAttendance() { return attendance; }
    public void setAttendance(Integer attendance) { this.attendance = attendance; }
    public Integer getLateMin() { return lateMin; }
    public void setLateMin(Integer lateMin) { this.lateMin = lateMin; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
}
