package listeners;

/** Hears that something it watches changed. */
public interface ChangeListener {
}
