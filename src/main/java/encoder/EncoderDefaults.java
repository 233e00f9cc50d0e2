package encoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Common audio sample rates, in Hz, that encoders accept. */
public final class EncoderDefaults {
    public static final List<Integer> ENTRIES = Collections.unmodifiableList(Arrays.asList(8000, 11025, 16000, 22050, 32000, 44100, 48000));
}
