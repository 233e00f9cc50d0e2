package core;

/** A take-picture failure. */
public class ErrorHolder extends Exception {
    public ErrorHolder(String message, Throwable cause) {
        super(message, cause);
    }
}
