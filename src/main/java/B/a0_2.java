package B;

/** Told when a provided surface is no longer in use. */
public interface a0_2 {
    void run();
}
