/*
 * Checks that CameraId equality and hash code depend on both the id string and the CameraConfig
 * value.
 */
package app.camera;

import static org.junit.Assert.*;

import app.bridge.CameraConfig;
import org.junit.Test;

public class CameraIdTest {
    @Test public void cameraIdEquality() {
        CameraId a = new CameraId("0", new CameraConfig(5));
        assertEquals(a, new CameraId("0", new CameraConfig(5)));
        assertEquals(a.hashCode(), new CameraId("0", new CameraConfig(5)).hashCode());
        assertNotEquals(a, new CameraId("1", new CameraConfig(5)));
        // Same id with a different config value (5 vs 6) must not be equal.
        assertNotEquals(a, new CameraId("0", new CameraConfig(6)));
    }
}
