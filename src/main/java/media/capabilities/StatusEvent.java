package media.capabilities;

/** Recording event carrying the recorder's current stats. */
public class StatusEvent {
    public final RecordingOptions options;
    public final RecordingStats stats;

    public StatusEvent(RecordingOptions options, RecordingStats stats) {
        this.options = options;
        this.stats = stats;
    }
}
