// Stand-in for the ads SDK's service client N6: the bound service, or dead when there is none.
package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;

public class N6 {
    public Ya service;

    public Object getService() throws DeadObjectException {
        if (service == null) throw new DeadObjectException();
        return service;
    }
}
