/*
 * Holds immutable limits for the event store: total storage bytes, blob bytes per row, and the age
 * past which events are cleaned up.
 */
package eventstore;

/** Limits of the event store. */
public final class StoreConfig {
    public final long maxStorageBytes;
    public final int maxBlobBytesPerRow;
    public final long eventCleanUpAge;

    public StoreConfig(long maxStorageBytes, int maxBlobBytesPerRow, long eventCleanUpAge) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytesPerRow = maxBlobBytesPerRow;
        this.eventCleanUpAge = eventCleanUpAge;
    }
}
