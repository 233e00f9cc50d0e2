/*
 * Scans an OpenType table directory for the 'meta' table and returns a buffer view over that table
 * alone.
 */
package app.util;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Finds the emoji metadata ('meta' table) in an OpenType font. */
public final class MetadataReader {
    private static final int META_TAG = 0x6d657461;

    public static ByteBuffer read(ByteBuffer font) throws IOException {
        // A duplicate lets position and limit change without moving the caller's buffer.
        ByteBuffer buffer = font.duplicate();
        // The table count is read as an unsigned 16-bit value at offset 4.
        int tables = buffer.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            // Records follow the 12-byte header, 16 bytes each, with the offset at +8 and the
            // length at +12; for i = 2 the record starts at 12 + 32 = 44, and a record past the
            // limit ends the scan.
            int record = 12 + 16 * i;
            if (record + 16 > buffer.limit()) {
                break;
            }
            if (buffer.getInt(record) == META_TAG) {
                int offset = buffer.getInt(record + 8);
                buffer.position(offset);
                buffer.limit(offset + buffer.getInt(record + 12));
                return buffer.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
