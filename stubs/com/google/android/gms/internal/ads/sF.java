// Stand-in for the ads SDK's supplier of an HTTP stack sF.
package com.google.android.gms.internal.ads;

public interface sF {
    CF zza_4();
}
