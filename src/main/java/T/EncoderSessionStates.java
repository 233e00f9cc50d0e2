package T;

public final class EncoderSessionStates {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    /** The name of a raw encoder-session state (1 to 5). */
    public static String nameOf(int rawState) {
        return rawState >= 1 && rawState <= NAMES.length ? NAMES[rawState - 1] : "null";
    }
}
