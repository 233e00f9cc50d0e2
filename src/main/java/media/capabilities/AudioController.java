package media.capabilities;

import app.audio.AudioSource;

/** Controls the recorder's audio source. */
public class AudioController {
    public final AudioSource source;

    public AudioController(AudioSource source) {
        this.source = source;
    }
}
