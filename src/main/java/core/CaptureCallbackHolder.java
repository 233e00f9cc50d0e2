package core;

/** A captured image that must be closed when nobody uses it any more. */
public interface CaptureCallbackHolder {
    void close();
}
