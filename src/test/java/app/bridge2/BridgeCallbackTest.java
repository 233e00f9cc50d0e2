/*
 * Checks that invoking a BridgeCallback runs its ListenerHost's runnable exactly once.
 */
package app.bridge2;

import static org.junit.Assert.*;

import org.junit.Test;

public class BridgeCallbackTest {
    @Test public void invokeReachesTheHost() {
        int[] calls = new int[1];
        new BridgeCallback(new ListenerHost(null, () -> calls[0]++)).invoke();
        assertEquals(1, calls[0]);
    }
}
