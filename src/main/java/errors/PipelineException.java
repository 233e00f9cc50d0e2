package errors;

/** A failure reported by a recording pipeline itself. */
public class PipelineException extends Exception {
    public PipelineException(String message) {
        super(message);
    }
}
