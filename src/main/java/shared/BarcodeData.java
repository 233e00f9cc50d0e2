package shared;

import android.graphics.Point;

/** A detected barcode: its decoded text, value type, format and corner points. */
public class BarcodeData {
    public String rawValue;
    public int valueType;
    public int format;
    public Point[] cornerPoints;
}
