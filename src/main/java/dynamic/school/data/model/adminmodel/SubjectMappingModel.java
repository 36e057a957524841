package dynamic.school.data.model.adminmodel;

/** A subject mapped to a batch. */
public class SubjectMappingModel {
    /**
     * No constructor or setters: Gson fills these fields by name.
     */
    private int subjectId;
    private String subjectName;

    public int getSubjectId() { return subjectId; }
    public String getSubjectName() { return subjectName; }
}
