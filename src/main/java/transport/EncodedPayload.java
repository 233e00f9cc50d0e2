/*
 * Pairs event bytes with their Encoding, and rejects a null for either with NullPointerException.
 */
package transport;

import encoding.Encoding;

/** Event bytes and the encoding they are in. */
public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException("encoding and bytes are required");
        }
        this.encoding = encoding;
        // The array is kept as given, not copied, so later writes to it show through.
        this.bytes = bytes;
    }
}
