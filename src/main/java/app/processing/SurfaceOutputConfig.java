package app.processing;

/** One output of a surface processor node; target is a bit set of 1 preview, 2 video, 4 image. */
public class SurfaceOutputConfig {
    public final int target;

    public SurfaceOutputConfig(int target) {
        this.target = target;
    }
}
