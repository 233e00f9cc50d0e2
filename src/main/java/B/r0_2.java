package B;

/** Observer of a live data. */
public interface r0_2 extends androidx.lifecycle.B_2 {
}
