package Q5;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import java.util.ArrayList;

/** Web-view permission helper: the pending geolocation prompt and resource request, and pendingPermissions still to ask for. */
public class WebPermissionHelper {
    public final Activity activity;
    public boolean awaitingResult;
    public GeolocationPermissions.Callback geolocationCallback;
    public String geolocationOrigin;
    public PermissionRequest permissionRequest;
    public ArrayList grantedResources;
    public final ArrayList pendingPermissions = new ArrayList();

    public WebPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** Asks for the permissions in the list and empties it. */
    public void requestPermissions(ArrayList permissions) {
        awaitingResult = true;
        activity.requestPermissions((String[]) permissions.toArray(new String[0]), 1);
        permissions.clear();
    }
}
