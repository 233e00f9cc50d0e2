package app.render;

/** Input format of the preview renderer. */
public enum LegacyCameraStrategy {
    DEFAULT,
    YUV
}
