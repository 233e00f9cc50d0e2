/*
 * Wraps CameraCharacteristics so that each key is read from it at most once. get is synchronized,
 * so concurrent callers share one HashMap.
 */
package t;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

/** Camera characteristics with each value read once and cached. */
public class CameraCharacteristicsCache {
    public final CameraCharacteristics characteristics;
    private final Map<CameraCharacteristics.Key, Object> cache = new HashMap<>();

    public CameraCharacteristicsCache(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public synchronized Object get(CameraCharacteristics.Key key) {
        // This uses containsKey rather than a null check, so a key whose value is null is cached
        // too and never read again.
        if (!cache.containsKey(key)) {
            cache.put(key, characteristics.get(key));
        }
        return cache.get(key);
    }
}
