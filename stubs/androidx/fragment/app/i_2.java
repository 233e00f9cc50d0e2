// Stand-in for AndroidX's obfuscated i_2: one per container, runs queued effects.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Keeps one controller per container in a weak map; e runs and clears a snapshot of the pending
 * effects.
 */
public class i_2 {
    private static final WeakHashMap<ViewGroup, i_2> controllers = new WeakHashMap<>();
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public static synchronized i_2 f(ViewGroup container, Object factory) {
        i_2 controller = controllers.get(container);
        if (controller == null) {
            controller = new i_2();
            controllers.put(container, controller);
        }
        return controller;
    }

    public void e() {
        ArrayList<Runnable> run = new ArrayList<>(pending);
        pending.clear();
        for (Runnable r : run) r.run();
    }
}
