package events;

/** Marker for objects that listen for events. */
public interface EventListener {
}
