/*
 * Checks that `copyOf` gives an equal ImmutableZoomState with the same hash code and that float
 * fields are compared bit by bit.
 */
package app.camera;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImmutableZoomStateTest {
    @Test public void copyOfAndBitEquality() {
        // The third constructor argument comes back as the minimum zoom ratio, as the next asserts
        // show.
        ImmutableZoomState s = new ImmutableZoomState(2f, 8f, 1f, .5f), c = ImmutableZoomState.copyOf(s);
        assertEquals(s, c);
        assertEquals(s.hashCode(), c.hashCode());
        assertEquals(1f, c.getMinZoomRatio(), 0f);
        // Bit-wise comparison makes NaN equal to NaN and makes 0f differ from -0f, the same way
        // `Float.equals` behaves.
        assertEquals(new ImmutableZoomState(Float.NaN, 1, 1, 0), new ImmutableZoomState(Float.NaN, 1, 1, 0));
        assertNotEquals(new ImmutableZoomState(1, 1, 1, 0f), new ImmutableZoomState(1, 1, 1, -0f));
    }
}
