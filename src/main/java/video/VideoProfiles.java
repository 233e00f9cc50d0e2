package video;

import bridge.Profiles;
import media.capabilities.Quality;

/** The encoder profiles found for one quality. */
public final class VideoProfiles {
    public final Quality quality;
    public final Profiles profiles;

    public VideoProfiles(Quality quality, Profiles profiles) {
        this.quality = quality;
        this.profiles = profiles;
    }
}
