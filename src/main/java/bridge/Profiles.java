package bridge;

import java.util.List;

/** Encoder profiles of one quality: container defaults plus audio and video profiles. */
public interface Profiles {
    int getDefaultDuration();

    int getFileFormat();

    List getAudioProfiles();

    List<VideoProfile> getVideoProfiles();
}
