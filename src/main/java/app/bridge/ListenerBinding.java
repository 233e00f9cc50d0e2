package app.bridge;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A use case's session config: its capture config (callbacks and tag bundle) and the session
 * listener entries it registered with its owner.
 */
public class ListenerBinding {
    public static final class CaptureConfig {
        public final List<ListenerBase> callbacks = new ArrayList<>();
        public TagBundle tagBundle = TagBundle.EMPTY;
    }

    public static final class Owner {
        public final ArrayList<Object> listeners = new ArrayList<>();
    }

    public final CaptureConfig captureConfig = new CaptureConfig();
    public final Owner owner;
    public final Set<Object> entries = new LinkedHashSet<>();

    public ListenerBinding(Owner owner) {
        this.owner = owner;
    }
}
