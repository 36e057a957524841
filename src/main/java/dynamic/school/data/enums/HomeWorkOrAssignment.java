package dynamic.school.data.enums;

/** Whether a piece of set work is homework or an assignment. */
public enum HomeWorkOrAssignment {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    HOMEWORK,
    ASSIGNMENT
}
