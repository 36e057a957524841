package dynamic.school.data.model.commonmodel.onlineclass;

/** Answer of the past online classes list; a click hands one {@link DataColl} row on. */
public class PastOnlineClassListModel {
    /**
     * Static nested, so a row exists without an enclosing list instance.
     */
    public static class DataColl {
    }
}
