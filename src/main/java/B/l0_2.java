package B;

/** Told when an image reader has an image available. */
public interface l0_2 {
    void b(m0_2 imageReader);
}
