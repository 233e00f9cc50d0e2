package a0;

/** Encoder handle: k is its encoder. */
public class EncoderHandle {
    public final CodecEncoder encoder;

    public EncoderHandle(CodecEncoder encoder) {
        this.encoder = encoder;
    }
}
