/*
 * Holds images and capture-result callbacks keyed by timestamp under one lock, and moves each pair
 * with equal keys into matched. addImage files an image, then runs matchResults; once closed, new
 * images are ignored.
 */
package app.camera;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Pairs images with the capture results of the same timestamp. Unmatched images and results wait
 * until their partner arrives or the reader is closed.
 */
public class ImageResultMatcher {
    public final Object lock = new Object();
    public boolean closed;
    public final Map<Long, TransformingCaptureCallback> pendingResults = new HashMap<>();
    public final Map<Long, Object> pendingImages = new HashMap<>();
    public final List<Pair<Object, TransformingCaptureCallback>> matched = new ArrayList<>();

    public void addImage(long timestamp, Object image) {
        synchronized (lock) {
            if (!closed) {
                pendingImages.put(timestamp, image);
                // matchResults takes the same lock again; Java monitors are reentrant, so this
                // nested call does not block.
                matchResults();
            }
        }
    }

    public void matchResults() {
        synchronized (lock) {
            Iterator<Map.Entry<Long, TransformingCaptureCallback>> it = pendingResults.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, TransformingCaptureCallback> entry = it.next();
                // remove both finds and claims the image, so an image pairs at most once; e.g. a
                // result and an image at 100 become one pair, while an image at 101 stays pending.
                Object image = pendingImages.remove(entry.getKey());
                if (image != null) {
                    matched.add(new Pair<>(image, entry.getValue()));
                    // Iterator.remove is the permitted way to drop the result while iterating the
                    // map.
                    it.remove();
                }
            }
        }
    }
}
