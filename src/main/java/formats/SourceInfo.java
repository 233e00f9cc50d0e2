/*
 * Holds a source's name, set once at construction.
 */
package formats;

public final class SourceInfo {
    private final String name;

    public SourceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
