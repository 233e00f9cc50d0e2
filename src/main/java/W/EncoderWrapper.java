package W;

/** Audio encoder wrapper: g is its input. */
public class EncoderWrapper {
    public final EncoderInput g = new EncoderInput();
}
