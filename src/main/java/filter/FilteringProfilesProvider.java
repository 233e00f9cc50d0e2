package filter;

import app.bridge.ProfilesProvider;
import bridge.ImmutableProfiles;
import bridge.Profiles;
import bridge.VideoProfile;
import core.DynamicRange;
import java.util.ArrayList;
import java.util.List;

/**
 * Without a range: HDR backup, a quality with no HLG video profile gains a 10-bit HEVC HLG copy of its first one.
 * With a range: keeps only the video profiles whose dynamic range matches it.
 */
public final class FilteringProfilesProvider implements ProfilesProvider {
    private final ProfilesProvider base;
    private final DynamicRange range;

    public FilteringProfilesProvider(ProfilesProvider base) {
        this(base, null);
    }

    public FilteringProfilesProvider(ProfilesProvider base, DynamicRange range) {
        this.base = base;
        this.range = range;
    }

    @Override
    public boolean hasProfiles(int quality) {
        return getProfiles(quality) != null;
    }

    @Override
    public Profiles getProfiles(int quality) {
        Profiles profiles = base.hasProfiles(quality) ? base.getProfiles(quality) : null;
        if (profiles == null) {
            return null;
        }
        List<VideoProfile> videos = profiles.getVideoProfiles();
        ArrayList kept = new ArrayList();
        boolean hasHlg = false;
        for (VideoProfile v : videos) {
            hasHlg |= v.hdrFormat == 1;
            if (range == null || range.matches(DynamicRange.of(v))) {
                kept.add(v);
            }
        }
        if (range == null && !videos.isEmpty() && !hasHlg) {
            VideoProfile v = videos.get(0);
            // 5 = MediaRecorder.VideoEncoder.HEVC, profile 2 = HEVCProfileMain10, hdrFormat 1 = HLG.
            kept.add(new VideoProfile(5, "video/hevc", v.bitrate, v.frameRate, v.width, v.height, 2, 10, v.chromaSubsampling, 1));
        }
        return ImmutableProfiles.withVideoProfiles(profiles, kept);
    }
}
