package q2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** impl holds an IME content info (H0.InputContentInfoImpl); release returns a statement to the pool under its key. */
public class q_2 {
    public final Object impl;
    public final Map<J1.StatementKey, List<w2.PooledStatement>> pool = new HashMap<>();

    public q_2(Object impl) {
        this.impl = impl;
    }

    public synchronized void release(J1.StatementKey key, w2.PooledStatement statement) {
        pool.computeIfAbsent(key, k -> new ArrayList<>()).add(statement);
    }
}
