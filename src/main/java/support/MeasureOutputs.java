package support;

/** Packs a measured width (high 32 bits) and height (low 32 bits) into one long. */
public final class MeasureOutputs {
    public static long make(float width, float height) {
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
