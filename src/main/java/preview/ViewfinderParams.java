package preview;

/** How the preview is shown; compatible mode uses a TextureView. */
public final class ViewfinderParams {
    public boolean compatible;
}
