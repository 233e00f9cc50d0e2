package media.capabilities;

/** One registered session listener. */
public final class SessionListenerEntry {
}
