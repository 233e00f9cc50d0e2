package options;

/** Requested size of a decoded image. */
public final class ResizeOptions {
}
