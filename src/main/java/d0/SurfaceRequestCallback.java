package d0;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import core.CaptureRequestConfig;

/**
 * Surface holder callback of a SurfaceView preview. Y is the pending request, X its size, a0 its
 * listener, c0 whether the surface was provided, d0 whether the next request is to be cancelled.
 */
public class SurfaceRequestCallback implements SurfaceHolder.Callback {
    public final Host e0 = new Host();
    public CaptureRequestConfig Y;
    public B.SurfaceNotInUseListener a0;
    public Size X;
    public boolean c0;
    public boolean d0;
    public Size surfaceSize;

    public SurfaceRequestCallback(SurfaceView view) {
        e0.e = view;
    }

    /** Drops the request still waiting for a surface. */
    public void a() {
        if (Y != null && !c0) {
            Y.willNotProvideSurface();
        }
        Y = null;
    }

    /** Provides the surface when it exists and has the requested size. */
    public boolean b() {
        Surface surface = e0.e.getHolder().getSurface();
        if (c0 || Y == null || X == null || surface == null || !surface.isValid() || !X.equals(surfaceSize)) {
            return false;
        }
        B.SurfaceNotInUseListener listener = a0;
        Y.provideSurface(surface, app.util.MainExecutor.direct(), result -> listener.run());
        c0 = true;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /** A surface of the new size may now be provided. */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceSize = new Size(width, height);
        b();
    }

    /** The provided surface is gone; the request is told it was used. */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (c0 && Y != null) {
            Y.releaseSurface();
        }
        c0 = false;
    }

    public static final class Host {
        public SurfaceView e;
    }
}
