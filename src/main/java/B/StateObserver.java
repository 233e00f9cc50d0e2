package B;

/** Observer of an observable's state. */
public interface StateObserver {
    void onNewState(Object state);
}
