package quirk;

import app.compat.multi.MultiDelegate;
import java.util.ArrayList;

/** The quirks that apply to this device, as a MultiDelegate quirk list. */
public final class DeviceQuirks {
    public static MultiDelegate DELEGATE = new MultiDelegate(load());

    private DeviceQuirks() {}

    private static ArrayList load() {
        ArrayList quirks = new ArrayList();
        if (InvalidVideoProfilesQuirk.load()) {
            quirks.add(new InvalidVideoProfilesQuirk());
        }
        return quirks;
    }
}
