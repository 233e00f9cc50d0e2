package media.capabilities;

import android.util.Size;
import app.bridge.ProfilesProvider;
import java.util.LinkedHashMap;
import video.VideoProfiles;

/** The profiles a provider has, per quality, largest quality first. */
public final class QualityProfiles {
    public final LinkedHashMap profiles = new LinkedHashMap();

    public QualityProfiles(ProfilesProvider provider) {
        for (Object o : Quality.ALL) {
            Quality quality = (Quality) o;
            if (provider.hasProfiles(quality.value)) {
                profiles.put(quality, new VideoProfiles(quality, provider.getProfiles(quality.value)));
            }
        }
    }

    public VideoProfiles forQuality(Quality quality) {
        return (VideoProfiles) profiles.get(quality);
    }

    /** The smallest quality whose area covers the size, else the largest quality; null when there is none. */
    public VideoProfiles forSize(Size size) {
        long area = (long) size.getWidth() * size.getHeight();
        VideoProfiles best = null;
        for (Object o : profiles.values()) {
            VideoProfiles candidate = (VideoProfiles) o;
            if (best == null || (long) candidate.quality.width * candidate.quality.height >= area) {
                best = candidate;
            }
        }
        return best;
    }
}
