package storage;

/** Told about a named storage's changes; the holder is MediaCapabilities(Context, String, StorageCallback, boolean). */
public interface StorageCallback {
}
