/*
 * Stores the resolved audio source, sample rate, channel count and source format as final fields
 * set once; the constructor takes sample rate second.
 */
package audio;

/** Resolved audio settings. */
public final class AudioSettings {
    public final int source;
    public final int sampleRate;
    public final int channelCount;
    public final int sourceFormat;

    public AudioSettings(int source, int sampleRate, int channelCount, int sourceFormat) {
        this.source = source;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.sourceFormat = sourceFormat;
    }
}
