package media.capabilities;

/** Recorder states; the ordinals are the ones the recorder's switches test. */
public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
