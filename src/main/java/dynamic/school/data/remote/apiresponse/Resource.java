package dynamic.school.data.remote.apiresponse;

/** State of a request as the screens observe it: loading, its data, or its error. */
public class Resource<T> {
    /** Callers switch on the ordinal, so this order is fixed. */
    public enum Status { LOADING, SUCCESS, ERROR }

    private final Status status;
    private final T data;
    private final AppException exception;

    /**
     * Private, so only the three factories build instances and each status keeps its own fields.
     */
    private Resource(Status status, T data, AppException exception) {
        this.status = status;
        this.data = data;
        this.exception = exception;
    }

    /**
     * loading carries neither data nor exception; success carries only data; error only the
     * exception.
     */
    public static <T> Resource<T> loading() { return new Resource<>(Status.LOADING, null, null); }
    public static <T> Resource<T> success(T data) { return new Resource<>(Status.SUCCESS, data, null); }
    public static <T> Resource<T> error(AppException exception) { return new Resource<>(Status.ERROR, null, exception); }

    public Status getStatus() { return status; }
    /**
     * Null unless the status is SUCCESS.
     */
    public T getData() { return data; }
    public AppException getException() { return exception; }
}
