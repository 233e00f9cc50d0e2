package buffers;

/** Sizes the buffers that output streams start with. */
public final class BufferPool {
    public final int chunkSize;

    public BufferPool(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
