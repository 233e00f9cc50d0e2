package a0;

/** Encoder callback: onError on an error, onStopped when the encoder stopped. */
public interface EncoderCallback {
    void onError(EncodeException error);

    void onStopped();
}
