package preview;

/** Told about preview frames by the surface provider. */
public interface FrameListener {
}
