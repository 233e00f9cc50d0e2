package a0;

import java.util.HashMap;
import java.util.Map;

/** Observable: X maps each observer to its executor, Y is the current state. */
public class StateObservable {
    public final Map observers = new HashMap();
    public V.ObservedState state;
}
