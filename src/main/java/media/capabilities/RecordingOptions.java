package media.capabilities;

/** Where and how one recording is written. */
public class RecordingOptions {
}
