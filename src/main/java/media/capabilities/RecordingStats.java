package media.capabilities;

/** A snapshot of the recorder's status for one recording event. */
public class RecordingStats {
    public final RecorderState state;
    public final boolean audioSilenced;
    public final int audioState;

    public RecordingStats(RecorderState state, boolean audioSilenced, int audioState) {
        this.state = state;
        this.audioSilenced = audioSilenced;
        this.audioState = audioState;
    }
}
