package J5;

import android.util.Size;

/** Sort key relative to a requested size: kind 0 the area difference, kind 1 the aspect-ratio difference. */
public class SizeKeySelector implements g6.SortKeySelector {
    public final Size size;
    public final int kind;

    public SizeKeySelector(Size size, int kind) {
        this.size = size;
        this.kind = kind;
    }

    @Override
    public Comparable invoke(Object value) {
        Size other = (Size) value;
        if (kind == 0) {
            return Math.abs((long) other.getWidth() * other.getHeight() - (long) size.getWidth() * size.getHeight());
        }
        return Math.abs((float) other.getWidth() / other.getHeight() - (float) size.getWidth() / size.getHeight());
    }
}
