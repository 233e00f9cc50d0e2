package app.coroutines;

import app.coroutines.bridge.CompletionBridge;

/** Run once when a job completes, with its failure cause or null. */
public class CompletionHandler {
    public final CompletionBridge bridge;

    public CompletionHandler(CompletionBridge bridge) {
        this.bridge = bridge;
    }

    public void invoke(Throwable cause) {
        bridge.invoke(cause);
    }
}
