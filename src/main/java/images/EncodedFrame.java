package images;

import android.graphics.ColorSpace;
import refs.SharedRef;

/** Encoded image bytes (a byte[] behind a SharedRef) with their format and parsed size. */
public final class EncodedFrame {
    public final SharedRef bytesRef;
    public String format;
    public ColorSpace colorSpace;
    /** Encoded size in bytes, -1 until parsed. */
    public int size = -1;

    public EncodedFrame(SharedRef bytesRef) {
        this.bytesRef = bytesRef;
    }

    public void parseMetadata() {
        size = ((byte[]) bytesRef.get()).length;
    }

    public void ensureMetadata() {
        if (size < 0) {
            parseMetadata();
        }
    }

    public void close() {
        SharedRef.closeSafely(bytesRef);
    }

    public static boolean isValid(EncodedFrame frame) {
        return frame != null && frame.bytesRef != null && frame.bytesRef.isValid();
    }

    /** A new frame on a clone of the bytes, or null when the frame is closed. */
    public static EncodedFrame cloneOrNull(EncodedFrame frame) {
        SharedRef ref = frame == null ? null : SharedRef.cloneOrNull(frame.bytesRef);
        if (ref == null) {
            return null;
        }
        EncodedFrame copy = new EncodedFrame(ref);
        copy.format = frame.format;
        copy.colorSpace = frame.colorSpace;
        copy.size = frame.size;
        return copy;
    }

    public static void closeSafely(EncodedFrame frame) {
        if (frame != null) {
            frame.close();
        }
    }
}
