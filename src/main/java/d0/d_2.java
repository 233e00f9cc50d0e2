package d0;

/** Preview stream observer: d is the texture-view implementation whose next frame it waits for. */
public class d_2 {
    public final t_2 d;

    public d_2(t_2 view) {
        d = view;
    }
}
