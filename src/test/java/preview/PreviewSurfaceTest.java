/*
 * Tests how PreviewView serves a SurfaceRequest handed over by MultiDelegate.attachSurface, once
 * the view sits in a live activity. With viewfinderParams.compatible false the child is a
 * SurfaceView whose holder HolderShadow replaces; with it true the child is a TextureView. Tests
 * fire holder or texture callbacks by hand, idle the main looper, and check when the request is
 * serviced and when the active listener is dropped. A last test checks that a GL output surface
 * asked to close is removed from both the processor and the renderer.
 */
package preview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import app.compat.multi.MultiDelegate;
import app.dispatch.TaskRunner;
import app.future.CancelableFuture;
import bridge.CameraHandle;
import core.SurfaceRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class PreviewSurfaceTest {
    final PreviewView view = new PreviewView(Robolectric.buildActivity(Activity.class).setup().get());
    final CameraHandle camera = new CameraHandle("info");
    final SurfaceRequest request = new SurfaceRequest(new Size(640, 480), true);

    /** A SurfaceView whose holder has a valid surface and keeps the fixed size asked for. */
    @Implements(SurfaceView.class)
    public static class HolderShadow extends ShadowSurfaceView {
        final Surface surface = new Surface(new SurfaceTexture(0));
        Size fixedSize;
        /**
         * Records the size asked for so tests can check it, and returns the same surface on every
         * call.
         */
        final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public void setFixedSize(int width, int height) {
                fixedSize = new Size(width, height);
            }

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    private void attach(boolean compatible) {
        ((Activity) view.getContext()).setContentView(view);
        // The request needs a camera before attachSurface, and the looper is idled so work posted
        // to the main thread finishes before the asserts.
        view.viewfinderParams.compatible = compatible;
        request.camera = camera;
        new MultiDelegate(0, view).attachSurface(request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Attaches in SurfaceView mode and returns the shadow of child 0; it works only under the
     * HolderShadow config.
     */
    private HolderShadow surfaceViewShadow() {
        attach(false);
        return Shadow.extract(view.getChildAt(0));
    }

    @Test
    @Config(shadows = HolderShadow.class)
    public void surfaceViewWaitsForASurfaceOfTheRequestedSize() {
        HolderShadow shadow = surfaceViewShadow();
        assertEquals(new Size(640, 480), shadow.fixedSize);
        // A surface change to 320x240 does not match the requested 640x480, so the request stays
        // unserviced; only the matching size gives it the holder's surface.
        shadow.holder.emitSurfaceChanged(0, 320, 240);
        assertFalse(request.isServiced());
        shadow.holder.emitSurfaceChanged(0, 640, 480);
        assertSame(shadow.surface, request.surface);
    }

    @Test
    @Config(shadows = HolderShadow.class)
    public void releasedSurfaceDropsTheStateListener() {
        HolderShadow shadow = surfaceViewShadow();
        shadow.holder.emitSurfaceChanged(0, 640, 480);
        assertNotNull(view.activeListener.get());
        // Destroying the surface through every registered callback must clear the active listener.
        for (SurfaceHolder.Callback callback : shadow.holder.getCallbacks()) {
            callback.surfaceDestroyed(shadow.holder);
        }
        assertNull(view.activeListener.get());
        // With the listener gone, a later OPEN camera state must leave streamState unset.
        camera.getStateSource().post("OPEN");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.streamState.get());
    }

    @Test
    public void textureViewServesTheRequestAndWaitsForFrames() {
        attach(true);
        TextureView.SurfaceTextureListener listener = ((TextureView) view.getChildAt(0)).getSurfaceTextureListener();
        assertFalse(request.isServiced());
        SurfaceTexture texture = new SurfaceTexture(0);
        // The request stays unserviced until the texture becomes available.
        listener.onSurfaceTextureAvailable(texture, 640, 480);
        assertTrue(request.isServiced());
        // The future from waitForNextFrame must stay pending until the next
        // onSurfaceTextureUpdated call and complete on it.
        CancelableFuture nextFrame = new d0.PreviewStreamObserver((TextureViewImpl) view.implementation).textureView.waitForNextFrame();
        assertFalse(nextFrame.isDone());
        listener.onSurfaceTextureUpdated(texture);
        assertTrue(nextFrame.isDone());
        // Releasing the request's surface also clears the active listener, once the main looper
        // has idled.
        request.releaseSurface();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.activeListener.get());
    }

    @Test
    public void glOutputAskedToCloseReachesItsCloseConsumer() {
        GlRenderer renderer = new GlRenderer();
        renderer.init(1);
        SurfaceProcessor device = new SurfaceProcessor(new Handler(Looper.getMainLooper()), renderer);
        PreviewSurfaceProvider provider = new PreviewSurfaceProvider(new Surface(new SurfaceTexture(2)));
        // Running the task registers the provider's surface as an output of the processor.
        new TaskRunner(device, 17, provider).run();
        provider.requestClose();
        // Closing is not immediate: closed stays false until the main looper idles, and then the
        // processor and renderer output lists are both empty.
        assertFalse(provider.closed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(provider.closed && device.outputSurfaces.isEmpty() && renderer.outputSurfaces.isEmpty());
    }
}
