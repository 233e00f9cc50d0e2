package a0;

/** Encoder handle: k is its encoder. */
public class EncoderHandle {
    public final CodecEncoder k;

    public EncoderHandle(CodecEncoder encoder) {
        k = encoder;
    }
}
