/*
 * Keeps released bitmaps in buckets keyed by allocation byte count. get lends from the smallest
 * bucket whose key is at least the requested size, or creates a new bitmap when no bucket
 * qualifies.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.pool.Pool;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.TreeMap;

/** Reuses released bitmaps by allocation size; the smallest one that fits is lent first. */
public class BitmapPool implements Pool {
    private final TreeMap<Integer, ArrayDeque<Bitmap>> free = new TreeMap<>();

    @Override
    public synchronized Object get(int sizeInBytes) {
        // With buckets of 4096 and 8192 bytes, a request for 5000 gets an 8192-byte bitmap, which
        // is larger than asked.
        Map.Entry<Integer, ArrayDeque<Bitmap>> bucket = free.ceilingEntry(sizeInBytes);
        if (bucket == null) {
            return Bitmap.createBitmap(1, sizeInBytes, Bitmap.Config.ALPHA_8);
        }
        Bitmap bitmap = bucket.getValue().poll();
        // Empty buckets are removed, so ceilingEntry never returns an empty deque and poll never
        // yields null.
        if (bucket.getValue().isEmpty()) {
            free.remove(bucket.getKey());
        }
        return bitmap;
    }

    @Override
    public synchronized void release(Object value) {
        Bitmap bitmap = (Bitmap) value;
        if (!bitmap.isRecycled()) {
            free.computeIfAbsent(bitmap.getAllocationByteCount(), size -> new ArrayDeque<>()).push(bitmap);
        }
    }
}
