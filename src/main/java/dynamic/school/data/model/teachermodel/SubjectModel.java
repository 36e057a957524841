package dynamic.school.data.model.teachermodel;

/** A subject taught in a class-section. */
public class SubjectModel {
    /**
     * Filled by Gson from the api/Subjects answer; there is no constructor or setter.
     */
    private int subjectId;
    private String name;

    public int getSubjectId() { return subjectId; }
    public String getName() { return name; }
}
