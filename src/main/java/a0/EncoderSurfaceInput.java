package a0;

/** Surface input of an encoder. */
public class EncoderSurfaceInput {
}
