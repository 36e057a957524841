/*
 * One student's row in the marks entry summary: name, roll and registration numbers, the obtained
 * mark and remarks, all fixed when it is built.
 */
package dynamic.school.data.model.teachermodel.marksentry;

/** A student row of the marks entry summary. */
public class StudentWithMarksModel {
    private String name;
    private String rollNo;
    private String regdNo;
    /**
     * Boxed Double, so the mark may be null instead of a number.
     */
    private Double obtainMark;
    private String remarks;

    public StudentWithMarksModel(String name, String rollNo, String regdNo, Double obtainMark, String remarks) {
        this.name = name;
        this.rollNo = rollNo;
        this.regdNo = regdNo;
        this.obtainMark = obtainMark;
        this.remarks = remarks;
    }

    public String getName() {
        return name;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getRegdNo() {
        return regdNo;
    }

    public Double getObtainMark() {
        return obtainMark;
    }

    public String getRemarks() {
        return remarks;
    }
}
