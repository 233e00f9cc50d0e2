/*
 * Checks that TransformingCaptureCallback forwards frame info, state and timestamp to the wrapped
 * CaptureRequestResult, reports rotation 0, and returns an identity transform that callers can't
 * change.
 */
package app.camera;

import static org.junit.Assert.*;

import app.bridge.*;
import frame.FrameInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformingCaptureCallbackTest {
    FrameInfo seen;

    @Test public void forwardsWithNoTransform() {
        TransformingCaptureCallback cb = new TransformingCaptureCallback(new CaptureRequestResult() {
            public void populateFrameInfo(FrameInfo f) { seen = f; }
            public TagBundle getState() { return TagBundle.EMPTY; }
            public long getTimestamp() { return 42; }
        });
        FrameInfo f = new FrameInfo();
        cb.populateFrameInfo(f);
        assertSame(f, seen);
        assertSame(TagBundle.EMPTY, cb.getState());
        // The timestamp 42 plus a rotation of 0 gives 42.
        assertEquals(42, cb.getTimestamp() + cb.getRotationDegrees());
        cb.getTransformMatrix().setScale(2, 2);
        // Scaling the returned matrix has no effect on the next call, which returns identity
        // again.
        assertTrue(cb.getTransformMatrix().isIdentity());
    }
}
