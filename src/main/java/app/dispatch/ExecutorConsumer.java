/*
 * Receives an input packet and either drops it or schedules processing on the owning node's
 * executor. If the packet's request tracker is already aborted, the packet's image is closed at
 * once. Otherwise a processing task is queued. Kind 0 queues a task of kind 1 without logging.
 * Every other kind logs a warning when it drops a postview image, and queues a task of kind 0.
 */
package app.dispatch;

import app.function.Consumer;
import app.support.Logger;

public final class ExecutorConsumer implements Consumer {
    public final int kind;
    public final ProcessingNode owner;

    public ExecutorConsumer(ProcessingNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object input) {
        try {
            InputPacket packet = (InputPacket) input;
            switch (kind) {
                case 0:
                    {
                        ProcessingNode node = owner;
                        node.getClass();
                        // Checking the abort flag before queuing means an aborted request's image
                        // is released now, instead of being held until a queued task would run.
                        if (packet.request.tracker.aborted) {
                            packet.image.close();
                        } else {
                            ProcessingTask task = new ProcessingTask(node, packet, 1);
                            node.executor.execute(task);
                        }
                        return;
                    }
                default:
                    {
                        ProcessingNode node = owner;
                        node.getClass();
                        if (packet.request.tracker.aborted) {
                            Logger.warn("ProcessingNode", "The postview image is closed due to request aborted");
                            packet.image.close();
                        } else {
                            ProcessingTask task = new ProcessingTask(node, packet, 0);
                            node.executor.execute(task);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
