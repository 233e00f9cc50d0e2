/*
 * Wraps one object at a time in a single delegate class that serves many unrelated callback
 * interfaces, so one instance plays only the role its constructor set up. Each constructor stores
 * the wrapped object in target, and most methods begin by casting target to the one type they
 * expect. A method used on an instance built for another role fails with a ClassCastException, or
 * meets a null target. The roles include a list of modules, a ContentInfo wrapper, RecyclerView
 * position bookkeeping, a synchronized cache of encoded frames, React Native timers and text
 * measurement, WebView boundary forwarding, and camera preview surface setup.
 */
package app.compat.multi;

import bridge.CameraHandle;
import app.bridge.Module;
import bridge.SwitchCallback;

import support.Assertions;
import media.capabilities.Checks;
import support.MainThread;
import support.MeasureOutputs;
import support.TaskFactory;
import support.TextLines;

import core.ContentCompat;
import core.InsetsImpl;
import core.InsetsListener;
import core.WindowInsetsWrapper;

import app.support.Logger;

import webkit.WebViewFactory;

import collections.ExtrasMap;

import common.SwitchRunnable;
import common.Warnings;

import android.content.ClipData;
import android.content.ClipDescription;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.imagepipeline.producers.C_2;
import com.facebook.imagepipeline.producers.V_2;
import com.facebook.imagepipeline.producers.X_2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.JSTimers;
import com.facebook.react.modules.core.TimingModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.android.gms.internal.ads.dp;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.mlkit.vision.barcode.internal.zzh;

import recycler.LayoutParams;
import recycler.RecycleCache;
import recycler.ViewHolder;

import coordinator.ChildParams;

import menu.MenuModel;

import preview.FrameListener;
import preview.PlaceholderView;
import preview.PreviewView;
import preview.SurfaceProvider;
import preview.SurfaceRequestListener;
import preview.SurfaceViewImpl;
import preview.TextureViewImpl;
import preview.ViewfinderParams;

import priority.Priority;

import spans.SizeSpan;

import yoga.MeasureMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import session.Session;
import session.SessionGroup;

import core.SurfaceRequest;
import camera.Observer;

