package app.camera;

/** Listens for the transformation info of a surface request. */
public interface TransformationInfoListener {
    void onTransformChanged(TransformInfo info);
}
