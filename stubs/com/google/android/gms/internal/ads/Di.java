// Stand-in for the ads SDK's provider Di: supplies one object on request.
package com.google.android.gms.internal.ads;

public interface Di {
    Object zzb();
}
