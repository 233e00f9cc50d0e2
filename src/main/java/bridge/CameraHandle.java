package bridge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import preview.SurfaceRequestListener;

/** A bound camera: its static info and an observable of its state. */
public class CameraHandle {
    private final Object info;
    private final StateSource stateSource = new StateSource();

    public CameraHandle(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }

    public StateSource getStateSource() {
        return stateSource;
    }

    /** Camera state values; each posted value goes to every observer on its executor. */
    public static final class StateSource {
        private final Map<SurfaceRequestListener, Executor> observers = new LinkedHashMap<>();

        public synchronized void addObserver(Executor executor, SurfaceRequestListener observer) {
            observers.put(observer, executor);
        }

        public synchronized void removeObserver(SurfaceRequestListener observer) {
            observers.remove(observer);
        }

        public synchronized void post(Object state) {
            for (Map.Entry<SurfaceRequestListener, Executor> e : observers.entrySet()) {
                SurfaceRequestListener observer = e.getKey();
                e.getValue().execute(() -> observer.onChanged(state));
            }
        }
    }
}
