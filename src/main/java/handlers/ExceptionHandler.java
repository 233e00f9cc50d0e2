package handlers;

/**
 * Handles an exception by passing it to its delegate when that is a handler too; otherwise it is
 * rethrown unchecked.
 */
public class ExceptionHandler {
    public Object delegate;
    /** As a detector event's details: the detector options being logged. */
    public shared.DetectorOptions options;

    public ExceptionHandler() {
    }

    public ExceptionHandler(int kind) {
    }

    public void handleException(Exception e) {
        if (delegate instanceof ExceptionHandler) {
            ((ExceptionHandler) delegate).handleException(e);
            return;
        }
        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
}
