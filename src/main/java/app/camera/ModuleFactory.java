/*
 * Implements several unrelated callback interfaces in one class, with the int kind, fixed at
 * construction, deciding what each callback does. get builds a fresh React Native view manager for
 * the kind, apply routes a recording event to the matching Recorder method, and isConverged picks
 * the flag passed to CaptureResults.isConverged. configureOutput ignores kind: it answers a
 * SurfaceRequest with a Surface backed by a detached SurfaceTexture, plus a release consumer for
 * both. The static create chooses between two capture strategies from capability flags.
 */
package app.camera;

import app.bridge.CaptureResults;

import app.util.MainExecutor;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import com.facebook.react.common.mapbuffer.ReadableMapBuffer;
import com.facebook.react.interfaces.exceptionmanager.ReactJsExceptionHandler;
import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager;
import com.facebook.react.views.drawer.ReactDrawerLayoutManager;
import com.facebook.react.views.image.ReactImageManager;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import com.facebook.react.views.text.ReactRawTextManager;
import com.facebook.react.views.text.ReactTextViewManager;
import com.facebook.react.views.text.ReactVirtualTextViewManager;
import com.facebook.react.views.text.frescosupport.FrescoBasedReactTextInlineImageViewManager;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager;
import com.facebook.react.views.view.ReactViewManager;

import transform.Transformer;

import javax.inject.Provider;

import app.compat.multi.ConvergenceChecker;

import core.Observer;
import core.SurfaceRequest;

import host.HostContext;

import media.capabilities.Checks;

import recording.Listener;
import recording.Recorder;
import recording.Config;

import strategy.Capability;
import strategy.CapabilityChecks;
import strategy.CapabilityRegistry;
import strategy.CaptureStrategy;
import strategy.FallbackCaptureStrategy;
import strategy.PrimaryCaptureStrategy;

public final class ModuleFactory implements Observer, Provider,
	ReactJsExceptionHandler, Transformer, Listener, ConvergenceChecker {

	/**
	 * Read by the switch statements in get, apply and isConverged; it is never changed after
	 * construction.
	 */
	public final int kind;

	/**
	 * Yields PrimaryCaptureStrategy only when the default capability is absent per
	 * CapabilityChecks and not contained in the registry, and the registry instance reports
	 * enabled. In every other case it yields FallbackCaptureStrategy. Both get type unchanged.
	 */
	public static CaptureStrategy create(int type) {
		Capability capability = Capability.DEFAULT;
		return (!CapabilityChecks.isPresent(capability) && !CapabilityRegistry.contains(capability)
				? CapabilityRegistry.getInstance().isEnabled()
				: false)
			? new PrimaryCaptureStrategy(type)
			: new FallbackCaptureStrategy(type);
	}

	public ModuleFactory(int type) {
	    kind = type;
	}

	public ModuleFactory(HostContext context) {
	    // The context is not used. Kind 4 matches no case in get, apply or isConverged, so each of
	    // them takes its default branch.
	    kind = 4;
	}

	@Override
	public Object get() {
		// Each call builds a new manager. Unlisted kinds, such as 2 or 4, fall through to
		// ReactHorizontalScrollViewManager.
		switch (kind) {
			case 1:
				return new DebuggingOverlayManager();
			case 15:
				return new ReactDrawerLayoutManager();
			case 16:
				return new ReactScrollViewManager();
			case 17:
				return new ReactSwitchManager();
			case 18:
				return new SwipeRefreshLayoutManager();
			case 19:
				return new FrescoBasedReactTextInlineImageViewManager();
			case 20:
				return new ReactImageManager();
			case 21:
				return new ReactModalHostManager();
			case 22:
				return new ReactRawTextManager();
			case 23:
				return new ReactTextInputManager();
			case 24:
				return new ReactTextViewManager();
			case 25:
				return new ReactViewManager();
			case 26:
				return new ReactVirtualTextViewManager();
			case 27:
				return new ReactUnimplementedViewManager();
			default:
				return new ReactHorizontalScrollViewManager();
		}
	}

	@Override
	public void reportJsException(ReadableMapBuffer jsExceptionData) {

	}

	@Override
	public void configureOutput(SurfaceRequest config) {
      // Hands out a throwaway surface; both are released once the request is done with it.
      SurfaceTexture surfaceTexture = new SurfaceTexture(0);
      // Sizes the texture's buffers to the requested resolution, so frames produced into the
      // surface match the request's width and height.
      surfaceTexture.setDefaultBufferSize(config.resolution.getWidth(), config.resolution.getHeight());
      surfaceTexture.detachFromGLContext();
      final Surface surface = new Surface(surfaceTexture);
        // SurfaceReleaseConsumer kind 0 casts target to Surface and extra to SurfaceTexture, so
        // the argument order here must stay surface, 0, texture.
        config.provideSurface(surface, MainExecutor.mainThread(), new SurfaceReleaseConsumer(surface, 0, surfaceTexture));
	}

	@Override
	public void apply(Recorder recorder, Config engine) {
		// Kinds 6, 7 and 8 forward the engine config to start, end and cancel. Kind 9 pauses.
		// Every other kind resumes and ignores the config.
		switch (kind) {
			case 6:
				recorder.onStart(engine);
				break;
			case 7:
				recorder.onEnd(engine);
				break;

			case 8:
				recorder.onCancel(engine);
				break;

			case 9:
				recorder.onPause();
				break;

			default:
				recorder.onResume();
				break;

		}
	}

	public boolean isConverged(TotalCaptureResult totalCaptureResult) {
		// Kinds 12 and 13 pass false as the second argument; every other kind passes true.
		switch (kind) {
			case 12:
			case 13:
				return CaptureResults.isConverged(totalCaptureResult, false);
			default:
				return CaptureResults.isConverged(totalCaptureResult, true);
		}
	}

	@Override
	public int transform(Object value) {
		Checks.checkValue(value);
		throw null;
	}
}
