package fragments;

import androidx.fragment.app.q_2;
import java.util.HashMap;

/** A fragment manager's active fragments by their unique "who" id. */
public final class FragmentStore {
    public final HashMap<String, q_2> active = new HashMap<>();

    public q_2 findByWho(String who) {
        return active.get(who);
    }
}
