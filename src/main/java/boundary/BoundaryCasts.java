package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Turns an invocation handler from the WebView provider into the given boundary interface. */
public final class BoundaryCasts {
    public static <T> T cast(Class<T> type, Object handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (InvocationHandler) handler));
    }
}
