/*
 * A closeable destination that takes whole byte arrays per write.
 */
package sinks;

import java.io.Closeable;
import java.io.IOException;

public interface Sink extends Closeable {
    void write(byte[] data) throws IOException;
}
