package app.capture;

import app.camera.AttachedUseCase;

import java.util.LinkedHashSet;
import java.util.Set;

/** The use cases whose repeating capture results this response is sent to. */
public class PreviewResponse {
    public final Set<AttachedUseCase> useCases = new LinkedHashSet<>();
}
