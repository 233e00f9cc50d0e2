package media.capabilities;

/** Video use case; each stream update bumps streamVersion so the new stream is picked up. */
public class VideoCaptureUseCase {
    public int streamVersion;

    public void updateStream() {
        streamVersion++;
    }
}
