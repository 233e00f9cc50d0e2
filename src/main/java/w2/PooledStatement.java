package w2;

import java.util.ArrayList;
import java.util.List;

/** A prepared statement with bound arguments; clearBindings clears them for reuse. */
public class PooledStatement {
    public final List<Object> bindings = new ArrayList<>();
    public int executions;

    public void execute() {
        executions++;
    }

    public static void clearBindings(PooledStatement statement) {
        statement.bindings.clear();
    }
}
