package dynamic.school.data.model.teachermodel;

import java.util.List;

/** The server's class-section answer: classes (with batch, year and semester when they have one) and all sections. */
public class ClassSectionListModel {
    /**
     * Gson fills both lists by field name; a list is null when its key is missing from the JSON.
     */
    private List<Class> classList;
    /**
     * Entries link to their class by classId; one class can have several entries.
     */
    private List<Section> unfilteredAllClassSectionList;

    public List<Class> getClassList() { return classList; }
    public List<Section> getUnfilteredAllClassSectionList() { return unfilteredAllClassSectionList; }

    /** A class; batch, classYear and semester are null for a class without a batch. */
    public static class Class {
        private int classId;
        private String batch;
        /**
         * batchId, classYearId and semesterId are ints, so a class without a batch reads 0 in them
         * while the text fields are null.
         */
        private int batchId;
        private String classYear;
        private int classYearId;
        private String semester;
        private int semesterId;

        public int getClassId() { return classId; }
        public String getBatch() { return batch; }
        public int getBatchId() { return batchId; }
        public String getClassYear() { return classYear; }
        public int getClassYearId() { return classYearId; }
        public String getSemester() { return semester; }
        public int getSemesterId() { return semesterId; }
    }

    /** A class-section; sectionId 0 is a class without sections. */
    public static class Section {
        private int classId;
        private int sectionId;
        private String className;
        private String sectionName;

        public int getClassId() { return classId; }
        public int getSectionId() { return sectionId; }
        public String getClassName() { return className; }
        public String getSectionName() { return sectionName; }
    }
}
