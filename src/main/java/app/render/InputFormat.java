package app.render;

/** Input format of the preview renderer. */
public enum InputFormat {
    DEFAULT,
    YUV
}
