/*
 * Names a backend and priority for sending events. Only backendName is required; extras and
 * priority may be null.
 */
package transport;

import priority.Priority;

/** Where events go: a backend, a priority and optional backend extras. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        if (backendName == null) {
            throw new NullPointerException("backendName");
        }
        this.backendName = backendName;
        // extras is stored by reference, not copied.
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * Prints backend and priority only, so two contexts that differ only in extras print the same.
     */
    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
