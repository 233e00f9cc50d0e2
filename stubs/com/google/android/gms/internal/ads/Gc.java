// Stand-in for the ads SDK's banner load listener Gc: keeps what it was told.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.dynamic.ViewWrapper;

public class Gc {
    public Object error;
    public String failure;
    public ViewWrapper view;

    public void zzf(Object error) throws RemoteException { this.error = error; }

    public void a(String failure) throws RemoteException { this.failure = failure; }

    public void p(ViewWrapper view) throws RemoteException { this.view = view; }
}
