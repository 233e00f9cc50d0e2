package app.bridge2;

import callback.SimpleCallback;

/**
 * Forwards the callback to its {@link ListenerHost}.
 */
public final class BridgeCallback implements SimpleCallback {
  
  public final ListenerHost bridge;

  public BridgeCallback(ListenerHost bridge) {
    this.bridge = bridge;
  }
  
  @Override
  public final void invoke() {
    // Every invoke is forwarded; no state is kept here.
    bridge.onCallback();
  }
}
