package app.encoder;

/** Reports that a video encoder session created its encoder. */
public class VideoEncoderResult {
    public final Encoder encoder;

    public VideoEncoderResult(Encoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public String toString() {
        return "VideoEncoderResult[" + encoder + "]";
    }
}
