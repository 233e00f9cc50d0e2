package remote;

/** A call on a connected client that completes a task source. */
public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
