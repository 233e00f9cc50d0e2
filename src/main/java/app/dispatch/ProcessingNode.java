package app.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Processes captured images on its executor; keeps the packets it has processed, by edge. */
public class ProcessingNode {
    public final Executor executor;
    public final List<InputPacket> processed = new ArrayList<>();
    public final List<InputPacket> processedPostviews = new ArrayList<>();

    public ProcessingNode(Executor executor) {
        this.executor = executor;
    }

    public synchronized void process(InputPacket packet) {
        processed.add(packet);
    }

    public synchronized void processPostview(InputPacket packet) {
        processedPostviews.add(packet);
    }
}
