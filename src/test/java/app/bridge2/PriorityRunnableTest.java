/*
 * Checks how each PriorityRunnable case changes the calling thread's priority and what it logs.
 */
package app.bridge2;

import static android.os.Process.*;
import static org.junit.Assert.*;

import com.facebook.react.bridge.ReactMarker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PriorityRunnableTest {
    /**
     * Starts from background priority each time, so a case that leaves the priority alone reads
     * back as background.
     */
    int run(int kind) {
        setThreadPriority(THREAD_PRIORITY_BACKGROUND);
        new PriorityRunnable(kind).run();
        return getThreadPriority(myTid());
    }

    @Test public void eachKind() {
        ReactMarker.logged.clear();
        assertEquals(THREAD_PRIORITY_DEFAULT, run(1));
        assertEquals(THREAD_PRIORITY_BACKGROUND, run(2));
        assertEquals(THREAD_PRIORITY_BACKGROUND, run(3));
        assertTrue(ReactMarker.logged.isEmpty());
        // Cases 1 to 3 log no React marker and write one log line under this tag in all.
        assertEquals(1, ShadowLog.getLogsForTag("Camera2CapturePipeline").size());
        // Case 0 restores the default priority and logs the js_default priority-change marker.
        assertEquals(THREAD_PRIORITY_DEFAULT, run(0));
        assertEquals("[CHANGE_THREAD_PRIORITY:js_default]", ReactMarker.logged.toString());
    }
}
