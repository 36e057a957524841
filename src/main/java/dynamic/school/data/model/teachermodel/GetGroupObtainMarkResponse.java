package dynamic.school.data.model.teachermodel;

/** Answer of the group obtained-marks list; a click hands one {@link DataColl} row on. */
public class GetGroupObtainMarkResponse {
    /**
     * Static nested, so a row stands alone without an outer answer object.
     */
    public static class DataColl {
    }
}
