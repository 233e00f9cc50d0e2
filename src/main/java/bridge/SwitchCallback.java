package bridge;

import app.camera.TransformationInfoListener;
import app.camera.TransformInfo;
import app.compat.multi.MultiDelegate;
import preview.PreviewView;
import preview.SurfaceRequestListener;

/**
 * Preview callbacks. Kind 8 (first the camera, second the request) listens for the request's
 * transformation info and lays the preview out again. Kind 9 (first the listener, second the
 * camera) runs when the surface is done and drops the camera-state listener.
 */
public final class SwitchCallback implements TransformationInfoListener, B.SurfaceNotInUseListener {
    private final MultiDelegate owner;
    private final Object first;
    private final Object second;

    public SwitchCallback(Object owner, Object first, Object second, int kind) {
        this.owner = (MultiDelegate) owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onTransformChanged(TransformInfo info) {
        ((PreviewView) owner.target).requestLayout();
    }

    @Override
    public void run() {
        ((PreviewView) owner.target).activeListener.compareAndSet((SurfaceRequestListener) first, null);
        ((CameraHandle) second).getStateSource().removeObserver((SurfaceRequestListener) first);
    }
}
