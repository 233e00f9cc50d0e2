package fetch;

import bytes.ByteRange;

/** One network fetch: when the response came, the range it holds, and status flags (8: partial). */
public final class FetchState {
    public long responseTime;
    public ByteRange range;
    public int statusFlags;
}
