package app.imaging;

import android.graphics.Bitmap;

public final class BitmapSizes {
    private BitmapSizes() {}

    public static int bytesPerPixel(Bitmap.Config config) {
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case ARGB_8888:
                return 4;
            case RGBA_F16:
                return 8;
            default:
                throw new UnsupportedOperationException("The provided Bitmap.Config is not supported: " + config);
        }
    }

    public static int sizeInBytes(int width, int height, Bitmap.Config config) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Bitmap size must be positive: " + width + "x" + height);
        }
        return width * height * bytesPerPixel(config);
    }
}
