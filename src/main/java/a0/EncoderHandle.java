package a0;

/** Encoder handle: holds an encoder. */
public class EncoderHandle {
    public final CodecEncoder encoder;

    public EncoderHandle(CodecEncoder encoder) {
        this.encoder = encoder;
    }
}
