package dynamic.school.data.model.commonmodel;

/** A class-section pair the teacher can take attendance for. */
public class ClassSectionPojo {
    /**
     * Set once in the constructor; there is no equals, so equal ids still compare unequal.
     */
    private final int classId;
    private final int sectionId;

    public ClassSectionPojo(int classId, int sectionId) {
        this.classId = classId;
        this.sectionId = sectionId;
    }

    public int getClassId() { return classId; }
    public int getSectionId() { return sectionId; }
}
