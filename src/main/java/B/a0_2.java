package B;

/** Listener for a provided surface's result. */
public interface a0_2 {
}
