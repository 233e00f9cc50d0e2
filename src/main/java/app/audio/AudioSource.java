package app.audio;

/** Audio capture source. Raw states: 1 configured, 2 started, 3 released. */
public class AudioSource {
    public int state = 1;
    public boolean silenced, silenceApplied, stopRequested, recording;
    /** Where the source's own work runs. */
    public final java.util.concurrent.Executor executor;
    /** The recording callback and its executor, registered while configured. */
    public java.util.concurrent.Executor callbackExecutor;
    public com.google.android.gms.internal.ads.Ul callback;

    public AudioSource() {
        this(app.util.MainExecutor.direct());
    }

    public AudioSource(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Captures only while started and no stop is pending. */
    public void updateRecording() {
        recording = state == 2 && !stopRequested;
    }

    public void applySilence() {
        silenceApplied = silenced;
    }

    public void stopInternal() {
        recording = false;
        setState(1);
    }
}
