package L;

import java.util.HashMap;
import java.util.Map;

/** A keyed map of values. */
public class MapHolder {
    public final Map map = new HashMap();
}
