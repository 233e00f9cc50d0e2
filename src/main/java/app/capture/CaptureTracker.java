package app.capture;

import app.bridge.ResultCollector;
import app.concurrent.Callback;
import app.concurrent.CompleterFuture;
import app.result.TaggedCaptureResult;

import java.util.ArrayList;
import java.util.List;

/** Collects the results of one still capture; its future gets them all, or fails with the capture. */
public class CaptureTracker implements ResultCollector {
    public final List<TaggedCaptureResult> results = new ArrayList<>();
    public final CompleterFuture future = new CompleterFuture();
    private final Callback callback = new Callback(future);

    @Override
    public synchronized void add(TaggedCaptureResult result) {
        results.add(result);
    }

    @Override
    public synchronized void complete() {
        callback.set(new ArrayList<>(results));
    }

    @Override
    public void fail() {
        callback.setException(new IllegalStateException("Capture request failed"));
    }
}
