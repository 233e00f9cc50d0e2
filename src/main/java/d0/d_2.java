package d0;

/** Preview stream observer: d is the texture-view implementation whose next frame it waits for. */
public class d_2 {
    public final preview.TextureViewImpl d;

    public d_2(preview.TextureViewImpl view) {
        d = view;
    }
}
