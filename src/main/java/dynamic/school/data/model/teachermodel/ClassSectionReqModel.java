package dynamic.school.data.model.teachermodel;

/** Request body naming a class-section (subjects and batch subjects). */
public class ClassSectionReqModel {
    /**
     * Ids are strings, so the JSON body carries quoted values rather than numbers.
     */
    private final String classId;
    private final String sectionId;

    public ClassSectionReqModel(String classId, String sectionId) {
        this.classId = classId;
        this.sectionId = sectionId;
    }
}
