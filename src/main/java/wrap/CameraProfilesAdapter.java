/*
 * Answers profile lookups by delegating to a base provider, and treats a null base as having no
 * profiles.
 */
package wrap;

import app.bridge.CameraInfo;
import app.bridge.ProfilesProvider;
import app.compat.multi.MultiDelegate;
import bridge.Profiles;

/** The camera's own profiles. */
public final class CameraProfilesAdapter implements ProfilesProvider {
    private final ProfilesProvider base;

    public CameraProfilesAdapter(CameraInfo cameraInfo, ProfilesProvider base, MultiDelegate quirks) {
        this.base = base;
    }

    @Override
    public boolean hasProfiles(int quality) {
        return base != null && base.hasProfiles(quality);
    }

    @Override
    public Profiles getProfiles(int quality) {
        // hasProfiles is checked first, so a null base or an unsupported quality yields null and
        // base.getProfiles is never called.
        return hasProfiles(quality) ? base.getProfiles(quality) : null;
    }
}
