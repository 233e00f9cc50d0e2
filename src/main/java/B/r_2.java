package B;

/** Capture failure passed to o_2.c. */
public class r_2 {
}
