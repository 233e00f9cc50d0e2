package media.capabilities;

import java.util.ArrayList;
import java.util.List;

/** One recording: its options and the events posted to it, up to its finalization. */
public class ActiveRecording {
    public final RecordingOptions options;
    public final boolean persistent;
    public final List<Object> events = new ArrayList<>();
    public boolean finalized;
    public int errorCode;
    public Throwable error;

    public ActiveRecording(RecordingOptions options, boolean persistent) {
        this.options = options;
        this.persistent = persistent;
    }

    public synchronized void postEvent(Object event) {
        events.add(event);
    }
}
