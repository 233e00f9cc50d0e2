package media.capabilities;

import app.bridge.DeferrableSurface;

/** A capture session with the surface it currently captures into. */
public class CameraSession {
    public DeferrableSurface activeSurface;
    public boolean closed;

    /** The active surface went away: the session is closed and holds no surface any more. */
    public void handleSurfaceClosed() {
        closed = true;
        activeSurface = null;
    }
}
