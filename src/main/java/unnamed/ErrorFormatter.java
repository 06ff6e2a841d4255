/*
 * Turns an ErrorDetail into text: its message, or else its cause's toString.
 */
package unnamed;

public final class ErrorFormatter {
    public static String format(ErrorDetail errorDetail) {
        return ((errorDetail.message == null) ? errorDetail.cause.toString() : errorDetail.message);
    }
}
