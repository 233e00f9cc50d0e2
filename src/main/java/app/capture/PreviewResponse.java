package app.capture;

import app.camera.PendingCapture;

import java.util.LinkedHashSet;
import java.util.Set;

/** The use cases whose repeating capture results this response is sent to. */
public class PreviewResponse {
    public final Set<PendingCapture> useCases = new LinkedHashSet<>();
}
