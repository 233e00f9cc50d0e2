/*
 * Holds a camera's profiles provider, dynamic ranges and capability flag, all fixed at
 * construction. It also holds a mutable map from image format to output sizes, which is filled
 * outside this class.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/** What a camera reports for video: its raw profiles, output sizes per format and dynamic ranges. */
public class CameraInfo {
    public final ProfilesProvider profilesProvider;
    public final HashMap<Integer, List> resolutions = new HashMap<>();
    public final Set dynamicRanges;
    public final boolean capabilitySupported;

    public CameraInfo(ProfilesProvider profilesProvider, Set dynamicRanges, boolean capabilitySupported) {
        this.profilesProvider = profilesProvider;
        this.dynamicRanges = dynamicRanges;
        this.capabilitySupported = capabilitySupported;
    }

    public ProfilesProvider getProfilesProvider() {
        return profilesProvider;
    }

    public List getSupportedResolutions(int format) {
        List sizes = resolutions.get(format);
        // An unknown format gets a fresh empty list that is not stored, so adding to it registers
        // nothing. A known format returns the stored list itself, so changes to it show up in the
        // map.
        return sizes == null ? new ArrayList() : sizes;
    }

    public Set getSupportedDynamicRanges() {
        return dynamicRanges;
    }

    public boolean isCapabilitySupported() {
        return capabilitySupported;
    }
}
