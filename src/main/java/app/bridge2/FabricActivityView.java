package app.bridge2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.D_2;

/** Root view of a React activity; remembers whether it renders with Fabric and its root tag. */
public class FabricActivityView extends FrameLayout implements D_2 {
    public boolean fabric;
    public int rootViewTag;

    public FabricActivityView(Activity activity) {
        super(activity);
    }

    public void setIsFabric(boolean fabric) {
        this.fabric = fabric;
    }

    public void setRootViewTag(int tag) {
        rootViewTag = tag;
    }
}
