/*
 * Holds an immutable name/value pair whose equality and hash use both fields; a null name or value
 * makes equals and hashCode throw.
 */
package eventstore;

/** One name/value row of an event's metadata. */
public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EventMetadata && name.equals(((EventMetadata) o).name) && value.equals(((EventMetadata) o).value);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + value.hashCode();
    }
}
