package audio;

import android.util.Range;

/** Requested audio settings; -1 and UNSPECIFIED_RANGE mean "choose for me". */
public class AudioRequest {
    public static final Range<Integer> UNSPECIFIED_RANGE = new Range<>(0, 0);

    public int source = -1;
    public int sourceFormat = -1;
    public int channelCount = -1;
    public Range<Integer> sampleRateRange = UNSPECIFIED_RANGE;
}
