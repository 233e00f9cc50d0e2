/*
 * Robolectric tests for CallbackDispatcher, which is built from an int kind and a target. They
 * cover waiting on capture results for autofocus with a timeout, draining an image reader into a
 * ZslControl or a LatestImageHolder, turning Android permission results into WebView grants,
 * committing IME content to a view, and ordering sizes against a requested size.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.webkit.PermissionRequest;

import app.future.CancelableFuture;
import app.util.CallbackFutures;
import camera.CameraControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    /**
     * Runnable::run as the executor runs each posted task inline on the calling thread.
     */
    private final CameraControl control = new CameraControl(Runnable::run);

    /**
     * Kind 1 over a CapturePipeline that has its own scheduler thread for the timer and a timeout
     * in nanoseconds; apply(true) starts the wait.
     */
    private CancelableFuture wait3A(long nanos) {
        return new CallbackDispatcher(1, new s.CapturePipeline(control, Executors.newSingleThreadScheduledExecutor(), nanos)).apply(true);
    }

    private static TotalCaptureResult af(int state) {
        return TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_STATE, state).build();
    }

    @Test
    public void waitsFor3A() throws Exception {
        CancelableFuture f = wait3A(TimeUnit.SECONDS.toNanos(5));
        // ACTIVE_SCAN must leave the future pending. The later FOCUSED_LOCKED result then
        // completes it with that same object and removes the listener.
        control.onCaptureResult(af(CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN));
        assertFalse(f.isDone());
        TotalCaptureResult done = af(CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        control.onCaptureResult(done);
        assertSame(done, f.get());
        assertTrue(control.resultListeners.isEmpty());
    }

    @Test
    public void threeATimeout() throws Exception {
        // 1,500,000 ns is 1.5 ms, so the timeout fires long before the two-second get limit and
        // yields null.
        assertNull(wait3A(1_500_000).get(2, TimeUnit.SECONDS));
        // The input is cancelled just after the result is set, on the timer's thread.
        for (int i = 0; i < 100 && !control.resultListeners.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // Up to 100 sleeps of 10 ms give the timer thread about one second before this check runs.
        assertTrue(control.resultListeners.isEmpty());
        // A null pipeline with a null argument must still complete with null.
        assertNull(new CallbackDispatcher(1, null).apply(null).get());
        // Kind 15 over the control must bump sessionUpdates exactly once.
        CallbackFutures.from(new CallbackDispatcher(15, control)).get();
        assertEquals(1, control.sessionUpdates);
    }

    @Test
    public void imageReaders() {
        B.QueuedImageReader reader = new B.QueuedImageReader();
        z.AndroidImageProxy old = new z.AndroidImageProxy(null), latest = new z.AndroidImageProxy(null);
        reader.images.addAll(Arrays.asList(old, latest));
        s.ZslControl zsl = new s.ZslControl(2);
        // Kind 22 must close the older image and leave the newest one last in the ZslControl
        // buffer.
        new CallbackDispatcher(22, zsl).onImageAvailable(reader);
        assertTrue(old.closed && zsl.imageBuffer.images.peekLast() == latest);
        z.LatestImageHolder analysis = new z.LatestImageHolder();
        // One kind-3 call must leave imageCount at 1.
        new CallbackDispatcher(3, analysis).onImageAvailable(reader);
        assertEquals(1, analysis.imageCount);
    }

    @Test
    public void webPermissions() {
        Q5.WebPermissionHelper helper = new Q5.WebPermissionHelper(Robolectric.buildActivity(Activity.class).get());
        String[][] granted = new String[1][];
        helper.permissionRequest = new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return null; }
            public void grant(String[] r) { granted[0] = r; }
            public void deny() { }
        };
        helper.grantedResources = new ArrayList();
        // CAMERA is granted (0) and RECORD_AUDIO denied (-1), so the WebView request gets only
        // VIDEO_CAPTURE.
        assertTrue(new CallbackDispatcher(0, helper).onRequestPermissionsResult(1,
                new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, new int[] {0, -1}));
        assertArrayEquals(new String[] {"android.webkit.resource.VIDEO_CAPTURE"}, granted[0]);
    }

    @Test
    public void imeCommit() {
        View view = new View(RuntimeEnvironment.getApplication());
        q2.q_2 info = new q2.q_2(new H0.InputContentInfoImpl() {
            public Uri getContentUri() { return Uri.parse("content://a/1"); }
            public ClipDescription getDescription() { return new ClipDescription("i", new String[] {"image/png"}); }
            public Uri getLinkUri() { return null; }
            public Object unwrap() { return null; }
            public void requestPermission() { throw new SecurityException(); }
        });
        ArrayList<Uri> got = new ArrayList<>();
        // The listener consumes its first payload by returning null and hands back later ones, so
        // the third commit reports false.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, c) -> {
            got.add(c.getClip().getItemAt(0).getUri());
            return got.size() == 1 ? null : c;
        });
        assertTrue(new CallbackDispatcher(0, view).onCommitContent(info, 0, null));
        // A commit with flags 1 must return false without reaching the listener, which is why got
        // ends with only two URIs.
        assertFalse(new CallbackDispatcher(0, view).onCommitContent(info, 1, null));
        assertFalse(new CallbackDispatcher(0, view).onCommitContent(info, 0, null));
        assertEquals(Arrays.asList(Uri.parse("content://a/1"), Uri.parse("content://a/1")), got);
    }

    @Test
    public void sortsSizes() {
        ArrayList sizes = new ArrayList(Arrays.asList(new Size(100, 100), new Size(40, 40), new Size(50, 32)));
        // 50x32, 40x40 and the 64x25 request all have area 1600, so the expected order cannot come
        // from area alone.
        assertEquals(Arrays.asList(new Size(50, 32), new Size(40, 40), new Size(100, 100)),
                new CallbackDispatcher(0, new Size(64, 25)).sortByRequestedSize(sizes));
    }
}
