// Stand-in for the ads SDK's app-open overlay opener Pl.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface Pl {
    void g(boolean isFullScreen, Context context, mk listener);
}
