package shared;

import android.graphics.Point;
import android.graphics.Rect;

/** Read access to one detected barcode. */
public interface BarcodeSource {
    Rect getBoundingBox();

    String getRawValue();

    int getValueType();

    Point[] getCornerPoints();

    int getFormat();
}
