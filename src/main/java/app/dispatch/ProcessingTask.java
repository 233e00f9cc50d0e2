package app.dispatch;

/** Processes one packet on a node: type 1 is the main image edge, any other type the postview edge. */
public final class ProcessingTask implements Runnable {
    public final ProcessingNode node;
    public final InputPacket packet;
    public final int type;

    public ProcessingTask(ProcessingNode node, InputPacket packet, int type) {
        this.node = node;
        this.packet = packet;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            node.process(packet);
        } else {
            node.processPostview(packet);
        }
    }
}
