/*
 * Works out the memory a bitmap needs from its width, height and the bytes per pixel of its
 * config. Configs not listed are rejected with UnsupportedOperationException.
 */
package app.imaging;

import android.graphics.Bitmap;

public final class BitmapSizes {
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
                throw new UnsupportedOperationException("Unsupported bitmap config: " + config);
        }
    }

    /**
     * For example, 100x50 in ARGB_8888 gives 100 * 50 * 4 = 20000 bytes. A zero or negative side
     * throws before any multiplication.
     */
    public static int sizeInBytes(int width, int height, Bitmap.Config config) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Bad bitmap size: " + width + "x" + height);
        }
        return width * height * bytesPerPixel(config);
    }
}
