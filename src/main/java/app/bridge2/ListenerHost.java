package app.bridge2;

import android.content.Context;

import app.dispatch.TaskRunner;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.google.android.gms.internal.ads.Ul;

/** Holds the React host state: the current context, its lifecycle and pending creation requests. */
public class ListenerHost {
    public final Context appContext;
    public Runnable handler;
    public Object exceptionHandler;
    /** Lock and flag at once: creation waits on it while a teardown runs. */
    public Boolean destroying = Boolean.FALSE;
    public boolean creatingContext;
    public volatile Object pendingCreateRequest;
    public LifecycleState lifecycleState = LifecycleState.BEFORE_CREATE;
    /** Creation params (Y: executor factory, Z: bundle loader) queued while a context was being built. */
    public Ul pendingCreateParams;
    public ReactContext currentContext;
    public Object jsExecutor;
    public JSBundleLoader bundleLoader;

    public ListenerHost(Context appContext, Runnable handler) {
        this.appContext = appContext;
        this.handler = handler;
    }

    public void onCallback() {
        handler.run();
    }

    public ReactContext buildReactContext(Object executor, JSBundleLoader loader) {
        jsExecutor = executor;
        bundleLoader = loader;
        return new ReactApplicationContext(appContext);
    }

    public synchronized void setupReactContext(ReactApplicationContext context) {
        currentContext = context;
        if (lifecycleState == LifecycleState.RESUMED) {
            moveToResumedState(true);
        }
    }

    public synchronized void moveToResumedState(boolean force) {
        lifecycleState = LifecycleState.RESUMED;
    }

    /** Starts a context creation for the given params on its own thread, or queues them while one runs. */
    public void createContextInBackground(Ul params) {
        if (pendingCreateRequest != null) {
            pendingCreateParams = params;
            return;
        }
        pendingCreateRequest = params;
        new Thread(new TaskRunner(this, 12, params), "react-context").start();
    }
}
