package shared;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Range;
import audio.AudioRequest;
import encoder.EncoderDefaults;

/** Fills in the parts of an AudioRequest that were left unspecified. */
public final class AudioSettingsResolver {
    public static int resolveSource(AudioRequest request) {
        return request.source == -1 ? MediaRecorder.AudioSource.CAMCORDER : request.source;
    }

    public static int resolveSourceFormat(AudioRequest request) {
        return request.sourceFormat == -1 ? AudioFormat.ENCODING_PCM_16BIT : request.sourceFormat;
    }

    /** The common rate inside the range nearest to the preferred one; the preferred rate when none is inside. */
    public static int resolveSampleRate(Range range, int channelCount, int sourceFormat, Integer preferred) {
        int best = preferred;
        int bestDistance = Integer.MAX_VALUE;
        for (Integer rate : EncoderDefaults.ENTRIES) {
            int distance = Math.abs(rate - preferred);
            if (range.contains(rate) && distance < bestDistance) {
                best = rate;
                bestDistance = distance;
            }
        }
        return best;
    }
}
