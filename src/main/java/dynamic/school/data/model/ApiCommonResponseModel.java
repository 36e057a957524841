package dynamic.school.data.model;

/** The server's answer to a save: whether it succeeded and its message. */
public class ApiCommonResponseModel {
    private final Boolean isSuccess;
    private final String msg;

    public ApiCommonResponseModel(Boolean isSuccess, String msg) {
        this.isSuccess = isSuccess;
        this.msg = msg;
    }

    /**
     * Boxed, so it may be null; SchoolRepository tests it with Boolean.TRUE.equals rather than
     * unboxing.
     */
    public Boolean isSuccess() { return isSuccess; }
    public String getMsg() { return msg; }
}
