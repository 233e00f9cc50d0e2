package app.bridge;

import app.dispatch.TaskRunner;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** An observer registered on an observable; values are dropped once it is deactivated. */
public class ObservableSubscription implements B.LiveDataObserver {
    public interface Observer {
        void onChanged(Object value);
    }

    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Observer observer;

    public ObservableSubscription(Executor executor, Observer observer) {
        this.executor = executor;
        this.observer = observer;
    }

    /** Delivers a published ObservableValue on the observer's executor. */
    @Override
    public void n0(Object value) {
        executor.execute(new TaskRunner(this, 11, value));
    }
}
