package J;

import java.util.Comparator;

/** Kind 2 orders by each selector's key in turn (the first difference wins). */
public class a_2 implements Comparator {
    public final g6.l_2[] selectors;

    public a_2(int kind, g6.l_2[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object left, Object right) {
        for (g6.l_2 selector : selectors) {
            int order = selector.invoke(left).compareTo(selector.invoke(right));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
