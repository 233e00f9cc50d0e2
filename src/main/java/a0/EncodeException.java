/*
 * A checked exception that carries a message together with the underlying cause.
 */
package a0;

/** An encoding failure. */
public class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
