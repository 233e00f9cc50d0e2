/*
 * Holds an aborted flag that is volatile, so a write on one thread is seen by readers on others.
 */
package app.dispatch;

public class RequestTracker {
    public volatile boolean aborted;
}
