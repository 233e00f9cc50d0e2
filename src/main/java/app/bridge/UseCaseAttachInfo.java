package app.bridge;

import java.util.List;

/** One use case's configs plus whether it is attached to and active on the camera. */
public class UseCaseAttachInfo {
    public final SessionConfig sessionConfig;
    public final CameraSetting useCaseConfig;
    public final StreamSpec streamSpec;
    public final List captureTypes;
    public boolean attached;
    public boolean active;

    public UseCaseAttachInfo(SessionConfig sessionConfig, CameraSetting useCaseConfig, StreamSpec streamSpec, List captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }
}
