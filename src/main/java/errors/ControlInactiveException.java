package errors;

/** A camera-control operation failed because the control became inactive. */
public class ControlInactiveException extends Exception {
    public ControlInactiveException(String message) {
        super(message);
    }
}
