package d0;

/** SurfaceView preview implementation: f handles its surface. */
public class r_2 {
    public final q_2 f;

    public r_2(q_2 surfaceCallback) {
        f = surfaceCallback;
    }
}
