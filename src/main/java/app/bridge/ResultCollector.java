package app.bridge;

import app.result.TaggedCaptureResult;

/** Gathers the results of one capture and is then completed or failed once. */
public interface ResultCollector {
    void add(TaggedCaptureResult result);

    void complete();

    void fail();
}
