/*
 * Frees resources when it is called back; kind chooses how target and extra are cast and what gets
 * released. Kind 0 releases a Surface and its SurfaceTexture, matching the objects set up by
 * ModuleFactory.configureOutput. Kinds 1 and 2 close a preview surface provider and detach its
 * surface from the processor's GL renderer. Any other kind treats the accepted value as a
 * Throwable and records it on a Pipeline.
 */
package app.camera;

import app.function.Consumer;

import preview.SurfaceProcessor;
import preview.PreviewSurfaceProvider;
import preview.GlRenderer;

import session.DualSurfaceProcessor;

import threading.ThreadUtils;

import media.capabilities.Pipeline;

import errors.PipelineException;

import app.concurrent.Callback;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaseConsumer implements Consumer {
 
    /**
     * Must agree with the runtime types of target and extra; a mismatch throws ClassCastException
     * in accept.
     */
    public final int kind;
    public final Object target, extra;

    public SurfaceReleaseConsumer(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
	public final void accept(Object t) {
		// Only the default branch reads the argument t; kinds 0 to 2 ignore it.
		switch (kind) {
            case 0: {
	            ((Surface) target).release();
	            ((SurfaceTexture) extra).release();
            	break;
            }
            case 1: {
            	SurfaceProcessor camera = ((SurfaceProcessor) target);

		        PreviewSurfaceProvider surfaceProvider =
		            (PreviewSurfaceProvider) extra;
		        // The provider is closed first, even when no surface was registered for it.
		        surfaceProvider.close();
		        Surface surface =
		            camera.outputSurfaces.remove(surfaceProvider);
		        // Null means the provider had no mapped surface, so the renderer is left
		        // untouched.
		        if (surface != null) {
		          GlRenderer renderer = camera.renderer;
		          ThreadUtils.checkState(renderer.initialized, true);
		          ThreadUtils.checkThread(renderer.glThread);
		          renderer.removeSurface(surface, true);
		        }
		        break;
            }
            // Same steps as kind 1, but for a DualSurfaceProcessor target.
            case 2: {
            	DualSurfaceProcessor camera = ((DualSurfaceProcessor) target);

		        PreviewSurfaceProvider surfaceProvider =
		            (PreviewSurfaceProvider) extra;
		        surfaceProvider.close();
		        Surface surface =
		            camera.outputSurfaces.remove(surfaceProvider);
		        if (surface != null) {
		          GlRenderer renderer = camera.renderer;
		          ThreadUtils.checkState(renderer.initialized, true);
		          ThreadUtils.checkThread(renderer.glThread);
		          renderer.removeSurface(surface, true);
		        }
		        break;
            }
            default: {
		    	// The cast runs before the null test, so an argument that is not a Throwable fails
		    	// even when an error is already stored.
		    	Throwable error = (Throwable) t;
		    	Pipeline pipeline = (Pipeline) target;
		    	// Only the first failure is recorded.
		    	if (pipeline.error == null) {
		    		// A PipelineException sets audio state 5 (encoder error); any other error sets 6 (source error).
		    		if (error instanceof PipelineException)
		                pipeline.setAudioState(5);
		            else 
		                pipeline.setAudioState(6);
		            pipeline.error = error;
		            // The callback completes after the status update, and only on the first failure.
		            pipeline.updateInProgressStatus();
		            ((Callback) extra).set(null);
		        }
            }
		}
	}
}
