/*
 * Copies an input stream into memory 8192 bytes at a time until read returns -1, then stores the
 * collected bytes on the target.
 */
package app.decode;

import app.target.DecodeTarget;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a whole stream into the target. */
public class StreamDecoder {
    public void decode(InputStream stream, DecodeTarget target) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read may fill less than the whole buffer, so only the first n bytes of each read are
        // written.
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        target.data = out.toByteArray();
    }
}
