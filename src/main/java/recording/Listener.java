package recording;

/** Hands one recording event to a recorder. */
public interface Listener {
    void apply(Recorder recorder, Config config);
}
