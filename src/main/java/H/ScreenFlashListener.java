package H;

/** Listener told when the screen-flash UI has been applied. */
public interface ScreenFlashListener {
    void onApplied();
}
