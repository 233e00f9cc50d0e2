// Stand-in for React Native's view background drawable b_2: fills its bounds with color v.
package com.facebook.react.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class b_2 extends Drawable {
    public final Context context;
    public int v;
    private final Paint paint = new Paint();

    public b_2(Context context) {
        this.context = context;
    }

    /**
     * Fills one plain rectangle, unlike React Native's view background drawable, which also draws
     * borders and rounded corners.
     */
    @Override
    public void draw(Canvas canvas) {
        if ((v >>> 24) != 0) {
            paint.setColor(v);
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        v = (alpha << 24) | (v & 0xFFFFFF);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        int alpha = v >>> 24;
        return alpha == 255 ? PixelFormat.OPAQUE : alpha == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }
}
