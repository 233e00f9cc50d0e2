/*
 * Byte output stream whose initial capacity is the pool's chunk size; toBuffer returns a copy of
 * the bytes.
 */
package buffers;

import java.io.ByteArrayOutputStream;

public final class BufferOutputStream extends ByteArrayOutputStream {
    public BufferOutputStream(BufferPool pool) {
        super(pool.chunkSize);
    }

    public byte[] toBuffer() {
        return toByteArray();
    }
}
