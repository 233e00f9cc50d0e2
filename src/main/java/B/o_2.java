package B;

/** Capture-callback base: each callback does nothing unless overridden. */
public class o_2 {
    public void a(int id) {
    }

    public void b(int id, v_2 result) {
    }

    public void c(int id, r_2 failure) {
    }

    public void d(int id, int value) {
    }

    public void e(int id) {
    }
}
