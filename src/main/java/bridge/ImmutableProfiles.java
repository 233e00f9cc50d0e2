/*
 * Implements Profiles as a fixed snapshot. create copies the given audio and video lists into
 * unmodifiable lists. withVideoProfiles builds a new snapshot that keeps another Profiles'
 * duration, format and audio list but swaps in new video profiles.
 */
package bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableProfiles implements Profiles {
    public final int defaultDuration;
    public final int fileFormat;
    public final List audioProfiles;
    public final List<VideoProfile> videoProfiles;

    private ImmutableProfiles(int defaultDuration, int fileFormat, List audioProfiles, List<VideoProfile> videoProfiles) {
        this.defaultDuration = defaultDuration;
        this.fileFormat = fileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    /**
     * Copying before wrapping means later changes to the caller's lists do not show through; a
     * null list makes the ArrayList copy throw.
     */
    public static ImmutableProfiles create(int defaultDuration, int fileFormat, List audioProfiles, List videoProfiles) {
        return new ImmutableProfiles(defaultDuration, fileFormat, Collections.unmodifiableList(new ArrayList(audioProfiles)),
                Collections.unmodifiableList(new ArrayList<VideoProfile>(videoProfiles)));
    }

    /** base with its video profiles replaced, or null when none are left. */
    public static ImmutableProfiles withVideoProfiles(Profiles base, List videoProfiles) {
        // An empty video list gives null rather than a profile set with no video, so callers must
        // check for null; base's audio list is copied again by create.
        return videoProfiles.isEmpty() ? null
                : create(base.getDefaultDuration(), base.getFileFormat(), base.getAudioProfiles(), videoProfiles);
    }

    @Override
    public int getDefaultDuration() {
        return defaultDuration;
    }

    @Override
    public int getFileFormat() {
        return fileFormat;
    }

    @Override
    public List getAudioProfiles() {
        return audioProfiles;
    }

    @Override
    public List<VideoProfile> getVideoProfiles() {
        return videoProfiles;
    }
}
