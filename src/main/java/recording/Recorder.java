package recording;

/** Receives the recording lifecycle events. */
public interface Recorder {
    void onStart(Config config);

    void onEnd(Config config);

    void onCancel(Config config);

    void onPause();

    void onResume();
}
