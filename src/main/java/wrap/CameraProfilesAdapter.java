package wrap;

import app.bridge.CameraInfo;
import app.bridge.ProfilesProvider;
import app.compat.multi.MultiDelegate;
import bridge.Profiles;
import quirk.InvalidVideoProfilesQuirk;

/** The camera's own profiles; a device with InvalidVideoProfilesQuirk reports none. */
public final class CameraProfilesAdapter implements ProfilesProvider {
    private final ProfilesProvider base;
    private final boolean invalid;

    public CameraProfilesAdapter(CameraInfo cameraInfo, ProfilesProvider base, MultiDelegate quirks) {
        this.base = base;
        this.invalid = quirks.containsType(InvalidVideoProfilesQuirk.class);
    }

    @Override
    public boolean hasProfiles(int quality) {
        return !invalid && base != null && base.hasProfiles(quality);
    }

    @Override
    public Profiles getProfiles(int quality) {
        return hasProfiles(quality) ? base.getProfiles(quality) : null;
    }
}
