// Stand-in for Play services' connection callbacks b_2: suspended (i) and connected (x).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {
    void i(int cause);

    void x(Bundle connectionHint);
}
