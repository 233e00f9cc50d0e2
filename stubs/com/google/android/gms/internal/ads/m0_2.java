// Stand-in for the constraint-layout measurer (obfuscated m0_2).
package com.google.android.gms.internal.ads;

import layout.Widget;
import measure.Measure;

public interface m0_2 {
    void a(Widget widget, Measure measure);
}
