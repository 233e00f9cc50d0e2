package app.dispatch;

import app.function.Consumer;
import app.support.Logger;

import java.util.concurrent.Executor;

/**
 * Receives input packets and queues their processing on the owner's executor.
 */
public final class ExecutorConsumer implements Consumer {
    public final int kind;
    public final ProcessingNode owner;

    public ExecutorConsumer(ProcessingNode s_, int subtype) {
        kind = subtype;
        owner = s_;
    }

    @Override
    public final void accept(final Object o1) {
        try {
            int kind = this.kind;
            InputPacket packet = (InputPacket) o1;
            switch (kind) {
                case 0:
                    {
                        ProcessingNode b = owner;
                        b.getClass();
                        // Aborted requests close the image here, so it is never processed.
                        if (packet.request.tracker.aborted) {
                            packet.image.close();
                        } else {
                            // kind 0 queues task type 1. Any other kind queues type 0 and logs
                            // when it drops an aborted postview image.
                            ProcessingTask task = new ProcessingTask(b, packet, 1);
                            ((Executor) b.executor).execute(task);
                        }
                        return;
                    }
                default:
                    {
                        ProcessingNode a = owner;
                        a.getClass();
                        if (packet.request.tracker.aborted) {
                            Logger.warn("ProcessingNode", "The postview image is closed due to request aborted");
                            packet.image.close();
                        } else {
                            ProcessingTask task = new ProcessingTask(a, packet, 0);
                            ((Executor) a.executor).execute(task);
                        }
                        return;
                    }
            }
        } catch (Throwable tt) {
            // Rethrown unchanged, so checked throwables leave accept without being wrapped.
            throw rethrow(tt);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
