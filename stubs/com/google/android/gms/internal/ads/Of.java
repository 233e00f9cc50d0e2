// Stand-in for the ads SDK's service future Of: keeps the service or the error it got.
package com.google.android.gms.internal.ads;

public class Of {
    public Ya service;
    public Throwable error;

    public void zzc(Ya service) { this.service = service; }

    public void zzd(Throwable error) { this.error = error; }
}
