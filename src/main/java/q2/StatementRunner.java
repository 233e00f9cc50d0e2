package q2;

import java.util.ArrayList;
import java.util.List;

/** Statement store: g runs a statement for its key; d0 is the pool the statement goes back to. */
public class StatementRunner {
    public final Object d0;
    public final List<J1.StatementKey> executed = new ArrayList<>();

    public StatementRunner(q_2 pool) {
        d0 = pool;
    }

    public void g(J1.StatementKey key, w2.PooledStatement statement) {
        statement.execute();
        executed.add(key);
    }
}
