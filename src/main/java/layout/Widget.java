package layout;

/** A constraint-layout widget. Behaviours: 0 fixed, 1 wrap content, 2 match parent, 3 match constraint. */
public class Widget {
    public final int[] dimensionBehaviours = new int[2];
    /** Per side; 4 means the size comes from dimensionRatio. */
    public final int[] resolvedMatchConstraintDefault = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int minWidth;
    public int minHeight;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Never below minWidth. */
    public void setWidth(int width) {
        this.width = Math.max(width, minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }
}
