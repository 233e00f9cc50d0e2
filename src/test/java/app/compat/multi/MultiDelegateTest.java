/*
 * Tests MultiDelegate, a single class whose constructor takes a code and a target (or just a
 * target) and then acts for that target: module lists, content info, text measuring, RecyclerView
 * bookkeeping, window insets, transcoding, caches, preview surfaces, sessions, futures, event
 * scheduling and more. Every test builds a delegate around a real or stub target, calls the
 * delegate and then asserts on the target's state or on calls logged in lists. Robolectric
 * supplies Android classes, the application context and the main looper, which some tests idle by
 * hand so that posted work runs.
 */
package app.compat.multi;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Insets;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.*;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.imagepipeline.producers.*;
import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.*;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.text.e_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import core.*;
import eventstore.*;
import images.EncodedFrame;
import java.lang.reflect.InvocationHandler;
import java.util.*;
import org.chromium.support_lib_boundary.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import priority.Priority;
import recycler.ViewHolder;
import refs.SharedRef;
import scheduling.*;
import session.*;
import spans.SizeSpan;
import transport.TransportContext;
import yoga.MeasureMode;

@RunWith(RobolectricTestRunner.class)
public class MultiDelegateTest {
    static class Stretched implements app.bridge.Module {}
    /**
     * A subclass used to tell an exact type match apart from a subtype match.
     */
    static class SubQuirk extends IncorrectJpegMetadataQuirk {}

    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void moduleList() {
        IncorrectJpegMetadataQuirk sub = new SubQuirk(), exact = new IncorrectJpegMetadataQuirk();
        MultiDelegate list = new MultiDelegate(Arrays.asList(new Stretched(), sub, exact));
        // `describeModules` joins the simple class names in list order with " | ".
        assertEquals("Stretched | SubQuirk | IncorrectJpegMetadataQuirk", MultiDelegate.describeModules(list));
        // Built from a list, the delegate's target is the instance whose class is exactly
        // IncorrectJpegMetadataQuirk, not the subclass.
        assertSame(exact, new MultiDelegate(list).target);
        // `findAllOfType` includes subclasses and keeps list order.
        assertEquals(Arrays.asList(sub, exact), list.findAllOfType(IncorrectJpegMetadataQuirk.class));
        assertFalse(list.containsType(String.class));
    }

    @Test
    public void contentInfo() {
        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        MultiDelegate d = new MultiDelegate(info);
        assertEquals("t", d.getClipData().getItemAt(0).getText());
        // The source plus flags equals the clipboard source plus the flag value 1.
        assertEquals(ContentInfo.SOURCE_CLIPBOARD + 1, d.getSource() + d.getFlags());
        assertEquals("ContentInfoCompat{" + info + "}", d.toString());
    }

    @Test
    public void barcodeTask() {
        List<String> codes = Arrays.asList("a");
        // The result holds the same list instance that was passed in.
        assertSame(codes, new MultiDelegate(0, new com.google.mlkit.vision.barcode.internal.zzh()).toWritableList(codes).result);
    }

