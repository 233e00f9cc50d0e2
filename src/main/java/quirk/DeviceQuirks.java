package quirk;

import app.compat.multi.MultiDelegate;
import java.util.ArrayList;

/** The quirks that apply to this device, as a MultiDelegate quirk list: none are known here. */
public final class DeviceQuirks {
    public static MultiDelegate DELEGATE = new MultiDelegate(new ArrayList());
}
