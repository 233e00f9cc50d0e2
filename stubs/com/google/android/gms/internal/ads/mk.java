// Stand-in for the ads SDK's overlay listener mk: counts the zzf notifications.
package com.google.android.gms.internal.ads;

public class mk {
    public int notified;

    public void zzf() {
        notified++;
    }
}
