package session;

/** One capture session, listed in its group from creation. */
public class Session {
    public final SessionGroup group;
    public final Callbacks callbacks;
    public boolean released;

    public Session(SessionGroup group, Callbacks callbacks) {
        this.group = group;
        this.callbacks = callbacks;
        synchronized (group.lock) {
            group.sessions.add(this);
            group.pending.add(this);
        }
    }

    /** Frees the session's resources; it stays listed in the group. */
    public void release() {
        released = true;
    }

    public interface Callbacks {
        void onClosed();
    }
}
