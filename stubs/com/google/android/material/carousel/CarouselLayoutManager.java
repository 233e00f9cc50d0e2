// Stand-in for Material's CarouselLayoutManager: g0() marks the keylines for refresh.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public boolean keylinesDirty;

    public void g0() {
        keylinesDirty = true;
    }
}
