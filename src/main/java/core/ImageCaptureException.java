/*
 * A checked exception for failed picture captures, carrying a message and a cause.
 */
package core;

/** A take-picture failure. */
public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
