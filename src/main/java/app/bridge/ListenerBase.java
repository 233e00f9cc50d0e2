package app.bridge;

/** Capture callback base; every callback does nothing unless overridden. */
public class ListenerBase {
    public void dispatch(int id, CaptureRequestResult result) {
    }

    public void onRangeChanged(int id, int value) {
    }

    public void onItemChanged(int id) {
    }
}
