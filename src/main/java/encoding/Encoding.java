/*
 * Wraps a non-null encoding name as a value type; equality and hash come from the name alone, so
 * two instances with the same name act as the same map key.
 */
package encoding;

/** The name of a payload encoding, such as "proto" or "json". */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("Encoding name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
