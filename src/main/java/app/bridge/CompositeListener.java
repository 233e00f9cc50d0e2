package app.bridge;

import B.o_2;
import B.q_2;
import B.r_2;
import B.v_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each callback to every given listener that is not a {@code q_2}.
 */
public final class CompositeListener extends o_2 {
    /**
     * Filled once in the constructor, in the given order; later changes to the passed list are not
     * seen. Callbacks go out in this order, and an exception from one listener stops the ones
     * after it.
     */
    public final ArrayList listeners = new ArrayList<>();

    public CompositeListener(List listeners) {
        for (o_2 listener : (List<o_2>) listeners) {
            // Instances of q_2 and its subclasses are dropped here.
            if (!(listener instanceof q_2)) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public final void a(int id) {
        for (o_2 listener : (ArrayList<o_2>) listeners) {
            listener.a(id);
        }
    }

    @Override
    public final void b(int id, v_2 value) {
        for (o_2 listener : (ArrayList<o_2>) listeners) {
            listener.b(id, value);
        }
    }

    @Override
    public final void c(int id, r_2 value) {
        for (o_2 listener : (ArrayList<o_2>) listeners) {
            listener.c(id, value);
        }
    }

    @Override
    public final void d(int id, int value) {
        for (o_2 listener : (ArrayList<o_2>) listeners) {
            listener.d(id, value);
        }
    }

    @Override
    public final void e(int id) {
        for (o_2 listener : (ArrayList<o_2>) listeners) {
            listener.e(id);
        }
    }
}
