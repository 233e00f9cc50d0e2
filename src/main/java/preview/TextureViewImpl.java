package preview;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import app.bridge.CallbackDispatcher;
import app.concurrent.Callback;
import app.dispatch.DispatchAdapter;
import app.future.CancelableFuture;
import app.util.CallbackFutures;
import app.util.MainExecutor;
import bridge.SwitchCallback;
import core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * TextureView preview implementation: the surface request is served once the view's texture is
 * available (DispatchAdapter kind 7); nextFrameCompleter waits for the next frame.
 */
public final class TextureViewImpl extends SurfaceProvider implements TextureView.SurfaceTextureListener {
    /** Whether the texture surface was already released. */
    public boolean surfaceReleased;
    public AtomicReference nextFrameCompleter;
    public SurfaceTexture surfaceTexture;

    public TextureViewImpl(PreviewView parent, FrameListener frameListener) {
        super(parent, frameListener);
        TextureView view = new TextureView(parent.getContext());
        view.setSurfaceTextureListener(this);
        parent.removeAllViews();
        parent.addView(view);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request, SwitchCallback onDone) {
        super.onSurfaceRequested(request, onDone);
        provideSurface();
    }

    /** Hands a surface over the texture to the pending request; onDone runs once it is released. */
    private void provideSurface() {
        if (surfaceTexture == null || surfaceRequest == null) {
            return;
        }
        Surface surface = new Surface(surfaceTexture);
        SwitchCallback done = onDone;
        CallbackFutures.from(new DispatchAdapter(this, 7, surface)).addListener(() -> {
            surface.release();
            done.run();
        }, MainExecutor.mainThread());
        surfaceRequest = null;
    }

    /** A future that completes on the next frame update. */
    public CancelableFuture waitForNextFrame() {
        return CallbackFutures.from(new CallbackDispatcher(13, this));
    }

    public void onFrameUpdate() {
        Callback waiting = (Callback) nextFrameCompleter.getAndSet(null);
        if (waiting != null) {
            waiting.set(null);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surfaceTexture = texture;
        provideSurface();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        onFrameUpdate();
    }
}
