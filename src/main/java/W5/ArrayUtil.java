package W5;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtil {
    /** A fixed-size list view of the array. */
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
