package listeners;

/** Marker for objects that listen for signals. */
public interface SignalListener {
}
