package unnamed;

/** An error to show: its message, or the cause that explains it when there is no message. */
public class ErrorDetail {
    public final String message;
    public final Object cause;

    public ErrorDetail(String message, Object cause) {
        this.message = message;
        this.cause = cause;
    }
}
