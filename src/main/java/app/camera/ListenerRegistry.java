package app.camera;

/** Listens for the transformation info of a surface request. */
public interface ListenerRegistry {
    void onTransformChanged(TransformInfo info);
}
