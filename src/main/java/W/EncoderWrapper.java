package W;

/** Audio encoder wrapper holding its input. */
public class EncoderWrapper {
    public final EncoderInput input = new EncoderInput();
}
