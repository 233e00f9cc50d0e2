package B;

/** Told when a provided surface is no longer in use. */
public interface SurfaceNotInUseListener {
    void run();
}
