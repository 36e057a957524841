package dynamic.school.data.model.teachermodel.castypewisesummary;

/** A subject's CAS mark entry summary; examDate is the server's date-time text. */
public class GetCASMarkEntrySubjectSummary {
    /**
     * Stored as received; this class never parses or checks the date-time text.
     */
    private String examDate;

    public GetCASMarkEntrySubjectSummary(String examDate) {
        this.examDate = examDate;
    }

    public String getExamDate() {
        return examDate;
    }
}
