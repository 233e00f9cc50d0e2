package app.dispatch;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the take-picture sessions that are still in flight. */
public class ReactRootHolder {
    public final Set<ImageCaptureSession> sessions = new LinkedHashSet<>();
}
