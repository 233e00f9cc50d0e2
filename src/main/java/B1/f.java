package B1;

import java.util.Map;

/** s copies one entry into the target map. */
public class f {
    public void s(L.q_2 target, Map.Entry entry) {
        target.map.put(entry.getKey(), entry.getValue());
    }
}
