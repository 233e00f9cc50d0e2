package quirk;

import android.os.Build;
import app.bridge.Module;

/** Emulators report encoder profiles their encoders do not honour, so none are used. */
public final class InvalidVideoProfilesQuirk implements Module {
    static boolean load() {
        return "ranchu".equals(Build.HARDWARE) || "goldfish".equals(Build.HARDWARE);
    }
}
