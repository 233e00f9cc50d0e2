package a0;

/** Encoder handle: k is its encoder. */
public class x {
    public final z_2 k;

    public x(z_2 encoder) {
        k = encoder;
    }
}