    @Test
    public void ownerThread() throws Exception {
        MultiDelegate owner = new MultiDelegate(6, false);
        // Repeated calls on the same thread are allowed; only a call from another thread throws,
        // and the worker thread catches it.
        owner.establish();
        owner.establish();
        Throwable[] seen = new Throwable[1];
        Thread t = new Thread(() -> { try { owner.establish(); } catch (AssertionError e) { seen[0] = e; } });
        t.start();
        t.join();
        assertNotNull(seen[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shrinkToFit() {
        e_2 node = new e_2();
        node.x0 = new SpannableStringBuilder("many words that wrap at a big size");
        node.x0.setSpan(new SizeSpan(60), 0, node.x0.length(), 0);
        node.p0 = node.y0 = true;
        node.X.fontSize = 60;
        // `e0` and the React tag are both 1, which is where the "1" prefix in the expected event
        // comes from.
        node.e0 = node.reactTag = 1;
        ReactApplicationContext rc = new ReactApplicationContext(ctx);
        rc.active = true;
        List<Object> events = new ArrayList<>();
        rc.registerJSModule(RCTEventEmitter.class, (RCTEventEmitter) (tag, name, map) -> events.add(tag + name));
        node.themedContext = rc;
        // Measuring with an AT_MOST width of 200 makes the text shrink to fit, which lowers the
        // 60px size span.
        long packed = new MultiDelegate(0, node).measureText(200, MeasureMode.AT_MOST, 0, MeasureMode.UNDEFINED);
        SizeSpan[] spans = node.x0.getSpans(0, 1, SizeSpan.class);
        assertTrue(spans.length == 1 && spans[0].getSize() < 60);
        // The measured width is packed as float bits in the upper 32 bits of the long; `>>> 32`
        // and an int cast get it back so it can be compared with 200.
        assertTrue(Float.intBitsToFloat((int) (packed >>> 32)) <= 200);
        assertEquals(Arrays.asList("1topTextLayout"), events);
    }

    @Test
    public void mapBufferFragment() {
        mapbuffer.ReadableBuffer nested = new mapbuffer.ReadableBuffer();
        MultiDelegate f = new MultiDelegate(new mapbuffer.ReadableBuffer().put(0, "hi").put(2, true).put(3, 1.5).put(4, 2).put(5, nested));
        assertEquals("hi", f.getStringValue());
        // Entries are stored at keys 0, 2, 3, 4 and 5; the two numeric entries 1.5 and 2 add up to
        // 3.5, and key 5 supplies the nested buffer for text direction.
        assertTrue(!f.isEnabledFlagOne() && f.getBooleanFlag() && f.isEnabledFlagTwo());
        assertEquals(3.5, f.getWidth() + f.getHeight(), 0);
        assertSame(nested, f.getTextDirection().attributes);
    }

    @Test
    public void timersOnlyWhileActive() {
        ReactApplicationContext rc = new ReactApplicationContext(ctx);
        List<Object> calls = new ArrayList<>();
        rc.registerJSModule(JSTimers.class, new JSTimers() {
            public void callTimers(WritableArray ids) {}
            public void callIdleCallbacks(double t) { calls.add(t); }
        });
        MultiDelegate timers = new MultiDelegate(0, new TimingModule(rc));
        // Idle callbacks are dropped while the context is inactive, so only the value 2, sent
        // after activation, reaches the JS module.
        timers.callIdleCallbacks(1);
        rc.active = true;
        timers.callIdleCallbacks(2);
        assertEquals(Arrays.asList(2.0), calls);
    }

    @Test
    public void webViewFactory() {
        // The handler returns the name of the invoked method, so the delegate's `getStatics`
        // result answers "toString" when `toString` is called on it.
        InvocationHandler h = (p, m, a) -> m.getName();
        MultiDelegate f = new MultiDelegate(0, new WebViewProviderFactoryBoundaryInterface() {
            public InvocationHandler createWebView(android.webkit.WebView w) { return null; }
            public InvocationHandler getStatics() { return h; }
            public InvocationHandler getWebkitToCompatConverter() { return null; }
            public String[] getSupportedFeatures() { return new String[]{"X"}; }
        });
        assertEquals("toString", f.getStatics().toString());
        assertNull(f.getWebkitToCompatConverter());
        assertEquals("X", f.getSupportedFeatures()[0]);
    }

    /**
     * Attaches a view whose layout params point to its holder, so RecyclerView can find the holder
     * from the child view.
     */
    private ViewHolder child(RecyclerView rv, int pos) {
        ViewHolder h = new ViewHolder(new View(ctx));
        h.position = pos;
        recycler.LayoutParams lp = new recycler.LayoutParams(1, 1);
        lp.a = h;
        rv.addView(h.itemView, lp);
        return h;
    }

    @Test
    public void recyclerCallbacks() {
        RecyclerView rv = new RecyclerView(ctx);
        ViewHolder h0 = child(rv, 0), h1 = child(rv, 1), h2 = child(rv, 2);
        ViewHolder cached = new ViewHolder(new View(ctx));
        cached.position = 4;
        rv.b0.cachedViews.add(cached);
        MultiDelegate d = new MultiDelegate(0, rv);
        // Hiding a child still leaves it findable by position.
        rv.e0.hideView(h1.itemView);
        assertSame(h1, d.findViewHolderForPosition(1));
        assertSame(h2, d.findViewHolderForPosition(2));
        // Moving from 0 to 2 puts position 0 at 2 and shifts positions 1 and 2 down by one, giving
        // 2, 0, 1.
        d.offsetPositionsForMove(0, 2);
        assertEquals(Arrays.asList(2, 0, 1), Arrays.asList(h0.position, h1.position, h2.position));
        // Adding 3 items at position 1 shifts every position at or above 1 by 3: 2→5, 1→4 and the
        // cached 4→7, while 0 stays.
        d.offsetPositionsForAdd(1, 3);
        assertEquals(Arrays.asList(5, 0, 4, 7), Arrays.asList(h0.position, h1.position, h2.position, cached.position));
        assertTrue(rv.Z0.f && rv.c1_3);
        // The changed range 4..7 covers the cached holder at 7, which moves into the pool.
        d.markRangeChanged(4, 4);
        assertEquals(Arrays.asList(cached), rv.b0.pool);
        assertEquals(1026, h0.flags + h1.flags);
        List<String> calls = new ArrayList<>();
        rv.l0 = new RecyclerView.LayoutManager() {
            public void Y(int a, int b) { calls.add("move" + a + b); }
        };
        // An update with code 8 and positions 1 and 2 reaches the layout manager as `Y(1, 2)`.
        d.dispatchUpdate(new recycler.AdapterUpdate(8, 1, 2));
        assertEquals(Arrays.asList("move12"), calls);
    }

    @Test
    public void menusAndFragments() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> seen = new ArrayList<>();
        // The proxy logs the feature id on menu open and its negative on panel close, and answers
        // false for every boolean callback.
        activity.getWindow().setCallback((Window.Callback) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Window.Callback.class}, (p, m, a) -> {
            if (m.getName().equals("onMenuOpened")) seen.add((Integer) a[0]);
            if (m.getName().equals("onPanelClosed")) seen.add(-(Integer) a[0]);
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
        MultiDelegate d = new MultiDelegate(0, new appcompat.DelegateImpl(activity.getWindow()));
        menu.MenuModel m = new menu.MenuModel(activity);
        // The delegate reports the menu as opened even though the window callback answered false.
        assertTrue(d.onMenuOpened(m));
        d.onMenuClosed(m, true);
        androidx.fragment.app.s_2 fragment = new androidx.fragment.app.s_2();
        fragment.a0.enqueue(() -> seen.add(1));
        new MultiDelegate(0, fragment).flushPendingUpdates();
        new MultiDelegate(0, (androidx.fragment.app.P_2) () -> seen.add(2)).h();
        // The order shows that menu open and close reach the window callback first, then the
        // fragment's queued action, then the `h()` action.
        assertEquals(Arrays.asList(108, -108, 1, 2), seen);
    }

    @Test
    public void swipeAndInsets() {
        View v = new View(ctx);
        v.layout(0, 0, 300, 10);
        SwipeDismissBehavior b = new SwipeDismissBehavior();
        b.d = 1;
        // Enabled and with `d` set to 1, the swipe moves the 300px-wide view to left -300; a
        // disabled view is not dismissed.
        assertTrue(new MultiDelegate(0, b).swipeDismiss(v));
        assertEquals(-300, v.getLeft());
        v.setEnabled(false);
        assertFalse(new MultiDelegate(0, b).swipeDismiss(v));
        CoordinatorLayout layout = new CoordinatorLayout(ctx);
        WindowInsetsWrapper top = new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        MultiDelegate d = new MultiDelegate(0, layout);
        // Top insets are returned unchanged and turn on drawing of the status-bar area.
        assertSame(top, d.onApplyWindowInsets(layout, top));
        assertTrue(layout.o0_3 && !layout.willNotDraw());
        d.onApplyWindowInsets(layout, new WindowInsetsWrapper(top.impl.insets));
        // Insets equal to the stored ones keep the first wrapper instead of storing the new one.
        assertSame(top, layout.n0);
        d.onApplyWindowInsets(layout, new WindowInsetsWrapper(new WindowInsets.Builder().build()));
        // Empty insets switch that flag off and set the layout back to not drawing.
        assertTrue(!layout.o0_3 && layout.willNotDraw());
    }

    /**
     * Builds a transcoding delegate: the transcoder always writes 3 bytes and returns the given
     * result, the consumer logs status plus frame size or the error message, and the producer
     * listener logs the "transcoder" extra on success and the extras map on failure.
     */
    private MultiDelegate transcoder(int result, List<Object> got) {
        X_2 x = new X_2();
        x.b = new c() {
            public void g(int status, EncodedFrame f) { got.add(status + (f == null ? "" : " " + f.size)); }
            public void e(Exception e) { got.add(e.getMessage()); }
        };
        x.h.b = new com.google.android.gms.internal.ads.dp();
        x.h.b.Y = new buffers.BufferPool(16);
        x.d = (format, resize) -> new transcoding.Transcoder() {
            public androidx.work.o_2 transcode(EncodedFrame f, buffers.BufferOutputStream os, options.RotateOptions r, options.ResizeOptions s, android.graphics.ColorSpace c) {
                os.write(new byte[3], 0, 3);
                return new androidx.work.o_2(result);
            }
            public String getIdentifier() { return "T"; }
        };
        x.e = new d_2(new requests.ImageRequestInfo(), new d_2.Listener() {
            public void f(V_2 c, String p) {}
            public void d(V_2 c, String p, collections.ExtrasMap e) { got.add(e.get("transcoder")); }
            public void h(V_2 c, String p, Exception ex, collections.ExtrasMap e) { got.add(e); }
        });
        return new MultiDelegate(0, x);
    }

    private static EncodedFrame frame(int n) {
        return new EncodedFrame(SharedRef.of(new byte[n]));
    }

    @Test
    public void transcoding() {
        List<Object> got = new ArrayList<>();
        transcoder(0, got).g(frame(10), 1);
        // With result 0, the listener first logs the transcoder id "T" and the consumer then gets
        // status 17 with a 3-byte frame.
        assertEquals(Arrays.asList("T", "17 3"), got);
        got.clear();
        MultiDelegate d = transcoder(2, got);
        d.g(frame(10), 1);
        d.g(frame(10), 0);
        // A null frame is passed on with its status unchanged and no size, which logs "5".
        d.g(null, 5);
        assertEquals(Arrays.asList(null, "Error while transcoding the image", null, "5"), got);
    }

    @Test
    public void stagingCache() {
        MultiDelegate m = new MultiDelegate(0, new HashMap());
        cache.Key k = new cache.Key("k");
        EncodedFrame f = frame(4);
        // Lookups match by key equality, so a separate Key("k") finds the entry.
        m.putCachedReference(new cache.Key("k"), f);
        EncodedFrame got = m.getCachedReference(k);
        assertSame(f.bytesRef.get(), got.bytesRef.get());
        // Replacing with a different frame that has equal content leaves the entry in place; only
        // the frame returned by the cache removes it.
        m.replaceCachedReferenceIfEqual(k, frame(4));
        assertNotNull(m.getCachedReference(k));
        m.replaceCachedReferenceIfEqual(k, got);
        assertNull(m.getCachedReference(k));
        m.putCachedReference(k, f);
        // Closing all references empties the backing map.
        m.closeAllReferences();
        assertTrue(((HashMap) m.target).isEmpty());
    }

    @Test
    public void attachSurface() throws Exception {
        preview.PreviewView view = new preview.PreviewView(ctx);
        view.viewfinderParams.compatible = true;
        MultiDelegate d = new MultiDelegate(0, view);
        bridge.CameraHandle camera = new bridge.CameraHandle("info");
        SurfaceRequest req = new SurfaceRequest(new android.util.Size(4, 3), true);
        req.camera = camera;
        // `attachSurface` is called off the main thread, so nothing changes in the view until the
        // main looper runs.
        Thread t = new Thread(() -> d.attachSurface(req));
        t.start();
        t.join();
        assertNull(view.cameraInfo);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(req, ((preview.TextureViewImpl) view.implementation).surfaceRequest);
        // A camera state posted after attaching reaches the view's stream state once the looper
        // idles again.
        camera.getStateSource().post("OPEN");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OPEN", view.streamState.get());
        // Finishing the implementation clears the active listener.
        view.implementation.onDone.run();
        assertNull(view.activeListener.get());
    }

    @Test
    public void sessionFailure() {
        SessionGroup group = new SessionGroup();
        List<Session> closed = new ArrayList<>();
        Session[] s = new Session[3];
        for (int i = 0; i < 3; i++) {
            int n = i;
            s[i] = new Session(group, () -> closed.add(s[n]));
        }
        // A failure on session 1 closes it and then session 0, leaves session 2 alone and drops
        // session 1 from the group's pending set.
        new MultiDelegate(0, s[1]).onFailure(new Exception());
        assertEquals(Arrays.asList(s[1], s[0]), closed);
        assertTrue(s[0].released && !s[2].released);
        assertFalse(group.pending.contains(s[1]));
        // A failed immediate future passed through `addCallback` on a direct executor takes the
        // same failure path for session 2.
        app.futures.Futures.addCallback(new app.futures.ImmediateResult(1, new Exception()), new MultiDelegate(0, s[2]), Runnable::run);
        assertTrue(s[2].released);
    }

    @Test
    public void completerSetOnce() {
        futures.ChainedFuture future = new futures.ChainedFuture();
        MultiDelegate d = new MultiDelegate(0, future);
        app.concurrent.Callback c = new app.concurrent.Callback(null);
        assertEquals("FutureChain[" + future + "]", d.setFutureResult(c));
        try {
            // The completer accepts only one result; a second call throws.
            d.setFutureResult(c);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("The result can only set once!", e.getMessage());
        }
    }

    @Test
    public void rescheduleFromSqlite() {
        // The clock always reads 0, and the store limits come from StoreConfig.
        SqlEventStore store = new SqlEventStore(ctx, null, () -> 0L, new StoreConfig(1000000, 100, 1000));
        SQLiteDatabase db = store.getDatabase();
        for (Object[] row : new Object[][]{{1, "a", 2, "AQI="}, {2, "b", 0, null}}) {
            db.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, 0, ?)", row);
        }
        for (int i = 0; i < 2; i++) {
            // Both events belong to context 1, so only that context has pending work and gets
            // rescheduled.
            db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, uptime_ms, payload, num_attempts) VALUES (?, 't', 0, 0, x'', 0)", new Object[]{1});
        }
        List<TransportContext> scheduled = new ArrayList<>();
        assertNull(new MultiDelegate(0, new ContextRescheduler(store, (c, attempt, force) -> scheduled.add(c))).execute());
        // The row's priority value 2 comes back as HIGHEST, and the row's stored extras come back
        // as the bytes asserted below.
        assertEquals("[TransportContext(a, HIGHEST)]", scheduled.toString());
        assertArrayEquals(new byte[]{1, 2}, scheduled.get(0).extras);
        // `execute` must close its transaction before returning.
        assertFalse(db.inTransaction());
        db.close();
    }

    @Test
    public void scheduleConfig() {
        time.Clock clock = () -> 5L;
        ScheduleConfig config = (ScheduleConfig) new MultiDelegate(0, (javax.inject.Provider) () -> clock).get();
        assertSame(clock, config.clock);
        PriorityConfig veryLow = config.configs.get(Priority.VERY_LOW);
        // The VERY_LOW delta is one day, 24 × 60 × 60 × 1000 = 86400000 ms.
        assertEquals(86400000L, veryLow.delta);
        assertEquals(EnumSet.of(ScheduleFlag.NETWORK_UNMETERED, ScheduleFlag.DEVICE_IDLE), veryLow.flags);
        try {
            // A provider that returns no clock makes `get` throw an NPE naming the missing
            // property.
            new MultiDelegate(0, (javax.inject.Provider) () -> null).get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("missing required property: clock", e.getMessage());
        }
    }

    @Test
    public void sendUri() {
        List<String> got = new ArrayList<>();
        new MultiDelegate(0, (links.UriHandler) (n, u) -> got.add(n + " " + u)).sendUri(new formats.SourceInfo("src"), android.net.Uri.parse("a://b"));
        assertEquals(Arrays.asList("src a://b"), got);
    }
}
