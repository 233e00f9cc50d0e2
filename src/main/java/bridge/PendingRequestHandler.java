package bridge;

/** Takes over a queued request (kind 5 of ObjectWrapper hands it the queue after a failure). */
public interface PendingRequestHandler {
    void handle(PendingRequest request);
}
