// Stand-in for the ads SDK's cache-dir supplier g4.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface g4 {
    File zza_3();
}
