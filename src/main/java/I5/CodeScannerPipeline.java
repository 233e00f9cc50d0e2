package I5;

/** Code-scanner pipeline: Y is where failures go. */
public class CodeScannerPipeline {
    public final M5.TaskCompletionSource Y;

    public CodeScannerPipeline(M5.TaskCompletionSource sink) {
        Y = sink;
    }
}
