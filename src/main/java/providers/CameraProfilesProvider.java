/*
 * Wraps a base ProfilesProvider, keeping only video profiles whose width and height appear among
 * the camera's supported resolutions for format 34. getProfiles computes and caches the answer per
 * quality, null included, and hasProfiles just tests that result for null, so both calls share the
 * cache.
 */
package providers;

import android.util.Size;
import app.bridge.CameraInfo;
import app.bridge.ProfilesProvider;
import app.compat.multi.MultiDelegate;
import bridge.ImmutableProfiles;
import bridge.Profiles;
import bridge.VideoProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Keeps the video profiles whose size the camera can output (format 34, PRIVATE); each answer is cached, null too. */
public final class CameraProfilesProvider implements ProfilesProvider {
    private final CameraInfo cameraInfo;
    private final ProfilesProvider base;
    private final HashMap<Integer, Profiles> cache = new HashMap<>();

    public CameraProfilesProvider(CameraInfo cameraInfo, ProfilesProvider base, MultiDelegate quirks) {
        this.cameraInfo = cameraInfo;
        this.base = base;
    }

    @Override
    public boolean hasProfiles(int quality) {
        return getProfiles(quality) != null;
    }

    @Override
    public synchronized Profiles getProfiles(int quality) {
        // containsKey is used rather than a null check, so a cached null answer is returned
        // without asking base again.
        if (cache.containsKey(quality)) {
            return cache.get(quality);
        }
        Profiles profiles = base.hasProfiles(quality) ? base.getProfiles(quality) : null;
        if (profiles != null) {
            List sizes = cameraInfo.getSupportedResolutions(34);
            ArrayList kept = new ArrayList();
            for (VideoProfile v : profiles.getVideoProfiles()) {
                // Example: a 1920 by 1080 profile is kept only if the camera lists a 1920x1080
                // size.
                if (sizes.contains(new Size(v.width, v.height))) {
                    kept.add(v);
                }
            }
            profiles = ImmutableProfiles.withVideoProfiles(profiles, kept);
        }
        cache.put(quality, profiles);
        return profiles;
    }
}
