/*
 * Maps int keys to boxed values in a HashMap; put chains for building, and each typed getter
 * checks the stored type through read before casting.
 */
package mapbuffer;

import java.util.HashMap;

/** An int-keyed map of typed values; reading a missing key or a wrong type throws. */
public final class ReadableBuffer {
    private final HashMap<Integer, Object> values = new HashMap<>();

    /**
     * Returns this so puts can be chained; a repeated key replaces the earlier value.
     */
    public ReadableBuffer put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public boolean contains(int key) {
        return values.containsKey(key);
    }

    private Object read(int key, Class<?> type) {
        Object value = values.get(key);
        // isInstance is false for null, so a missing key or a stored null throws
        // IllegalArgumentException instead of failing on unboxing.
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException("Key " + key + " holds no " + type.getSimpleName());
        }
        return value;
    }

    public boolean getBoolean(int key) {
        return (Boolean) read(key, Boolean.class);
    }

    public int getInt(int key) {
        return (Integer) read(key, Integer.class);
    }

    public double getDouble(int key) {
        // Accepts any Number, so an Integer stored under the key also reads back as a double.
        return ((Number) read(key, Number.class)).doubleValue();
    }

    public String getString(int key) {
        return (String) read(key, String.class);
    }

    public ReadableBuffer getBuffer(int key) {
        return (ReadableBuffer) read(key, ReadableBuffer.class);
    }
}
