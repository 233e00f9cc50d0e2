package q2;

import java.util.ArrayList;
import java.util.List;

/** Statement store: execute runs a statement for its key; pool is where the statement goes back to. */
public class StatementRunner {
    public final Object pool;
    public final List<J1.StatementKey> executed = new ArrayList<>();

    public StatementRunner(q_2 pool) {
        this.pool = pool;
    }

    public void execute(J1.StatementKey key, w2.PooledStatement statement) {
        statement.execute();
        executed.add(key);
    }
}
