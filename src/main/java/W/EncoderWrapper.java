package W;

/** Audio encoder wrapper: g is its input. */
public class EncoderWrapper {
    public final EncoderInput input = new EncoderInput();
}
