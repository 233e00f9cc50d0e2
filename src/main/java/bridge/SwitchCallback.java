package bridge;

import app.camera.ListenerRegistry;
import app.camera.TransformInfo;
import app.compat.multi.MultiDelegate;
import preview.PreviewView;
import preview.SurfaceRequestListener;

/**
 * Preview callbacks. Kind 8 (a camera, b request) listens for the request's transformation info
 * and lays the preview out again. Kind 9 (a listener, b camera) runs when the surface is done and
 * drops the camera-state listener.
 */
public final class SwitchCallback implements ListenerRegistry, B.SurfaceNotInUseListener {
    private final MultiDelegate owner;
    private final Object a;
    private final Object b;

    public SwitchCallback(Object owner, Object a, Object b, int kind) {
        this.owner = (MultiDelegate) owner;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onTransformChanged(TransformInfo info) {
        ((PreviewView) owner.target).requestLayout();
    }

    @Override
    public void run() {
        ((PreviewView) owner.target).g0.compareAndSet((SurfaceRequestListener) a, null);
        ((CameraHandle) b).getStateSource().removeObserver((SurfaceRequestListener) a);
    }
}
