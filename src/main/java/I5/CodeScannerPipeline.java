package I5;

/** Code-scanner pipeline: completionSource is where failures go. */
public class CodeScannerPipeline {
    public final M5.TaskCompletionSource completionSource;

    public CodeScannerPipeline(M5.TaskCompletionSource sink) {
        completionSource = sink;
    }
}
