package core;

import android.util.Size;
import android.view.Surface;

import app.camera.TransformationInfoListener;
import app.camera.TransformInfo;
import app.function.Consumer;

import java.util.concurrent.Executor;

/**
 * A request for one surface of a given resolution (z.s0_2). It is serviced once: by the first
 * provideSurface or willNotProvideSurface. The provider's result listener hears a RESULT_ code.
 */
public class SurfaceRequest {
    public static final int RESULT_USED = 0, RESULT_ALREADY_PROVIDED = 3;

    public final Size resolution;
    public final boolean primary;
    public DynamicRange dynamicRange = DynamicRange.STANDARD;
    public Surface surface;
    /** Completed when the request is done with (e.g. cancelled before a surface came). */
    public final app.concurrent.Callback requestDone = new app.concurrent.Callback(new app.concurrent.CompleterFuture());
    /** The camera that asked for the surface. */
    public bridge.CameraHandle camera;
    private boolean serviced;
    private Executor resultExecutor, transformExecutor;
    private Consumer resultListener;
    private TransformationInfoListener transformListener;
    private TransformInfo transformInfo;

    public SurfaceRequest(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.primary = primary;
    }

    public synchronized boolean isServiced() {
        return serviced;
    }

    /** Hands the surface over; a request already serviced refuses it at once with RESULT_ALREADY_PROVIDED. */
    public void provideSurface(Surface surface, Executor executor, Consumer listener) {
        synchronized (this) {
            if (!serviced) {
                serviced = true;
                this.surface = surface;
                resultExecutor = executor;
                resultListener = listener;
                return;
            }
        }
        executor.execute(() -> listener.accept(RESULT_ALREADY_PROVIDED));
    }

    /** Services the request without a surface; false if it was already serviced. */
    public synchronized boolean willNotProvideSurface() {
        if (serviced) {
            return false;
        }
        serviced = true;
        return true;
    }

    /** The camera is done with the surface: the provider hears RESULT_USED and may release it. */
    public void releaseSurface() {
        Consumer listener;
        synchronized (this) {
            listener = resultListener;
            resultListener = null;
        }
        if (listener != null) {
            resultExecutor.execute(() -> listener.accept(RESULT_USED));
        }
    }

    /** Registers the transformation-info listener; it hears the latest info at once and every later one. */
    public void setTransformationInfoListener(Executor executor, TransformationInfoListener listener) {
        TransformInfo info;
        synchronized (this) {
            transformExecutor = executor;
            transformListener = listener;
            info = transformInfo;
        }
        if (info != null) {
            executor.execute(() -> listener.onTransformChanged(info));
        }
    }

    public synchronized void clearTransformListener() {
        transformExecutor = null;
        transformListener = null;
    }

    public void updateTransformInfo(TransformInfo info) {
        TransformationInfoListener listener;
        synchronized (this) {
            transformInfo = info;
            listener = transformListener;
        }
        if (listener != null) {
            transformExecutor.execute(() -> listener.onTransformChanged(info));
        }
    }
}
