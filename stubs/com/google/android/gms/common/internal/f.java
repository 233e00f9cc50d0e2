// Stand-in for Play services' obfuscated client base f: holds its connected service.
package com.google.android.gms.common.internal;

import android.os.DeadObjectException;

public class f {
    public Object service;

    public Object getService() throws DeadObjectException {
        if (service == null) throw new DeadObjectException("Not connected");
        return service;
    }
}
