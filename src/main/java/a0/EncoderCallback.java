package a0;

/** Encoder callback: e on an error, a when the encoder stopped. */
public interface EncoderCallback {
    void e(EncodeException error);

    void a();
}
