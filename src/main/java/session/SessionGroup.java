package session;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** The open sessions of one camera, oldest first, and those still being configured. */
public final class SessionGroup {
    public final Object lock = new Object();
    final ArrayList<Session> sessions = new ArrayList<>();
    public final LinkedHashSet<Session> pending = new LinkedHashSet<>();

    /** A copy, so callers may release sessions while walking it. */
    public ArrayList<Session> getSessions() {
        synchronized (lock) {
            return new ArrayList<>(sessions);
        }
    }
}
