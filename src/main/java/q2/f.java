package q2;

import java.util.ArrayList;
import java.util.List;

/** Statement store: g runs a statement for its key; d0 is the pool the statement goes back to. */
public class f {
    public final Object d0;
    public final List<J1.a_2> executed = new ArrayList<>();

    public f(q_2 pool) {
        d0 = pool;
    }

    public void g(J1.a_2 key, w2.d_2 statement) {
        statement.execute();
        executed.add(key);
    }
}
