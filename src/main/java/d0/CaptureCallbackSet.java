package d0;

import android.util.ArrayMap;

import java.util.HashSet;

/** Session capture callbacks of a camera control (callbacks) and the executor of each (executors). */
public class CaptureCallbackSet {
    public final HashSet callbacks = new HashSet();
    public final ArrayMap executors = new ArrayMap();
}
