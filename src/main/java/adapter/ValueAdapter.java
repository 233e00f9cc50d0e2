package adapter;

import bridge.MapEntry;
import com.facebook.react.bridge.ReadableMap;

/** A JS map seen as a MapEntry. */
public final class ValueAdapter implements MapEntry {
    public final ReadableMap map;

    public ValueAdapter(int kind, ReadableMap map) {
        this.map = map;
    }
}
