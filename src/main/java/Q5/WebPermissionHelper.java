package Q5;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import java.util.ArrayList;

/** Web-view permission helper: pending geolocation (c0, d0) and resource (a0, b0) requests, f0 the permissions still to ask for. */
public class WebPermissionHelper {
    public final Activity activity;
    public boolean e0;
    public GeolocationPermissions.Callback c0;
    public String d0;
    public PermissionRequest a0;
    public ArrayList b0;
    public final ArrayList f0 = new ArrayList();

    public WebPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** Asks for the permissions in the list and empties it. */
    public void a(ArrayList permissions) {
        e0 = true;
        activity.requestPermissions((String[]) permissions.toArray(new String[0]), 1);
        permissions.clear();
    }
}
