package d0;

/** Preview stream observer: textureView is the texture-view implementation whose next frame it waits for. */
public class PreviewStreamObserver {
    public final preview.TextureViewImpl textureView;

    public PreviewStreamObserver(preview.TextureViewImpl view) {
        textureView = view;
    }
}
