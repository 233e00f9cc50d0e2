package bridge;

/** A request waiting for the one in flight. */
public class PendingRequest {
}
