package mounting;

import app.support.Logger;

import com.facebook.react.fabric.mounting.mountitems.MountItem;

import java.util.ArrayList;
import java.util.List;

/** Fabric's mounting manager: the inner manager items mount on and the items to retry. */
public class MountingManager {
    public final Object innerManager;
    public final List<MountItem> retryQueue = new ArrayList<>();

    public MountingManager(Object innerManager) {
        this.innerManager = innerManager;
    }

    public static void logMountFailure(MountItem item, String message) {
        Logger.error("MountingManager", message + " [" + item + "]");
    }
}
