/*
 * Checks that InitializationCallback resolves its Promise with one map per adapter status, and
 * with an empty array when there are no adapters.
 */
package app.ads;

import static org.junit.Assert.*;

import com.facebook.react.bridge.*;
import com.google.android.gms.ads.initialization.*;
import java.util.*;
import org.junit.Test;

public class InitializationCallbackTest {
    @Test public void resolvesOneMapPerAdapterOrEmpty() {
        Map<String, AdapterStatus> m = new TreeMap<>();
        m.put("a", new AdapterStatus(AdapterStatus.State.READY, "ok"));
        m.put("b", new AdapterStatus(AdapterStatus.State.NOT_READY, "no"));
        Promise p = new Promise();
        new InitializationCallback(p).onInitializationComplete(new InitializationStatus(m));
        ReadableArray r = (ReadableArray) p.value;
        // READY maps to state 1 and NOT_READY to 0, and the TreeMap keeps "a" before "b" so the
        // indices are fixed.
        assertEquals("{name=a, state=1, description=ok}{name=b, state=0, description=no}", "" + r.getMap(0).values + r.getMap(1).values);
        // The same Promise is reused, so the size check sees the value from the second resolution.
        new InitializationCallback(p).onInitializationComplete(new InitializationStatus(Map.of()));
        assertEquals(0, ((ReadableArray) p.value).size());
    }
}
