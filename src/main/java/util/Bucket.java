package util;

import java.util.BitSet;

/** A bit list whose insert and remove shift the later bits, as positions of children shift. */
public final class Bucket {
    private final BitSet bits;

    public Bucket(int initialBits) {
        bits = new BitSet(initialBits);
    }

    public boolean get(int index) {
        return bits.get(index);
    }

    public void insert(int index, boolean value) {
        BitSet upper = bits.get(index, Math.max(index, bits.length()));
        bits.clear(index, Math.max(index, bits.length()));
        for (int i = upper.nextSetBit(0); i >= 0; i = upper.nextSetBit(i + 1)) {
            bits.set(index + 1 + i);
        }
        bits.set(index, value);
    }

    /** Removes the bit at index and returns it. */
    public boolean remove(int index) {
        boolean value = bits.get(index);
        BitSet upper = bits.get(index + 1, Math.max(index + 1, bits.length()));
        bits.clear(index, Math.max(index, bits.length()));
        for (int i = upper.nextSetBit(0); i >= 0; i = upper.nextSetBit(i + 1)) {
            bits.set(index + i);
        }
        return value;
    }

    public int countOnesBefore(int index) {
        return bits.get(0, index).cardinality();
    }

    @Override
    public String toString() {
        return bits.toString();
    }
}
