/*
 * Process-wide singleton of capabilities supplied by an installed provider, plus a flag for
 * whether that provider is enabled.
 */
package strategy;

import java.util.HashSet;
import java.util.Set;

/** Capabilities supplied by an installed provider, and whether that provider is enabled. */
public final class CapabilityRegistry {
    private static final CapabilityRegistry INSTANCE = new CapabilityRegistry();

    public final Set<Capability> registered = new HashSet<>();
    /**
     * Plain field, read by isEnabled without any locking.
     */
    public boolean enabled;

    public static CapabilityRegistry getInstance() {
        return INSTANCE;
    }

    public static boolean contains(Capability capability) {
        // Reads under the set's own monitor, so changes should hold that same lock.
        synchronized (INSTANCE.registered) {
            return INSTANCE.registered.contains(capability);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
