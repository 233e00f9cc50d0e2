/*
 * Passes the remote binder and its interface descriptor unchanged to BinderProxy.
 */
package apiclient;

import android.os.IBinder;
import shared.BinderProxy;

public class ApiServiceProxy extends BinderProxy {
    public ApiServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
