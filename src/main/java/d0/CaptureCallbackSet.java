package d0;

import android.util.ArrayMap;

import java.util.HashSet;

/** Session capture callbacks of a camera control (b) and the executor of each (CaptureCallbackSet). */
public class CaptureCallbackSet {
    public final HashSet callbacks = new HashSet();
    public final ArrayMap executors = new ArrayMap();
}
