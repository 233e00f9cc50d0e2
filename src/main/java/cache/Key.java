package cache;

/** A cache key; equal keys find the same entry. */
public interface Key {
}
