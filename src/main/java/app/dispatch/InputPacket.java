package app.dispatch;

/** One captured image with the request it belongs to. */
public class InputPacket {
    public final ProcessingRequest request;
    public final AutoCloseable image;

    public InputPacket(ProcessingRequest request, AutoCloseable image) {
        this.request = request;
        this.image = image;
    }
}
