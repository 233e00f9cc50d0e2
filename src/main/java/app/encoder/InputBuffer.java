package app.encoder;

/** One codec input buffer lent to a producer. */
public class InputBuffer {
    public final int index;

    public InputBuffer(int index) {
        this.index = index;
    }
}
