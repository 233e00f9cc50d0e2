package W5;

import java.util.ArrayList;
import java.util.List;

public final class IterableUtil {
    /** A copy of the elements as a new list. */
    public static List toList(Iterable elements) {
        List copy = new ArrayList();
        for (Object element : elements) {
            copy.add(element);
        }
        return copy;
    }
}
