/*
 * Binder proxy that hands the remote IBinder and the fixed string "telemetry.TelemetryService" to
 * BinderProxy.
 */
package telemetry;

import android.os.IBinder;
import shared.BinderProxy;

public class TelemetryServiceProxy extends BinderProxy {
    public TelemetryServiceProxy(IBinder remote) {
        super(remote, "telemetry.TelemetryService");
    }
}
