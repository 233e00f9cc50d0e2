package adapter;

import bridge.MapEntry;
import com.facebook.react.bridge.ReadableMap;

/** A JS map seen as a MapEntry; kind tells which source it came from. */
public final class ValueAdapter implements MapEntry {
    public final int kind;
    public final ReadableMap map;

    public ValueAdapter(int kind, ReadableMap map) {
        this.kind = kind;
        this.map = map;
    }
}
