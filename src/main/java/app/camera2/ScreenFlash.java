package app.camera2;

/** Screen-flash UI: lights the screen until expirationMillis, then tells the listener. */
public interface ScreenFlash {
    void apply(long expirationMillis, H.ScreenFlashListener listener);
}
