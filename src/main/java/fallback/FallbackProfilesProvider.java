/*
 * Wraps a ProfilesProvider and fills gaps: a quality the base has comes back unchanged, otherwise
 * a supported quality listed before it in Quality.ALL is copied with every video profile resized
 * to the requested quality.
 */
package fallback;

import app.bridge.ProfilesProvider;
import app.compat.multi.MultiDelegate;
import bridge.ImmutableProfiles;
import bridge.Profiles;
import bridge.VideoProfile;
import java.util.ArrayList;
import media.capabilities.Quality;

/** A quality the base lacks is derived from the nearest larger one, scaled to its size with the bitrate scaled by area. */
public final class FallbackProfilesProvider implements ProfilesProvider {
    private final ProfilesProvider base;

    public FallbackProfilesProvider(ProfilesProvider base, MultiDelegate quirks) {
        this.base = base;
    }

    @Override
    public boolean hasProfiles(int quality) {
        return getProfiles(quality) != null;
    }

    @Override
    public Profiles getProfiles(int value) {
        if (base.hasProfiles(value)) {
            return base.getProfiles(value);
        }
        Quality quality = Quality.of(value);
        Profiles source = null;
        // Walks Quality.ALL up to the requested quality; each earlier quality the base supports
        // overwrites source, so the last one before it wins.
        for (Object o : Quality.ALL) {
            if (o == quality) {
                break;
            }
            if (base.hasProfiles(((Quality) o).value)) {
                source = base.getProfiles(((Quality) o).value);
            }
        }
        // With no earlier supported quality, or an unknown value, there is nothing to scale from,
        // so the result is null.
        if (quality == null || source == null) {
            return null;
        }
        ArrayList scaled = new ArrayList();
        for (VideoProfile v : source.getVideoProfiles()) {
            // Bitrate scales with pixel count: 10,000,000 at 1920x1080 scaled to 1280x720 gives
            // 10,000,000*921,600/2,073,600 = 4,444,444; longs avoid overflow and max(1, ...)
            // avoids dividing by zero.
            long bitrate = (long) v.bitrate * quality.width * quality.height / Math.max(1L, (long) v.width * v.height);
            scaled.add(new VideoProfile(v.codec, v.mediaType, (int) bitrate, v.frameRate, quality.width, quality.height,
                    v.profile, v.bitDepth, v.chromaSubsampling, v.hdrFormat));
        }
        // Builds the result from source, with the scaled list in place of its video profiles.
        return ImmutableProfiles.withVideoProfiles(source, scaled);
    }
}
