package preview;

/** Told when a GL processor has released its renderer. */
public interface PreviewStateListener {
    void onReleased();
}
