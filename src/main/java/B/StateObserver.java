package B;

/** Observer of an observable's state. */
public interface StateObserver {
    void a(Object state);
}
