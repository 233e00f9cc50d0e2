package J;

import java.util.Comparator;

/** Kind 2 orders by each selector's key in turn (the first difference wins). */
public class SelectorComparator implements Comparator {
    public final g6.SortKeySelector[] selectors;

    public SelectorComparator(int kind, g6.SortKeySelector[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object left, Object right) {
        for (g6.SortKeySelector selector : selectors) {
            int order = selector.invoke(left).compareTo(selector.invoke(right));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
