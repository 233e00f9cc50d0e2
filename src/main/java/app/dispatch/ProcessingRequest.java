package app.dispatch;

/** A capture request being processed, with the tracker that says whether it was aborted. */
public class ProcessingRequest {
    public final RequestTracker tracker = new RequestTracker();
}
