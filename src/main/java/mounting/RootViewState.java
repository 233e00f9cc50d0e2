package mounting;

import java.util.ArrayDeque;

/** Mounting state of one surface: its root tag, whether its root view is attached, queued items. */
public class RootViewState {
    public final int rootTag;
    public final MountingManagerProvider mountingManagerProvider;
    public final ArrayDeque<Object> pendingItems = new ArrayDeque<>();
    public boolean stopped;
    public boolean viewAttached;

    public RootViewState(int rootTag, MountingManagerProvider mountingManagerProvider) {
        this.rootTag = rootTag;
        this.mountingManagerProvider = mountingManagerProvider;
    }
}
