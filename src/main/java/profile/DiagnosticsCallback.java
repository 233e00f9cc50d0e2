package profile;

/** Receives the outcome of writing the baseline profile. */
public interface DiagnosticsCallback {
    void onCompressedAsset();

    void onResultReceived(int code, Object data);
}