public final class MultiDelegate implements ContentCompat, concurrent.CompleterResolver, timers.TimerExecutor, WebViewFactory, fragments.TextFragment, Provider, sync.CriticalSection, actions.ViewAction, C_2, yoga.MeasureFunction, Observer, uris.UriCallback,
        menu.MenuCallback, com.google.android.gms.common.internal.e_2, listeners.SignalListener, InsetsListener, app.futures.FutureCallback, events.EventListener {

    /**
     * Set by every constructor. Among the shown methods only the first constructor's switch and
     * toString read it, and toString treats only 2 differently.
     */
    public final int kind;
    /**
     * The wrapped object that every role method casts to its own type. It is public and mutable,
     * and establish() assigns it on first use.
     */
    public Object target;

    /**
     * Kind 14 takes the shared time.Defaults.state object. Every other kind gets a fresh
     * PendingTask, so this constructor never leaves target null.
     */
    public MultiDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                this.target = time.Defaults.state;
                return;
            }
            default:
                this.target = new tasks.PendingTask();
                return;
        }
    }

    /**
     * Kind 1 holds a copy of the modules. Later changes to the caller's list therefore do not
     * reach describeModules or the find and contains methods.
     */
    public MultiDelegate(List list) {
        this.kind = 1;
        this.target = new ArrayList(list);
    }

    /**
     * Joins the simple class names of the modules, in list order, with " | ". Modules of classes A
     * and B give "A | B", and an empty list gives an empty string. target must be an ArrayList of
     * Module.
     */
    public static String describeModules(MultiDelegate multiDelegate) {
        ArrayList names = new ArrayList();
        Iterator moduleIterator = ((ArrayList) multiDelegate.target).iterator();
        while (moduleIterator.hasNext()) {
            names.add(((Module) moduleIterator.next()).getClass().getSimpleName());
        }
        StringBuilder builder = new StringBuilder();
        Iterator nameIterator = names.iterator();
        // The separator goes in only when another name follows, so the result never begins or ends
        // with " | ".
        if (nameIterator.hasNext()) {
            while (true) {
                builder.append(nameIterator.next());
                if (!nameIterator.hasNext()) {
                    break;
                }
                builder.append(" | ");
            }
        }
        return builder.toString();
    }

    /**
     * Kind 8 keeps the first module in the other delegate whose class is exactly
     * IncorrectJpegMetadataQuirk, or null when there is none. A subclass does not match, because
     * findFirstOfType compares classes with ==.
     */
    public MultiDelegate(MultiDelegate multiDelegate) {
        this.kind = 8;
        this.target = (IncorrectJpegMetadataQuirk) multiDelegate.findFirstOfType(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Leaves target null. establish() relies on that null to bind the first calling thread.
     */
    public MultiDelegate(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 3 stores the scanner. toWritableList later reads it as target.
     */
    public MultiDelegate(zzh barcodeScanner, int first, int second) {
        this.kind = 3;
        this.target = barcodeScanner;
    }

    /**
     * Kind 9 wraps a buffer that the getters read by key: 0 is read as a string, 1 as an int, 2 as
     * a boolean, 3 and 4 as doubles, and 5 as a nested buffer. The null check runs after the field
     * is set, but a failure still aborts construction.
     */
    public MultiDelegate(mapbuffer.ReadableBuffer fragment) {
        this.kind = 9;
        this.target = fragment;
        checks.NullChecks.checkParameterNotNull("fragment", fragment);
    }

    public MultiDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5 picks the platform InputContent from API 25 (N_MR1) upward and the legacy class below
     * it, and passes the same three arguments to either one.
     */
    public MultiDelegate(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new platform.InputContent(uri, clipDescription, linkUri);
        } else {
            this.target = new legacy.LegacyInputContent(uri, clipDescription, linkUri, 8);
        }
    }

    /**
     * Kind 2 rejects a null ContentInfo before storing it. getClipData, getFlags, getSource,
     * getContentInfo and toString all read it back.
     */
    public MultiDelegate(ContentInfo contentInfo) {
        this.kind = 2;
        Objects.requireNonNull(contentInfo);
        this.target = contentInfo;
    }

    /**
     * Kind 11 wraps the TextView in a helper only after the null check passes.
     */
    public MultiDelegate(TextView textView) {
        this.kind = 11;
        Checks.checkNotNull("textView cannot be null", textView);
        this.target = new textview.TextViewHelper(textView);
    }

    /**
     * Reads the transport contexts inside a database transaction, then schedules each one with
     * arguments 1 and false. endTransaction sits in finally, so a failing query still closes the
     * transaction, and the exception then skips scheduling. The method always returns null.
     */
    @Override
    public final Object execute() {
        scheduling.ContextRescheduler rescheduler = (scheduling.ContextRescheduler) this.target;
        SQLiteDatabase database = ((eventstore.EventStore) rescheduler.store).getDatabase();
        database.beginTransaction();
        List list;
        try {
            // The join with events lists only contexts that have at least one stored event, and
            // distinct lists each such context once. The query binds no arguments.
            list = (List) eventstore.EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), eventstore.ContextReader.INSTANCE);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Scheduling runs after the transaction has ended, so scheduler work never happens while
        // the transaction is open.
        for (transport.TransportContext transportContext : (List<transport.TransportContext>) list) {
            rescheduler.scheduler.schedule(transportContext, 1, false);
        }
        return null;
    }

    @Override
    public final void onMenuClosed(MenuModel menu, boolean closingAll) {
        ((appcompat.DelegateImpl) this.target).handleMenuClosed(menu);
    }

    @Override
    public final ClipData getClipData() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * getReactApplicationContextIfActiveOrWarn may return null. In that case the idle callback for
     * this frame time is dropped and nothing is queued.
     */
    @Override
    public final void callIdleCallbacks(double frameTime) {
        ReactContext reactContext = ((TimingModule) this.target).getReactApplicationContextIfActiveOrWarn();
        if (reactContext != null) {
            reactContext.getJSModule(JSTimers.class).callIdleCallbacks(frameTime);
        }
    }

    /**
     * Same guard as callIdleCallbacks. The timer array is forwarded only while an active React
     * context exists and is dropped otherwise.
     */
    @Override
    public final void callTimers(WritableArray writableArray) {
        ReactContext reactContext = ((TimingModule) this.target).getReactApplicationContextIfActiveOrWarn();
        if (reactContext != null) {
            reactContext.getJSModule(JSTimers.class).callTimers(writableArray);
        }
    }

    /**
     * The factory's result passes through BoundaryCasts.cast, so callers get it typed as
     * WebViewProviderBoundaryInterface. getStatics and getWebkitToCompatConverter follow the same
     * pattern.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.target;
        return boundary.BoundaryCasts.cast(WebViewProviderBoundaryInterface.class, factory.createWebView(webView));
    }

    /**
     * A holder whose isRemoved() is true is skipped. A match whose view is not hidden is returned at once.
     * A match whose view is hidden is only remembered, and the last one is returned when no
     * visible match is found.
     */
    public final ViewHolder findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The loop covers every raw child of e0, hidden ones included, which is why the isHidden
        // test below can tell the two kinds of match apart.
        int childCount = recyclerView.e0.getRawChildCount();
        ViewHolder viewHolder = null;
        for (int i = 0; i < childCount; i++) {
            ViewHolder candidate = RecyclerView.I(recyclerView.e0.getRawChildAt(i));
            if (candidate != null && !candidate.isRemoved() && candidate.position == position) {
                if (!recyclerView.e0.isHidden(candidate.itemView)) {
                    return candidate;
                }
                viewHolder = candidate;
            }
        }
        return viewHolder;
    }

    @Override
    public final String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final long measureText(float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
        // x0 must already hold the spannable text. The assertion fails with its message when
        // measurement runs before it is prepared.
        com.facebook.react.views.text.e_2 shadowNode = (com.facebook.react.views.text.e_2) this.target;
        SpannableStringBuilder spannableStringBuilder = shadowNode.x0;
        Assertions.checkNotNull("Spannable element has not been prepared in onBeforeLayout", spannableStringBuilder);
        Layout layout = com.facebook.react.views.text.e_2.C(shadowNode, spannableStringBuilder, width, widthMode);
        if (shadowNode.p0) {
            // initialSize and currentSize both start from X.b(). minimumSize is the larger of q0
            // times the initial size and F(4.0f), cut to an int. For example, with q0 0.5, an
            // initial size of 20 and F(4.0f) at 8, the minimum is 10.
            int initialSize = shadowNode.X.b();
            int currentSize = shadowNode.X.b();
            float initialSizeFloat = initialSize;
            // The loop below runs while the size is still above the minimum and either the line
            // count exceeds e0 (when e0 is not -1) or a defined height is exceeded.
            int minimumSize = (int) Math.max(shadowNode.q0 * initialSizeFloat, com.facebook.react.uimanager.E_2.F(4.0f));
            // Shrink the font sizes step by step until the text fits the line or height limits
            while (currentSize > minimumSize && (shadowNode.e0 != -1 && layout.getLineCount() > shadowNode.e0
                    || heightMode != MeasureMode.UNDEFINED && layout.getHeight() > height)) {
                // Each step subtracts at least 1, so currentSize keeps falling and the loop must
                // stop once it reaches minimumSize, even if the text still does not fit.
                currentSize -= Math.max(1, (int) com.facebook.react.uimanager.E_2.F(1.0f));
                // The ratio is taken against the initial size: with 20 at the start, the first
                // step gives 19/20 = 0.95. It multiplies the span sizes as they stand after the
                // previous pass, and every result is floored at minimumSize.
                float ratio = currentSize / initialSizeFloat;
                SizeSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), SizeSpan.class);
                int length = spans.length;
                for (int i = 0; i < length; i++) {
                    AbsoluteSizeSpan span = spans[i];
                    // The new span gets the same start, end and flags as the old one, and the old
                    // span is then removed. This keeps a single size span per range for the next
                    // getSpans call.
                    spannableStringBuilder.setSpan(new SizeSpan((int) Math.max(span.getSize() * ratio, minimumSize)), spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), spannableStringBuilder.getSpanFlags(span));
                    spannableStringBuilder.removeSpan(span);
                }
                // Laying the text out again lets the loop condition test the new line count and
                // height.
                layout = com.facebook.react.views.text.e_2.C(shadowNode, spannableStringBuilder, width, widthMode);
            }
        }
        // When y0 is set, the lines of the final layout are sent to JavaScript as a "lines" array
        // in a "topTextLayout" event for this node's tag. Without an active React instance, a
        // warning is logged and no event is sent.
        if (shadowNode.y0) {
            ReactContext themedContext = shadowNode.getThemedContext();
            WritableArray writableArray = TextLines.build(spannableStringBuilder, layout, com.facebook.react.views.text.e_2.z0, themedContext);
            WritableMap eventMap = Arguments.createMap();
            eventMap.putArray("lines", writableArray);
            if (themedContext.hasActiveReactInstance()) {
                themedContext.getJSModule(RCTEventEmitter.class).receiveEvent(shadowNode.getReactTag(), "topTextLayout", eventMap);
            } else {
                Warnings.warn("Cannot get RCTEventEmitter, no CatalystInstance", "ReactTextShadowNode");
            }
        }
        // e0 of -1 counts every line. Otherwise the count is capped: e0 of 2 on a 5-line layout
        // counts 2.
        int lineCount = shadowNode.e0 == -1 ? layout.getLineCount() : Math.min(shadowNode.e0, layout.getLineCount());
        if (widthMode != MeasureMode.EXACTLY) {
            float maxLineWidth = 0.0f;
            for (int i = 0; i < lineCount; i++) {
                // A line that ends in '\n' is measured with getLineMax and any other line with
                // getLineWidth. Empty text always takes getLineWidth, which also avoids reading
                // charAt on an empty builder.
                float lineMax = spannableStringBuilder.length() <= 0 || spannableStringBuilder.charAt(layout.getLineEnd(i) - 1) != '\n' ? layout.getLineWidth(i) : layout.getLineMax(i);
                if (lineMax > maxLineWidth) {
                    maxLineWidth = lineMax;
                }
            }
            // Under UNDEFINED the width becomes the widest line. Under AT_MOST it does so only
            // when that line fits: with a limit of 100, a widest line of 80 gives 80, while 120
            // keeps 100.
            if (widthMode != MeasureMode.AT_MOST || !(maxLineWidth > width)) {
                width = maxLineWidth;
            }
        }
        // Above API 29 (Q) the width is rounded up, so 80.2 becomes 81.0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            width = (float) Math.ceil(width);
        }
        // Unless the height is EXACTLY, it becomes the bottom of the last counted line, clipped to
        // the given height under AT_MOST. This way a max-lines cap also trims the height.
        if (heightMode != MeasureMode.EXACTLY) {
            float lineBottom = layout.getLineBottom(lineCount - 1);
            if (heightMode == MeasureMode.AT_MOST && lineBottom > height) {
                lineBottom = height;
            }
            height = lineBottom;
        }
        // Width and height are packed into the single long that the measure callback returns.
        return MeasureOutputs.make(width, height);
    }

    /**
     * Matches the exact class only and returns the first match in list order, or null.
     * containsType and findAllOfType instead accept subclasses and implementors.
     */
    public final Module findFirstOfType(Class cls) {
        for (Module module : (ArrayList<Module>) this.target) {
            if (module.getClass() == cls) {
                return module;
            }
        }
        return null;
    }

    @Override
    public final boolean getBooleanFlag() {
        return ((mapbuffer.ReadableBuffer) this.target).getBoolean(2);
    }

    /**
     * Locks this cache, then the frame itself. A valid frame comes back as a clone, which the
     * caller owns and must close. A frame that is no longer valid is removed from the map, logged
     * with identity hash codes, and null is returned. A missing key also returns null.
     */
    public final synchronized images.EncodedFrame getCachedReference(cache.Key key) {
        images.EncodedFrame frame = (images.EncodedFrame) ((HashMap) this.target).get(key);
        if (frame == null) {
            return frame;
        }
        synchronized (frame) {
            if (images.EncodedFrame.isValid(frame)) {
                return images.EncodedFrame.cloneOrNull(frame);
            }
            ((HashMap) this.target).remove(key);
            int identityHashCode = System.identityHashCode(frame);
            String keyValue = key.value;
            debug.DebugLog.warn(MultiDelegate.class, "Found closed reference %d for key %s (%d)", Integer.valueOf(identityHashCode), keyValue, Integer.valueOf(System.identityHashCode(key)));
            return null;
        }
    }

    @Override
    public final double getHeight() {
        return ((mapbuffer.ReadableBuffer) this.target).getDouble(4);
    }

    @Override
    public final int getReactTag() {
        return ((mapbuffer.ReadableBuffer) this.target).getInt(1);
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.target;
        return boundary.BoundaryCasts.cast(StaticsBoundaryInterface.class, factory.getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.target;
        return boundary.BoundaryCasts.cast(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
    }

    @Override
    public final double getWidth() {
        return ((mapbuffer.ReadableBuffer) this.target).getDouble(3);
    }

    @Override
    public final void h() {
        ((androidx.fragment.app.P_2) this.target).a();
    }

    public final void flushPendingUpdates() {
        ((s_2) this.target).a0.M();
    }

    @Override
    public final String getStringValue() {
        return ((mapbuffer.ReadableBuffer) this.target).getString(0);
    }

    /**
     * Only when r(view) returns true is the view shifted by its full width and made fully
     * transparent, and true returned. Otherwise the view is left alone and false is returned.
     */
    @Override
    public final boolean swipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canSwipe = swipeDismissBehavior.r(view);
        int offsetNegative = 0;
        if (canSwipe) {
            // When d is 0 in RTL, or d is 1 in LTR, the view slides left by its full width, so a
            // width of 300 gives an offset of -300.
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeDismissBehavior.d;
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                offsetNegative = 1;
            }
            view.offsetLeftAndRight(offsetNegative != 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    /**
     * isAssignableFrom counts subclasses and interface implementations, so asking for a supertype
     * matches more modules than findFirstOfType would.
     */
    public final boolean containsType(Class cls) {
        for (Module module : (ArrayList<Module>) this.target) {
            if (cls.isAssignableFrom(module.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects every module that is an instance of cls, in list order. The result is a new list,
     * empty when nothing matches.
     */
    public final ArrayList findAllOfType(Class cls) {
        ArrayList matches = new ArrayList();
        for (Module module : (ArrayList<Module>) this.target) {
            if (cls.isAssignableFrom(module.getClass())) {
                matches.add(module);
            }
        }
        return matches;
    }

    @Override
    public final com.facebook.react.views.text.j_2 getTextDirection() {
        return com.facebook.react.views.text.j_2.b(((mapbuffer.ReadableBuffer) this.target).getBuffer(5));
    }

    @Override
    public final boolean isEnabledFlagTwo() {
        return ((mapbuffer.ReadableBuffer) this.target).contains(2);
    }

    /**
     * Hands the handler the source's name and the URI as a string, and does no parsing here.
     */
    @Override
    public final void sendUri(formats.SourceInfo source, Uri uri) {
        String name = source.getName();
        String uriString = uri.toString();
        ((links.UriHandler) this.target).handle(name, uriString);
    }

    @Override
    public final boolean isEnabledFlagOne() {
        return ((mapbuffer.ReadableBuffer) this.target).contains(1);
    }

    /**
     * A null frame is passed on unchanged with its status. Otherwise a transcoder is chosen from
     * the frame's format and c_2, the frame is transcoded into a pooled output stream, and the
     * result is wrapped as a new frame and handed to consumer.g.
     */
    @Override
    public final void g(images.EncodedFrame encodedFrame, int status) {
        try {
            ExtrasMap extras = null;
            X_2 transformingConsumer = (X_2) this.target;
            if (encodedFrame != null) {
                transcoding.TranscoderFactory transcoderFactory = transformingConsumer.d;
                encodedFrame.ensureMetadata();
                transcoding.Transcoder transcoder = transcoderFactory.createImageTranscoder(encodedFrame.format, transformingConsumer.c_2);
                Objects.requireNonNull(transcoder);
                com.facebook.imagepipeline.producers.c consumer = transformingConsumer.b;
                V_2 producerContext = transformingConsumer.e;
                com.facebook.imagepipeline.producers.d_2 context = (com.facebook.imagepipeline.producers.d_2) producerContext;
                context.c.f(producerContext, "ResizeAndRotateProducer");
                requests.ImageRequestInfo request = context.a;
                dp poolHolder = transformingConsumer.h.b;
                poolHolder.getClass();
                buffers.BufferOutputStream outputStream = new buffers.BufferOutputStream((buffers.BufferPool) poolHolder.Y);
                try {
                    options.RotateOptions rotation = request.rotation;
                    options.ResizeOptions resize = request.resize;
                    encodedFrame.ensureMetadata();
                    ColorSpace colorSpace = encodedFrame.colorSpace;
                    androidx.work.o_2 result = transcoder.transcode(encodedFrame, outputStream, rotation, resize, colorSpace);
                    int resultStatus = result.Y;
                    // A result status of 2 throws here. The catch below reports the failure, with
                    // extras still null because they have not been built yet.
                    if (resultStatus == 2) {
                        throw new RuntimeException("Error while transcoding the image");
                    }
                    extras = transformingConsumer.m(encodedFrame, request.resize, result, transcoder.getIdentifier());
                    refs.SharedRef bufferRef = refs.SharedRef.of(outputStream.toBuffer());
                    try {
                        images.EncodedFrame transcoded = new images.EncodedFrame(bufferRef);
                        transcoded.format = formats.ImageFormats.DEFAULT;
                        try {
                            transcoded.parseMetadata();
                            ((com.facebook.imagepipeline.producers.d_2) producerContext).c.d(producerContext, "ResizeAndRotateProducer", extras);
                            // Any result status other than 1 adds bit 16 to the status passed
                            // downstream, so the original flags are kept and one more is set.
                            if (resultStatus != 1) {
                                status |= 16;
                            }
                            // transcoded and bufferRef are closed as soon as consumer.g returns. A
                            // consumer that keeps the frame must take its own reference during the
                            // call.
                            consumer.g(status, transcoded);
                        } finally {
                            images.EncodedFrame.closeSafely(transcoded);
                        }
                    } finally {
                        refs.SharedRef.closeSafely(bufferRef);
                    }
                } catch (Exception e) {
                    ((com.facebook.imagepipeline.producers.d_2) producerContext).c.h(producerContext, "ResizeAndRotateProducer", e, extras);
                    // The failure is always reported through c.h, but consumer.e is called only
                    // when c.a(status) is true. Otherwise the error is not passed to the consumer.
                    if (com.facebook.imagepipeline.producers.c.a(status)) {
                        consumer.e(e);
                    }
                } finally {
                    outputStream.close();
                }
            } else {
                transformingConsumer.b.g(status, null);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged. sneakyThrow never
            // returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards the opening to the window's callback with feature id 108 when a callback is set,
     * and reports true whether or not one exists.
     */
    @Override
    public final boolean onMenuOpened(MenuModel menu) {
        Window.Callback callback = ((appcompat.DelegateImpl) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    /**
     * Releases and closes the failed session first. It then releases and closes the group's
     * sessions that come before it in getSessions order and stops when it reaches itself. With
     * sessions A, B and C, a failure of C closes C, A and B, while a failure of A closes only A.
     * Last, the session is removed from pending under the group lock.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        Session session = (Session) this.target;
        session.release();
        session.callbacks.onClosed();
        SessionGroup group = session.group;
        for (Session other : group.getSessions()) {
            if (other == session) {
                break;
            }
            other.release();
            other.callbacks.onClosed();
        }
        synchronized (group.lock) {
            group.pending.remove(session);
            return;
        }
    }

    /**
     * A null key throws through getClass, and a frame that is not valid throws
     * IllegalArgumentException. The map stores a clone, so the caller keeps ownership of its own
     * frame. Whatever was stored under the key before is passed to closeSafely.
     */
    public final synchronized void putCachedReference(cache.Key key, images.EncodedFrame frame) {
        key.getClass();
        if (!images.EncodedFrame.isValid(frame)) {
            throw new IllegalArgumentException();
        }
        images.EncodedFrame.closeSafely((images.EncodedFrame) ((HashMap) this.target).put(key, images.EncodedFrame.cloneOrNull(frame)));
        logCacheCount();
    }

    /**
     * Removes the entry only when the stored frame and the given frame refer to the same
     * underlying object, compared by identity through their cloned byte references. It returns
     * early and skips the count log when the key is missing or the references differ.
     */
    public final synchronized void replaceCachedReferenceIfEqual(cache.Key key, images.EncodedFrame frame) {
        key.getClass();
        frame.getClass();
        if (!images.EncodedFrame.isValid(frame)) {
            throw new IllegalArgumentException();
        }
        images.EncodedFrame storedFrame = (images.EncodedFrame) ((HashMap) this.target).get(key);
        if (storedFrame == null) {
            return;
        }
        refs.SharedRef storedRef = refs.SharedRef.cloneOrNull(storedFrame.bytesRef);
        refs.SharedRef frameRef = refs.SharedRef.cloneOrNull(frame.bytesRef);
        try {
            if (storedRef == null || frameRef == null || storedRef.get() != frameRef.get()) {
                return;
            }
            ((HashMap) this.target).remove(key);
            images.EncodedFrame.closeSafely(storedFrame);
        } finally {
            // The temporary references taken for the comparison are released on every path; the
            // stored frame is closed only when it is removed.
            refs.SharedRef.closeSafely(frameRef);
            refs.SharedRef.closeSafely(storedRef);
        }
        logCacheCount();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Synchronized so that the logged size is read under the same lock that guards the map.
     */
    public final synchronized void logCacheCount() {
        debug.DebugLog.trace("Count = %d", Integer.valueOf(((HashMap) this.target).size()), MultiDelegate.class);
    }

    /**
     * The affected range is [positionStart, positionStart + itemCount), so a start of 5 and a
     * count of 3 touch 5, 6 and 7. Attached holders whose shouldIgnore() is true are skipped.
     */
    public final void markRangeChanged(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.e0.getRawChildCount();
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.e0.getRawChildAt(i);
            ViewHolder viewHolder = RecyclerView.I(child);
            if (viewHolder != null && !viewHolder.shouldIgnore()) {
                int position = viewHolder.position;
                if (position >= positionStart && position < positionEnd) {
                    // The view holder is flagged with 2 and 1024, and its layout params are marked
                    // so that its insets are worked out again.
                    viewHolder.addFlags(2);
                    viewHolder.addFlags(1024);
                    ((LayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        RecycleCache recycleCache = recyclerView.b0;
        ArrayList cachedViews = recycleCache.cachedViews;
        // Walks the cached views from the end, so that if recycleAt drops the entry, the indices
        // still to be visited stay the same.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(index);
            if (viewHolder != null) {
                int position = viewHolder.position;
                if (position >= positionStart && position < positionEnd) {
                    viewHolder.addFlags(2);
                    recycleCache.recycleAt(index);
                }
            }
        }
        recyclerView.d1_3 = true;
    }

    /**
     * Holders at or after positionStart move up by itemCount. Inserting 2 at 4 moves 4 to 6 and
     * leaves 3 where it is. Cached holders are shifted even when shouldIgnore() is true.
     */
    public final void offsetPositionsForAdd(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.e0.getRawChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewHolder viewHolder = RecyclerView.I(recyclerView.e0.getRawChildAt(i));
            // Attached holders are offset with false and cached holders with true. Z0.f is set
            // only when an attached holder actually moved.
            if (viewHolder != null && !viewHolder.shouldIgnore() && viewHolder.position >= positionStart) {
                viewHolder.offsetPosition(itemCount, false);
                recyclerView.Z0.f = true;
            }
        }
        ArrayList cachedViews = recyclerView.b0.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(i);
            if (viewHolder != null && viewHolder.position >= positionStart) {
                viewHolder.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.c1_3 = true;
    }

    /**
     * Holders at from move to to, and those in between shift one step toward from. Moving 2 to 5
     * takes 2 to 5 and 3, 4, 5 to 2, 3, 4. Moving 5 to 2 takes 5 to 2 and 2, 3, 4 to 3, 4, 5.
     * Neither loop checks shouldIgnore.
     */
    public final void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.e0.getRawChildCount();
        int offset = from < to ? -1 : 1;
        for (int i = 0; i < childCount; i++) {
            ViewHolder viewHolder = RecyclerView.I(recyclerView.e0.getRawChildAt(i));
            if (viewHolder != null) {
                int position = viewHolder.position;
                if (position >= Math.min(from, to) && position <= Math.max(from, to)) {
                    if (position == from) {
                        viewHolder.offsetPosition(to - from, false);
                    } else {
                        viewHolder.offsetPosition(offset, false);
                    }
                    recyclerView.Z0.f = true;
                }
            }
        }
        RecycleCache recycleCache = recyclerView.b0;
        recycleCache.getClass();
        // start and end bound the same closed range as the min and max used for the attached
        // holders, so cached holders shift exactly as attached ones do.
        int end = from < to ? to : from;
        int start = from >= to ? to : from;
        int cachedOffset = from < to ? -1 : 1;
        ArrayList cachedViews = recycleCache.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ViewHolder viewHolder = (ViewHolder) cachedViews.get(i);
            if (viewHolder != null) {
                int position = viewHolder.position;
                if (position >= start && position <= end) {
                    if (position == from) {
                        viewHolder.offsetPosition(to - from, false);
                    } else {
                        viewHolder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.c1_3 = true;
    }

    /**
     * The first call binds target to the calling thread, and every later call asserts it is the
     * same thread. target must start as null or a Thread.
     */
    public final void establish() {
        Thread currentThread = Thread.currentThread();
        if (((Thread) this.target) == null) {
            this.target = currentThread;
        }
        Assertions.check(((Thread) this.target) == currentThread);
    }

    /**
     * The map is copied and cleared under the lock, and the frames are closed after the lock is
     * released. Each frame is therefore closed once and removed from later lookups. Null values
     * are skipped.
     */
    public final void closeAllReferences() {
        ArrayList frames;
        synchronized (this) {
            frames = new ArrayList(((HashMap) this.target).values());
            ((HashMap) this.target).clear();
        }
        for (int i = 0; i < frames.size(); i++) {
            images.EncodedFrame frame = (images.EncodedFrame) frames.get(i);
            if (frame != null) {
                frame.close();
            }
        }
    }

    /**
     * Builds the schedule config from the provided clock. DEFAULT gets the values 30000 and
     * 86400000, HIGHEST gets 1000 and 86400000, and VERY_LOW gets 86400000 twice and needs both
     * NETWORK_UNMETERED and DEVICE_IDLE. A Priority constant with no entry here triggers the
     * IllegalStateException below.
     */
    @Override
    public final Object get() {
        time.Clock clock = (time.Clock) ((Provider) this.target).get();
        HashMap map = new HashMap();
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(Priority.DEFAULT, new scheduling.PriorityConfig(30000L, 86400000L, defaultFlags));
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(Priority.HIGHEST, new scheduling.PriorityConfig(1000L, 86400000L, highestFlags));
        if (Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(scheduling.ScheduleFlag.NETWORK_UNMETERED, scheduling.ScheduleFlag.DEVICE_IDLE)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(Priority.VERY_LOW, new scheduling.PriorityConfig(86400000L, 86400000L, veryLowFlags));
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new scheduling.ScheduleConfig(clock, map);
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets change nothing and return at once. New insets are stored, and the layout is
        // asked to lay out again.
        if (!Objects.equals(coordinatorLayout.n0, insets)) {
            coordinatorLayout.n0 = insets;
            boolean hasTopInset = insets.topInset() > 0;
            coordinatorLayout.o0_3 = hasTopInset;
            // Drawing is switched off only when there is no top inset and no background, so either
            // one keeps the layout drawing.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    if (child.getFitsSystemWindows() && ((ChildParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * The completer can be set once. A second call fails the state check and leaves the first
     * completer in place. The returned string labels the future for callers.
     */
    @Override
    public final Object setFutureResult(app.concurrent.Callback completer) {
        futures.ChainedFuture chainedFuture = (futures.ChainedFuture) this.target;
        Checks.checkState("The result can only set once!", chainedFuture.completer == null);
        chainedFuture.completer = completer;
        return "FutureChain[" + chainedFuture + "]";
    }

    /**
     * target must be a non-null scanner, since getClass throws on null. The list is then turned
     * into a task by TaskFactory.fromList.
     */
    public final tasks.PendingTask toWritableList(Object obj) {
        List list = (List) obj;
        ((zzh) this.target).getClass();
        return TaskFactory.fromList(list);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Passes start and count to l0's W, Z, a0 or Y for commands 1, 2, 4 and 8. Any other command
     * is ignored.
     */
    public final void dispatchUpdate(recycler.AdapterUpdate update) {
        int command = update.command;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (command != 1) {
            if (command == 2) {
                recyclerView.l0.Z(update.start, update.count);
                return;
            } else if (command != 4) {
                if (command == 8) {
                    recyclerView.l0.Y(update.start, update.count);
                    return;
                }
                return;
            } else {
                recyclerView.l0.a0(update.start, update.count);
                return;
            }
        }
        recyclerView.l0.W(update.start, update.count);
    }

    /**
     * When called off the main thread, the method posts itself to the main executor and returns,
     * so the rest always runs on the main thread. It then records the camera info, listens for
     * transformation changes, picks or reuses the surface provider, registers a new state
     * listener, passes the request on, and makes sure the placeholder is attached.
     */
    @Override
    public final void attachSurface(SurfaceRequest request) {
        boolean onMainThread = MainThread.isCurrent();
        PreviewView previewView = (PreviewView) this.target;
        if (!onMainThread) {
            ContextCompat.getMainExecutor(previewView.getContext()).execute(new SwitchRunnable(this, 21, request));
            return;
        }
        Logger.debug("PreviewView", "Surface requested by Preview.");
        CameraHandle camera = request.camera;
        previewView.cameraInfo = camera.getInfo();
        request.setTransformationInfoListener(ContextCompat.getMainExecutor(previewView.getContext()), new SwitchCallback(this, camera, request, 8));
        SurfaceProvider implementation = previewView.implementation;
        ViewfinderParams viewfinderParams = previewView.viewfinderParams;
        // The current surface provider is kept only if it is a SurfaceViewImpl and
        // PreviewView.shouldUseTextureView returns false. Any other case creates a new provider.
        if (!(implementation instanceof SurfaceViewImpl) || PreviewView.shouldUseTextureView(request, viewfinderParams)) {
            // TextureView is used when shouldUseTextureView is true for the current parameters,
            // and SurfaceView is used otherwise.
            boolean useTextureView = PreviewView.shouldUseTextureView(request, previewView.viewfinderParams);
            FrameListener frameListener = previewView.frameListener;
            SurfaceProvider created;
            if (useTextureView) {
                TextureViewImpl textureViewImpl = new TextureViewImpl(previewView, frameListener);
                created = textureViewImpl;
                textureViewImpl.surfaceReleased = false;
                textureViewImpl.nextFrameCompleter = new AtomicReference<>();
            } else {
                created = new SurfaceViewImpl(previewView, frameListener);
            }
            previewView.implementation = created;
        }
        // The listener is tied to the provider chosen above. It becomes the active listener and
        // also observes the camera state on the main executor.
        SurfaceRequestListener surfaceRequestListener = new SurfaceRequestListener(camera.getInfo(), previewView.streamState, previewView.implementation);
        previewView.activeListener.set(surfaceRequestListener);
        camera.getStateSource().addObserver(ContextCompat.getMainExecutor(previewView.getContext()), surfaceRequestListener);
        previewView.implementation.onSurfaceRequested(request, new SwitchCallback(this, surfaceRequestListener, camera, 9));
        PlaceholderView placeholderView = previewView.placeholder;
        // Adding the placeholder only when it is not already a child keeps repeated surface
        // requests from adding it twice.
        if (previewView.indexOfChild(placeholderView) == -1) {
            previewView.addView(placeholderView);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
