package app.bridge;

import bridge.Profiles;

/** Encoder profiles per quality (CamcorderProfile numbering). Also ObjectWrapper's bridge.ProfileProvider. */
public interface ProfilesProvider {
    boolean hasProfiles(int quality);

    Profiles getProfiles(int quality);
}
