package media.capabilities;

/** A camera state event (open, close, error...) with its code. */
public final class CameraEvent {
    public final int code;

    public CameraEvent(int code) {
        this.code = code;
    }
}
