package dynamic.school.data.model.commonmodel;

/** An exam type offered in the exam-type check list. */
public class ExamTypeModel {
    /**
     * Both fields are set only by the constructor; there are no setters.
     */
    private int examTypeId;
    private String name;

    public ExamTypeModel(int examTypeId, String name) {
        this.examTypeId = examTypeId;
        this.name = name;
    }

    public int getExamTypeId() {
        return examTypeId;
    }

    public String getName() {
        return name;
    }
}
