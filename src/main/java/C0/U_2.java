package C0;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.UnaryOperator;

/** Receive-content dispatch: a view's receiver returns what it did not consume. */
public final class U_2 {
    public static final Map<View, UnaryOperator<Object>> receivers = new WeakHashMap<>();

    /** Returns the part of the content that remains, null when all was consumed. */
    public static Object i(View view, Object content) {
        UnaryOperator<Object> receiver = receivers.get(view);
        return receiver == null ? content : receiver.apply(content);
    }
}
