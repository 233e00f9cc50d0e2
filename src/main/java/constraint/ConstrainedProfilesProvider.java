/*
 * Filters the base provider's profiles per quality and memoizes each result. A quality must be
 * listed and available in base. Its video profiles are then kept only when their dynamic range is
 * listed, their size is listed and the resolution filter accepts that size.
 */
package constraint;

import android.util.Size;
import app.bridge.ProfilesProvider;
import bridge.ImmutableProfiles;
import bridge.Profiles;
import bridge.VideoProfile;
import core.DynamicRange;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import media.capabilities.Quality;
import resolution.ResolutionFilter;

/** base limited to the listed qualities, dynamic ranges and resolutions (those resolutionFilter accepts). */
public final class ConstrainedProfilesProvider implements ProfilesProvider {
    public HashMap profileCache;
    /** Memo: dynamic range to whether it is listed. */
    public HashMap rangeCache;
    public ProfilesProvider base;
    public HashSet qualities;
    public HashSet dynamicRanges;
    public HashSet resolutions;
    public ResolutionFilter resolutionFilter;

    @Override
    public boolean hasProfiles(int quality) {
        return getProfiles(quality) != null;
    }

    @Override
    public synchronized Profiles getProfiles(int quality) {
        // Uses containsKey rather than a null check, so a cached null for an unavailable quality
        // is also reused.
        if (profileCache.containsKey(quality)) {
            return (Profiles) profileCache.get(quality);
        }
        // An unlisted or unavailable quality gives null, which hasProfiles reports as false.
        Profiles profiles = qualities.contains(Quality.of(quality)) && base.hasProfiles(quality) ? base.getProfiles(quality) : null;
        if (profiles != null) {
            ArrayList kept = new ArrayList();
            for (VideoProfile v : profiles.getVideoProfiles()) {
                DynamicRange range = DynamicRange.of(v);
                if (!rangeCache.containsKey(range)) {
                    rangeCache.put(range, dynamicRanges.contains(range));
                }
                Size size = new Size(v.width, v.height);
                // A profile survives only if all three tests pass; for example, a listed 1920x1080
                // SDR profile that the filter rejects is dropped.
                if ((Boolean) rangeCache.get(range) && resolutions.contains(size) && resolutionFilter.accept(size)) {
                    kept.add(v);
                }
            }
            // The kept list may be empty; the result is still rebuilt from it rather than becoming
            // null.
            profiles = ImmutableProfiles.withVideoProfiles(profiles, kept);
        }
        profileCache.put(quality, profiles);
        return profiles;
    }
}
