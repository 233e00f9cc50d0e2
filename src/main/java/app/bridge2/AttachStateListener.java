package app.bridge2;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.L_2;
import androidx.fragment.app.i_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.v_2;

import com.google.android.gms.internal.ads.Xg;
import com.google.android.gms.internal.ads.df;

/**
 * Attach-state listener whose action is chosen by {@code kind}.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
  public final int kind;
  public final Object owner;
  public final Object payload;

  public AttachStateListener(Object owner, int kind, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    // Kind 0 removes itself first, so it acts on the first attach only. Kind 1 works on the
    // fragment state manager in payload. Any other kind forwards the view and payload to owner with 10.
    switch (kind) {
      case 0:
        ((View) payload).removeOnAttachStateChangeListener(this);
        ((ListenerHost) owner).handler.getClass();
        return;
      case 1:
        L_2 stateManager = (L_2) payload;
        q_2 fragment = stateManager.c;
        stateManager.k();
        i_2.f((ViewGroup) fragment.B0.getParent(), ((v_2) owner).X.E()).e();
        return;
      default:
        ((Xg) owner)
      .U( 
        view,
        (df) payload,
        10);
        return;
    }
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    // Detach does nothing for any kind.
    return;
    
  }
}
