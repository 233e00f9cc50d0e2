/*
 * Performs one of six small state changes, picked by kind, on a target whose type depends on kind,
 * with flag as the new value: muting an audio pipeline or source, showing the soft keyboard for a
 * view, resuming a camera, or activating a camera control. The three constructors fix kind 0, kind
 * 3 or any kind. The View constructor sets flag to false, so it always takes the
 * InputMethodManager path.
 */
package app.bridge2;

import app.bridge.CallbackDispatcher;

import app.audio.AudioSource;

import camera.CameraCore;
import camera.CameraControl;

import control.CameraControlState;

import errors.ControlInactiveException;

import app.concurrent.Callback;

import holder.HostHolder;

import listeners.ChangeListener;

import app.support.Logger;
import app.util.CallbackFutures;

import media.capabilities.AudioController;
import media.capabilities.Pipeline;

import viewsupport.KeyboardController;
import viewsupport.KeyboardControllers;
import viewsupport.ViewState;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.facebook.react.uimanager.A0_2;
import com.google.android.gms.internal.ads.Ul;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Runnable whose action is chosen by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

  public MultiTaskRunnable(HostHolder holder, ChangeListener listener) {
    kind = 0;
    target = holder;
    flag = false;
  }

  public MultiTaskRunnable(View target) {
    kind = 3;
    this.target = target;
    flag = false;
  }
  public MultiTaskRunnable(Object target, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }
          
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ListenerHost host = (ListenerHost) ((HostHolder) target).host;
        if (!flag) {
          host.handler.getClass();
          throw null;
        }
        host.handler.getClass();
        break;
      case 1:
        // Calls updateInProgressStatus only on a real change; a repeated state is just logged, so
        // posting the same value twice does no harm.
        Pipeline pipeline = (Pipeline) ((Ul) target).Z;
        boolean muted = pipeline.audioSilenced;
        boolean mute = flag; 
        if (muted != mute){ 
          pipeline.audioSilenced = mute;
          pipeline.updateInProgressStatus();
        } else {
          Logger.debug("Recorder", "Audio source silenced transitions to the same state " + mute);
        }
        break;
      case 2:
        AudioSource source =  ((AudioController) target).source;
        source.silenced = flag;
        // The flag is always stored, but it is applied at once only while the source state is 2.
        if (source.state == 2)
        {
          source.applySilence();
        }
        break;
      case 3:
        View view = (View) target;
        if (flag) {
          WeakHashMap registry = ViewState.registry;
          KeyboardController controller = null;
          // Below API 30 the controller is built from the hosting Activity's window. The walk
          // stops at the first Activity, and if that Activity has no window or no Activity is
          // found, controller stays null and the InputMethodManager fallback runs.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Walk the context chain up to the hosting activity.
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
              if (context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                if (window != null) {
                  controller = new KeyboardController(window, view);
                }
                break;
              }
              context = ((ContextWrapper) context).getBaseContext();
            }
          } else {
            controller = KeyboardControllers.forView(view);
          }
          if (controller != null) {
            controller.impl.showKeyboard();
            return;
          }
        }
        // This is the fallback when flag is false or no controller was found.
        InputMethodManager imm = ContextCompat.getSystemService(view.getContext(),InputMethodManager.class);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);    
        break;
      case 4:
        CameraCore core = (CameraCore) target;
        core.resumeActive = flag;
        // Resuming opens the device only when the core state is 4; clearing the flag just records
        // it.
        if (core.resumeActive) {
          if (core.state != 4) {
            return;
          }
          core.openDevice(false);
        }
        break;
      default:
        CameraControlState controlState = (CameraControlState) target;
        boolean active = controlState.active;
        boolean makeActive = flag;
        // Only a change of state does anything. Activating runs a deferred refresh once and clears
        // pendingRefresh. Deactivating fails the pending callback with ControlInactiveException
        // and clears it, so each callback is failed at most once.
        if (active != makeActive) {
          controlState.active = makeActive;
          controlState.camera.setActive(makeActive);
          if (makeActive) {
            if (controlState.pendingRefresh) {
              CameraControl handle = controlState.camera;
              Objects.requireNonNull(handle);
              CallbackFutures.from(new CallbackDispatcher(15, handle)).addListener(new A0_2(22, controlState), controlState.executor);
              controlState.pendingRefresh = false;
            }
          } else {
            ControlInactiveException error = new ControlInactiveException("The camera control has became inactive.");
            Callback callback = controlState.callback;
            if (callback != null) {
              callback.setException(error);
              controlState.callback = null;
            }
          }
        }
    }
  }
}
