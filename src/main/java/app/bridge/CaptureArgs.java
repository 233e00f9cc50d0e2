package app.bridge;

/** Capture settings applied to each result: rotation is added to the image's own. */
public class CaptureArgs {
    public final int extraRotation;

    public CaptureArgs(int extraRotation) {
        this.extraRotation = extraRotation;
    }

    public long timestampOf(CapturedImage image) {
        return image.timestamp;
    }

    public int rotationOf(CapturedImage image) {
        return (image.rotation + extraRotation) % 360;
    }
}
