package B1;

import java.util.Map;

/** copy puts one entry into the target map. */
public class EntryCopier {
    public void copy(L.MapHolder target, Map.Entry entry) {
        target.map.put(entry.getKey(), entry.getValue());
    }
}
