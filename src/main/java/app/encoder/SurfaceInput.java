package app.encoder;

/** The encoder's input surface; frames reach the encoder only while it is active. */
public class SurfaceInput {
    public boolean active;

    public void activate() {
        active = true;
    }
}
