package app.dispatch;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the take-picture sessions that are still in flight. */
public class InFlightCaptureSessions {
    public final Set<ImageCaptureSession> sessions = new LinkedHashSet<>();
}
