package d0;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import core.SurfaceRequest;

/**
 * Surface holder callback of a SurfaceView preview. request is the pending request, requestedSize
 * its size, surfaceReleaseListener its listener, surfaceProvided whether the surface was provided,
 * cancelNextRequest whether the next request is to be cancelled.
 */
public class SurfaceRequestCallback implements SurfaceHolder.Callback {
    public final Host host = new Host();
    public SurfaceRequest request;
    public B.SurfaceNotInUseListener surfaceReleaseListener;
    public Size requestedSize;
    public boolean surfaceProvided;
    public boolean cancelNextRequest;
    public Size surfaceSize;

    public SurfaceRequestCallback(SurfaceView view) {
        host.view = view;
    }

    /** Drops the request still waiting for a surface. */
    public void cancelPendingRequest() {
        if (request != null && !surfaceProvided) {
            request.willNotProvideSurface();
        }
        request = null;
    }

    /** Provides the surface when it exists and has the requested size. */
    public boolean tryToProvideSurface() {
        Surface surface = host.view.getHolder().getSurface();
        if (surfaceProvided || request == null || requestedSize == null || surface == null || !surface.isValid() || !requestedSize.equals(surfaceSize)) {
            return false;
        }
        B.SurfaceNotInUseListener listener = surfaceReleaseListener;
        request.provideSurface(surface, app.util.MainExecutor.direct(), result -> listener.run());
        surfaceProvided = true;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /** A surface of the new size may now be provided. */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceSize = new Size(width, height);
        tryToProvideSurface();
    }

    /** The provided surface is gone; the request is told it was used. */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceProvided && request != null) {
            request.releaseSurface();
        }
        surfaceProvided = false;
    }

    public static final class Host {
        public SurfaceView view;
    }
}
