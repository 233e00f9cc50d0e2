package holder;

/** Holds the host a deferred task acts on. */
public class HostHolder {
    public final Object host;

    public HostHolder(Object host) {
        this.host = host;
    }
}
