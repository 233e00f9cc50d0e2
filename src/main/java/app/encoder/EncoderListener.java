package app.encoder;

/** Hears one encoder's input buffer outcomes. */
public class EncoderListener {
    public final Encoder encoder;

    public EncoderListener(Encoder encoder) {
        this.encoder = encoder;
    }
}
