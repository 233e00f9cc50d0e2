// Stand-in for the ads SDK's mediation adapter listener kc: keeps what it was told.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class kc {
    public Object error;
    public int code = -1;
    public String message;
    public boolean loaded;

    public void X(Object error) throws RemoteException { this.error = error; }

    public void O(int code, String message) throws RemoteException { this.message = message; }

    public void b(int code) throws RemoteException { this.code = code; }

    public void zzo() throws RemoteException { loaded = true; }
}
