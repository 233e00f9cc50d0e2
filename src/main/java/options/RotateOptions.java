package options;

/** Requested rotation of a decoded image. */
public final class RotateOptions {
}
