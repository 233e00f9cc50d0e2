package a0;

import java.util.HashMap;
import java.util.Map;

/** Observable: observers maps each observer to its executor, state is the current state. */
public class StateObservable {
    public final Map observers = new HashMap();
    public V.ObservedState state;
}
