// Stand-in for androidx FragmentManager: queues fragment transactions and runs them on M().
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public void enqueue(Runnable transaction) {
        pending.add(transaction);
    }

    public boolean M() {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }
}
