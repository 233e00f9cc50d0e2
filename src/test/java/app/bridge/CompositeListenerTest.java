/*
 * Checks that CompositeListener passes each capture callback to its listeners in list order, and
 * that a NoOpCaptureCallback listener gets none of them, even one that overrides a.
 */
package app.bridge;

import static org.junit.Assert.*;

import B.*;
import java.util.*;
import org.junit.Test;

public class CompositeListenerTest {
    List<String> log = new ArrayList<>();

    class Rec extends CameraCaptureCallback {
        public void a(int i) { log.add("a" + i); }
        public void onCaptureCompleted(int i, CameraCaptureResult v) { log.add("b" + i); }
        public void onCaptureFailed(int i, CameraCaptureFailure r) { log.add("c" + i); }
        /**
         * Logs the second argument, so d(4, 5) records d5.
         */
        public void d(int i, int v) { log.add("d" + v); }
        public void e(int i) { log.add("e" + i); }
    }

    @Test public void forwardsToEachSkippingNoop() {
        CompositeListener c = new CompositeListener(List.of(new Rec(), new NoOpCaptureCallback() { public void a(int i) { log.add("q"); } }, new Rec()));
        c.a(1); c.onCaptureCompleted(2, null); c.onCaptureFailed(3, null); c.d(4, 5); c.e(6);
        // Each call shows up twice, once per Rec, and there is no q, so the no-op listener between
        // them was skipped.
        assertEquals("[a1, a1, b2, b2, c3, c3, d5, d5, e6, e6]", log.toString());
    }
}
