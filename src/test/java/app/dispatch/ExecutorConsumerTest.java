/*
 * Checks how ExecutorConsumer routes an InputPacket into a ProcessingNode. Kind 0 queues main
 * processing and kind 1 queues postview processing on the node's executor, while packets whose
 * tracker is aborted are closed instead. An unknown kind such as 7 also writes one log line under
 * the ProcessingNode tag.
 */
package app.dispatch;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExecutorConsumerTest {
    int closed;

    /**
     * Each packet's close action bumps closed, so the final count of 2 shows exactly the two
     * aborted packets were dropped rather than queued.
     */
    InputPacket p(boolean aborted) {
        InputPacket p = new InputPacket(new ProcessingRequest(), () -> closed++);
        p.request.tracker.aborted = aborted;
        return p;
    }

    @Test public void queuesOrClosesByKind() {
        List<Runnable> q = new ArrayList<>();
        ProcessingNode n = new ProcessingNode(q::add);
        InputPacket main = p(false), post = p(false);
        new ExecutorConsumer(n, 0).accept(main);
        new ExecutorConsumer(n, 1).accept(post);
        new ExecutorConsumer(n, 0).accept(p(true));
        assertTrue(ShadowLog.getLogsForTag("ProcessingNode").isEmpty());
        new ExecutorConsumer(n, 7).accept(p(true));
        assertEquals(1, ShadowLog.getLogsForTag("ProcessingNode").size());
        assertEquals(2, closed);
        q.forEach(Runnable::run);
        assertEquals(List.of(main), n.processed);
        assertEquals(List.of(post), n.processedPostviews);
    }
}
