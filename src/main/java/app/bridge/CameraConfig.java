/*
 * A value type whose equality and hash come only from the wrapped id, so configs wrapping equal
 * ids match as map keys.
 */
package app.bridge;

/** Identifies a camera configuration by the object it wraps. */
public final class CameraConfig {
    public final Object id;

    public CameraConfig(Object id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Two null ids are equal, and a null id hashes to 0.
        return o instanceof CameraConfig && java.util.Objects.equals(id, ((CameraConfig) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "CameraConfig{" + id + "}";
    }
}
