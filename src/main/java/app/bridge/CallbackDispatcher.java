package app.bridge;

import B.ImageReaderListener;
import B.QueuedImageReader;
import B.PlatformContentBuilder;
import app.audio.AudioSource;
import app.camera.ModuleFactory;
import app.concurrent.Callback;
import app.concurrent.CompleterFuture;
import app.concurrent.Resolver;
import app.future.CancelableFuture;
import app.futures.AsyncTransform;
import app.futures.ImmediateResult;
import app.futures.TimeoutFuture;
import app.support.Logger;
import app.util.CallbackFutures;
import camera.CameraControl;

import android.content.ClipData;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import com.google.android.gms.internal.ads.Ul;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Merged callback implementations; {@code kind} selects the behaviour where one
 * interface method serves several callers.
 */
public final class CallbackDispatcher
        implements Resolver, I4.OnCompleteListener, I4.OnFailureListener, d3.PermissionResultListener, ImageReaderListener, AsyncTransform, androidx.lifecycle.B_2, z.ImageAnalyzer {

    /**
     * Only onImageAvailable, apply and attach switch on kind. Every other method casts target to one
     * fixed type whatever kind holds, so target must match the method being called.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Hands the latest image of the reader to the image writer unless it is closed.
    private final void queueLatestImage(QueuedImageReader imageReader) {
        S.ImageWriterWrapper writer = (S.ImageWriterWrapper) target;
        // The closed check and the queueing both happen under writer.lock, so closing under the
        // same lock cannot interleave between them.
        synchronized (writer.lock) {
            if (!writer.closed) {
                z.AndroidImageProxy imageProxy = imageReader.acquireNextImage();
                // A null proxy or a null Image means nothing is queued and the call just returns.
                if (imageProxy != null) {
                    Image image = imageProxy.getImage();
                    if (image != null) {
                        if (writer.overrideTimestamp) {
                            long timestamp = writer.timestamp;
                            // The timestamp override applies only when writer.overrideTimestamp is
                            // set, and a stored value of -1 means no override.
                            if (timestamp != -1L) {
                                image.setTimestamp(timestamp);
                            }
                        }
                        writer.writer.queueInputImage(image);
                    }
                }
            }
        }
    }

    @Override
    public void onImageAvailable(QueuedImageReader imageReader) {
        switch (kind) {
            case 9:
                queueLatestImage(imageReader);
                return;
            case 22: {
                final s.ZslControl zslControl = (s.ZslControl) target;
                // Only IllegalStateException from acquiring the image is logged and swallowed.
                // Other exceptions still reach the caller.
                try {
                    final z.AndroidImageProxy imageProxy = imageReader.acquireLatestImage();
                    if (imageProxy != null) {
                        zslControl.imageBuffer.enqueue(imageProxy);
                    }
                } catch (IllegalStateException e) {
                    Logger.error("ZslControlImpl",
                            "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                return;
            }
            default: {
                z.LatestImageHolder reader = (z.LatestImageHolder) target;
                // The count is raised under reader.lock before keepLatestImage runs, so it never
                // sees the count from before this image.
                synchronized (reader.lock) {
                    reader.imageCount++;
                }
                reader.keepLatestImage(imageReader);
                return;
            }
        }
    }

    @Override
    public CancelableFuture apply(Object t) {
        switch (kind) {
            case 12:
                return ((d0.PreviewStreamObserver) target).textureView.waitForNextFrame();
            default: {
                Boolean enabled = (Boolean) t;
                s.CapturePipeline pipeline = (s.CapturePipeline) target;
                CancelableFuture result;
                // A null argument counts as false and takes the else branch.
                if (Boolean.TRUE.equals(enabled)) {
                    long waitTimeoutNanos = pipeline.waitTimeoutNanos;
                    ModuleFactory checker = new ModuleFactory(12);
                    // The conversion truncates. For example, 1_500_000 ns becomes 1 ms, and
                    // anything under 1_000_000 ns becomes 0.
                    long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(waitTimeoutNanos);
                    s.ResultWaiter resultListener = new s.ResultWaiter(checker);
                    CameraControl control = pipeline.control;
                    // The listener is registered before the follow-up is attached to its future.
                    // The follow-up runs on control.executor.
                    control.addResultListener(resultListener);
                    s.ControlTask removeListener = new s.ControlTask(control, 2, resultListener);
                    CompleterFuture future = resultListener.future;
                    future.addListener(removeListener, control.executor);
                    result = CallbackFutures.from(new TimeoutFuture(future, pipeline.scheduler, timeoutMillis));
                } else {
                    result = ImmediateResult.NULL;
                }
                return result;
            }
        }
    }

    /**
     * kind and task are ignored here. target is always closed as a z.AndroidImageProxy.
     */
    @Override
    public void onComplete(I4.Task task) {
        try {
            AutoCloseable imageProxy = (z.AndroidImageProxy) target;
            imageProxy.close();
        } catch (Throwable thrown) {
            // sneakyThrow never returns. This throw only satisfies the compiler, and the original
            // throwable reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each case stores or hands on the completer and returns a descriptive string. Unknown kinds
     * fall to the default branch and must carry an s.RequestCompleteListener.
     */
    @Override
    public Object attach(Callback completer) {
        switch (kind) {
            case 0: {
                Ul ul = (Ul) target;
                B4.BackgroundExecutor.get().execute(new app.dispatch.TaskRunner(ul, 10, completer));
                // The uptime in milliseconds makes the label differ between calls on the same Ul.
                return ul + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
            case 5: {
                L.SettableFuture settable = (L.SettableFuture) target;
                settable.completer = completer;
                return "SettableFuture hashCode: " + settable.hashCode();
            }
            case 6:
                ((L.SurfaceOutput) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 10: {
                AudioSource audioSource = (AudioSource) target;
                audioSource.executor.execute(new T.PostedTask(audioSource, 6, completer));
                return "AudioSource-release";
            }
            case 13:
                ((preview.TextureViewImpl) target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
            case 15: {
                CameraControl control = (CameraControl) target;
                T.PostedTask update = new T.PostedTask(control, 25, completer);
                control.executor.execute(update);
                return "updateSessionConfigAsync";
            }
            case 18: {
                s.AePreCaptureTask preCapture = (s.AePreCaptureTask) target;
                preCapture.control.focusMeteringControl.postAePrecapture(completer);
                preCapture.pipelineState.aePrecaptureTriggered = true;
                return "AePreCapture";
            }
            case 20:
                ((s.ResultWaiter) target).completer = completer;
                return "waitFor3AResult";
            case 21: {
                s.FocusMeteringControl focusControl = (s.FocusMeteringControl) target;
                s.ControlTask trigger = new s.ControlTask(focusControl, 3, completer);
                focusControl.executor.execute(trigger);
                return "triggerAePrecapture";
            }
            default: {
                s.RequestCompleteListener listener = (s.RequestCompleteListener) target;
                listener.completer = completer;
                return "RequestCompleteListener[" + listener + "]";
            }
        }
    }

    /**
     * permissions and grantResults are parallel arrays. grantResults must be at least as long as
     * permissions, or indexing throws.
     */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Q5.WebPermissionHelper permissionListener = (Q5.WebPermissionHelper) target;
        permissionListener.awaitingResult = false;
        boolean hasDoPermissionRequest = false;
        for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            boolean resultGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
            if (permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
                GeolocationPermissions.Callback callback = permissionListener.geolocationCallback;
                if (callback != null) {
                    String origin = permissionListener.geolocationOrigin;
                    if (origin != null) {
                        // The callback is answered with retain false, then cleared together with
                        // the origin, so it is answered at most once. If the origin is null, both
                        // are kept.
                        if (resultGranted) {
                            callback.invoke(origin, true, false);
                        } else {
                            callback.invoke(origin, false, false);
                        }
                        permissionListener.geolocationCallback = null;
                        permissionListener.geolocationOrigin = null;
                    }
                }
            }
            if (permission.equals("android.permission.RECORD_AUDIO")) {
                if (resultGranted) {
                    ArrayList grantedResources = permissionListener.grantedResources;
                    if (grantedResources != null) {
                        grantedResources.add("android.webkit.resource.AUDIO_CAPTURE");
                    }
                }
                // A denial still sets the flag, so the pending request is answered with whatever
                // was granted, possibly an empty array.
                hasDoPermissionRequest = true;
            }
            if (permission.equals("android.permission.CAMERA")) {
                if (resultGranted) {
                    ArrayList grantedResources = permissionListener.grantedResources;
                    if (grantedResources != null) {
                        grantedResources.add("android.webkit.resource.VIDEO_CAPTURE");
                    }
                }
                hasDoPermissionRequest = true;
            }
            if (permission.equals("android.webkit.resource.PROTECTED_MEDIA_ID")) {
                if (resultGranted) {
                    ArrayList grantedResources = permissionListener.grantedResources;
                    if (grantedResources != null) {
                        grantedResources.add("android.webkit.resource.PROTECTED_MEDIA_ID");
                    }
                }
                hasDoPermissionRequest = true;
            }
        }
        if (hasDoPermissionRequest) {
            PermissionRequest request = permissionListener.permissionRequest;
            if (request != null) {
                ArrayList grantedResources = permissionListener.grantedResources;
                if (grantedResources != null) {
                    // The request is granted and cleared only when both permissionRequest and
                    // grantedResources are non-null. Otherwise both stay pending.
                    request.grant((String[]) grantedResources.toArray(new String[0]));
                    permissionListener.permissionRequest = null;
                    permissionListener.grantedResources = null;
                }
            }
        }
        // pendingPermissions is not null-checked. A non-empty list starts another round through
        // requestPermissions(), and false is returned.
        ArrayList requestedPermissions = permissionListener.pendingPermissions;
        if (!requestedPermissions.isEmpty()) {
            permissionListener.requestPermissions(requestedPermissions);
            return false;
        }
        return true;
    }

    @Override
    public void analyze(z.AnalyzedImage imageProxy) {
        ((z.ImageAnalyzer) target).analyze(imageProxy);
    }

    @Override
    public void n0(Object value) {
        ((s.CameraStateLiveData) target).j(value);
    }

    @Override
    public void onFailure(Exception e) {
        I5.CodeScannerPipeline pipeline = (I5.CodeScannerPipeline) target;
        Log.e("CodeScannerPipeline", "Failed to process Image!", e);
        ((M5.TaskCompletionSource) pipeline.completionSource).setError(e);
    }

    /**
     * Sorts by the two J5.SizeKeySelector selectors built from requestedSize, in that order. Lists of size 0
     * or 1 go straight to W5.IterableUtil.toList. toArray sorts a copy, so types itself is not reordered.
     */
    public List sortByRequestedSize(ArrayList types) {
        Size requestedSize = (Size) target;
        g6.SortKeySelector[] selectors = {new J5.SizeKeySelector(requestedSize, 0), new J5.SizeKeySelector(requestedSize, 1)};
        J.SelectorComparator comparator = new J.SelectorComparator(2, selectors);
        List result;
        if (types.size() <= 1) {
            result = W5.IterableUtil.toList(types);
        } else {
            Object[] array = types.toArray(new Object[0]);
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
            result = W5.ArrayUtil.asList(array);
        }
        return result;
    }

    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return ((t.CameraCharacteristicsCache) target).get(key);
    }

    public boolean onCommitContent(q2.q_2 inputContentInfo, int flags, Bundle opts) {
        boolean isApi25OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
        // Only the grant-read-URI-permission bit of flags is tested here. Other bits do not change
        // this branch.
        boolean grantReadUriPermission = (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0;
        if (isApi25OrLater && grantReadUriPermission) {
            try {
                ((H0.InputContentInfoImpl) inputContentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                // If requestPermission fails, the content is not inserted and false is returned.
                return false;
            }
            Object contentInfo = ((H0.InputContentInfoImpl) inputContentInfo.impl)
                    .unwrap();
            Bundle extras;
            if (opts == null) {
                extras = new Bundle();
            } else {
                // opts is copied, so the caller's Bundle never gains the INPUT_CONTENT_INFO extra.
                extras = new Bundle(opts);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) contentInfo);
            opts = extras;
        }
        // This ClipData holds a single item built from the content's getContentUri() value.
        ClipData fallback = new ClipData(
                ((H0.InputContentInfoImpl) inputContentInfo.impl)
                        .getDescription(),
                new ClipData.Item(((H0.InputContentInfoImpl) inputContentInfo.impl)
                        .getContentUri()));
        C0.ContentInfoBuilder builder;
        // API 31 and later use PlatformContentBuilder; older levels fill C0.LegacyContentInfoBuilder by
        // hand. Both get the same clip and the input-method source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new PlatformContentBuilder(fallback, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            C0.LegacyContentInfoBuilder legacyBuilder = new C0.LegacyContentInfoBuilder();
            legacyBuilder.clip = fallback;
            legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
            builder = legacyBuilder;
        }
        builder.setLinkUri(((H0.InputContentInfoImpl) inputContentInfo.impl).getLinkUri());
        builder.setExtras(opts);
        // Returns true only when C0.ReceiveContentCompat.performReceiveContent returns null for the
        // built content.
        return C0.ReceiveContentCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    // Rethrows a checked exception from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
