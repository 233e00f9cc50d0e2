package z;

/** Image analyzer. */
public interface F_2 {
    void h(l0_2 image);
}
