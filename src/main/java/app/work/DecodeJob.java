package app.work;

/** A decode job and the decoder it uses. */
public class DecodeJob {
    public final Object decoder;

    public DecodeJob(Object decoder) {
        this.decoder = decoder;
    }
}
