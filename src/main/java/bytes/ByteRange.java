package bytes;

/** Inclusive byte range [from, to]. */
public final class ByteRange {
    public final int from;
    public final int to;

    public ByteRange(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
