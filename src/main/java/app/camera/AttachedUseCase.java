package app.camera;

import app.bridge.ListenerBinding;

/** A use case attached to the camera, with the session config its callbacks live in. */
public class AttachedUseCase {
    public final ListenerBinding sessionConfig;

    public AttachedUseCase(ListenerBinding sessionConfig) {
        this.sessionConfig = sessionConfig;
    }
}
