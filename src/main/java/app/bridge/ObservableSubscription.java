package app.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

/** An observer registered on an observable; values are dropped once it is deactivated. */
public class ObservableSubscription implements B.r0_2 {
    public interface Observer {
        void onChanged(Object value);
    }

    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Observer observer;

    public ObservableSubscription(Observer observer) {
        this.observer = observer;
    }
}
