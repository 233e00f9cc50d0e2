package app.bridge;

/** A binding that registers session listener entries with its owner. */
public class ListenerRegistry extends ListenerBinding {
    public ListenerRegistry(Owner owner) {
        super(owner);
    }

    public void add(Object entry) {
        owner.listeners.add(entry);
        entries.add(entry);
    }
}
