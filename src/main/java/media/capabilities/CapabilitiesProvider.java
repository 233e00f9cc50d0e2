/*
 * Looks up video recording capabilities for a dynamic range: its candidate keys, and video
 * profiles by quality or by size.
 */
package media.capabilities;

import android.util.Size;
import core.DynamicRange;
import java.util.List;
import video.VideoProfiles;

/** Video recording capabilities per dynamic range. */
public interface CapabilitiesProvider {
    List getCandidateKeys(DynamicRange dynamicRange);

    VideoProfiles getVideoProfileCapabilities(Quality quality, DynamicRange dynamicRange);

    VideoProfiles getVideoCapabilitiesFor(Size size, DynamicRange dynamicRange);
}
