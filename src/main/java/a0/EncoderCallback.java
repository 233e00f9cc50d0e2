package a0;

/** Encoder callback: e on an error, a when the encoder stopped. */
public interface EncoderCallback {
    void onError(EncodeException error);

    void onStopped();
}
