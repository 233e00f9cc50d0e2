package frame;

/** Per-frame metadata that a capture result fills in. */
public class FrameInfo {
}
