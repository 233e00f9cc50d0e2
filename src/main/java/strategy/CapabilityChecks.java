package strategy;

import android.os.Build;

public final class CapabilityChecks {
    /** True when the running platform has the capability built in. */
    public static boolean isPresent(Capability capability) {
        return Build.VERSION.SDK_INT >= capability.sinceSdk;
    }
}
