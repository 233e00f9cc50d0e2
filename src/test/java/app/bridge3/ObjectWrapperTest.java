/*
 * Tests ObjectWrapper, whose constructors select unrelated roles: event-store writes and reads,
 * consent storage actions, constraint-widget measuring, pooled buckets, a shadow-node registry,
 * styled attributes, a profile quirk, text attributes, RecyclerView child handling, request
 * tracking and future chaining, and HTTP fetch responses. Each test builds one role through its
 * constructor and calls that role's methods directly, mostly against Robolectric's SQLite,
 * SharedPreferences and views.
 */
package app.bridge3;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.*;
import android.database.*;
import android.database.sqlite.*;
import android.util.*;
import android.view.*;
import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;
import androidx.recyclerview.widget.RecyclerView;
import app.bridge.ProfilesProvider;
import app.compat.multi.MultiDelegate;
import app.concurrent.CompleterFuture;
import bridge.*;
import com.facebook.imagepipeline.producers.Q_2;
import com.facebook.react.views.text.*;
import consent.*;
import encoding.Encoding;
import eventstore.*;
import fetch.*;
import http.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import layout.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pending.RequestTracker;
import pool.LinkedEntry;
import priority.Priority;
import recycler.ViewHolder;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eventStoreWriteAndRead() {
        SqlEventStore store = new SqlEventStore(app, null, () -> 0L, new StoreConfig(1 << 20, 100, 0));
        SQLiteDatabase db = store.getDatabase();
        TransportContext ctx = new TransportContext("cct", null, Priority.HIGHEST);
        byte[] payload = new byte[250];
        EventRecord event = new EventRecord("t", 3, new EncodedPayload(new Encoding("json"), payload), 10, 20, Collections.singletonMap("k", "v"));
        long id = (Long) new ObjectWrapper(store, ctx, event).apply(db);
        // Two writes of the same 250-byte event store the transport context once, six payload rows
        // (three per write) and one metadata row per write for the single map entry.
        new ObjectWrapper(store, ctx, event).apply(db);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        assertEquals(6, DatabaseUtils.queryNumEntries(db, "event_payloads"));
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "event_metadata"));
        // Clearing the encoding column makes the read path fall back to DEFAULT_ENCODING.
        db.execSQL("UPDATE events SET payload_encoding = NULL WHERE _id = ?", new Object[]{id});
        List<PersistedEvent> read = new ArrayList<>();
        EventStore.readCursor(db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline FROM events", null),
                new ObjectWrapper(store, read, ctx, 0));
        assertArrayEquals(payload, read.get(0).event.payload.bytes);
        assertEquals(EventStore.DEFAULT_ENCODING, read.get(0).event.payload.encoding);
        // A first config value of 0 instead of 1 << 20 makes the write return -1 instead of a row
        // id.
        assertEquals(-1L, new ObjectWrapper(new SqlEventStore(app, null, null, new StoreConfig(0, 100, 0)), ctx, event).apply(db));
    }

    @Test
    public void consentStorage() throws Exception {
        ConsentStorage storage = new ConsentStorage(app);
        ObjectWrapper handler = new ObjectWrapper(app, storage, null, 0);
        JSONObject args = new JSONObject().put("IABTCF_gdprApplies", 1).put("IABTCF_TCString", "abc").put("f:ratio", 0.5)
                .put("unknown", 1).put("IABTCF_list", new JSONArray());
        // The write stores IABTCF keys in the default preferences and "file:key" entries in the
        // named file, skips the unknown key and the array, and records the keys it wrote.
        assertTrue(handler.handleAction(args, "write"));
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", 0));
        assertEquals(0.5f, app.getSharedPreferences("f", 0).getFloat("ratio", 0), 0);
        assertEquals(new HashSet<>(Arrays.asList("IABTCF_gdprApplies", "IABTCF_TCString", "f:ratio")),
                storage.preferences.getStringSet("written_values", null));
        // The empty key is skipped and the named key is removed.
        assertTrue(handler.handleAction(new JSONObject().put("keys", new JSONArray().put("").put("IABTCF_TCString")), "clear"));
        assertFalse(prefs.contains("IABTCF_TCString"));
        // An unrecognised action returns false.
        assertFalse(handler.handleAction(args, "open"));
        // In this form the wrapper acts as a provider that builds a ConsentClient around the
        // storage from the first provider.
        Object client = new ObjectWrapper((Provider) () -> storage, (ConfigProvider) Configuration::new, (Provider) Dispatcher::new, 0).get();
        assertSame(storage, ((ConsentClient) client).storage);
    }

    @Test
    public void constraintMeasuring() {
        WidgetContainer root = new WidgetContainer();
        Widget child = new Widget();
        ObjectWrapper w = new ObjectWrapper(root);
        child.dimensionBehaviours[0] = child.dimensionBehaviours[1] = 3;
        child.dimensionRatio = 2;
        child.resolvedMatchConstraintDefault[0] = 4;
        int[] seen = new int[1];
        assertTrue(w.measure((widget, m) -> {
            seen[0] = m.horizontalBehaviour * 10 + m.verticalBehaviour;
            m.measuredWidth = 300;
            m.measuredHasBaseline = m.measuredNeedsSolverPass = true;
        }, child, true));
        // Both dimension behaviours of 3 plus a ratio reach the measurer as horizontal 1 and
        // vertical 3 (1 * 10 + 3 = 13); the measured width is applied but the reported baseline is
        // not kept.
        assertEquals(13, seen[0]);
        assertEquals(300, child.getWidth());
        assertFalse(child.hasBaseline);
        root.minWidth = 500;
        root.minHeight = -5;
        w.layoutWithSize(root, 200, 100);
        // Laying out at 200x100 sets the width to 200, keeps minWidth at 500 and clamps the
        // negative minHeight to 0.
        assertEquals(Arrays.asList(200, 500, 0), Arrays.asList(root.getWidth(), root.minWidth, root.minHeight));
    }

    @Test
    public void pooledBuckets() {
        ObjectWrapper pool = new ObjectWrapper(13);
        pool.release(1, "a");
        pool.release(2, "b");
        pool.release(1, "c");
        LinkedEntry head = (LinkedEntry) pool.secondary, tail = (LinkedEntry) pool.extra;
        // Releasing under key 1 twice appends to one entry, while key 2 gets a new entry linked
        // after it.
        assertEquals(Arrays.asList("a", "c"), head.values);
        assertEquals(2, tail.key);
        assertSame(tail, head.next);
        // Unlinking the tail makes the head the tail again and clears its next link.
        pool.unlink(tail);
        assertSame(head, pool.extra);
        assertNull(head.next);
    }

    @Test
    public void shadowNodeRegistry() {
        ObjectWrapper registry = new ObjectWrapper(0);
        Object node = new com.facebook.react.uimanager.F_2();
        ((SparseArray) registry.target).put(5, node);
        ((SparseBooleanArray) registry.secondary).put(5, true);
        assertSame(node, registry.getNode(5));
        registry.removeRootNode(-1);
        // Removing tag -1 does not throw; removing 5 clears the node; removing 5 again throws with
        // the not-registered message.
        registry.removeRootNode(5);
        assertNull(registry.getNode(5));
        assertEquals("View with tag 5 is not registered as a root view",
                assertThrows(com.facebook.react.uimanager.f.class, () -> registry.removeRootNode(5)).getMessage());
    }

    @Test
    public void styledAttributes() {
        Context themed = new ContextThemeWrapper(app, android.R.style.Theme_Material_Light);
        int[] attrs = {android.R.attr.textColorPrimary, android.R.attr.windowBackground, android.R.attr.fontFamily};
        ObjectWrapper w = ObjectWrapper.obtain(themed, null, attrs, 0, 0);
        assertTrue(w.getColorStateList(0).isStateful());
        assertNotNull(w.getDrawable(1));
        assertNotNull(w.getDrawableIfKnown(1));
        // Index 2 is fontFamily, for which the known-drawable and font lookups return null.
        assertNull(w.getDrawableIfKnown(2));
        assertNull(w.getFont(2, 0, null));
        // Recycles the underlying typed array, so w must not be used after this.
        w.recycle();
    }

    @Test
    public void stretchedResolutionQuirk() {
        VideoProfile vp = new VideoProfile(2, "video/avc", 1000, 30, 720, 480, 1, 8, 0, 0);
        int[] asks = new int[1];
        ProfilesProvider base = new ProfilesProvider() {
            // Quality 8 has no profiles and quality 6 has no video profiles; asks counts calls to
            // base.
            public boolean hasProfiles(int q) { return q != 8; }
            public Profiles getProfiles(int q) {
                asks[0]++;
                return ImmutableProfiles.create(60, 2, Collections.emptyList(), q == 6 ? Collections.emptyList() : Collections.singletonList(vp));
            }
        };
        ObjectWrapper w = new ObjectWrapper(base, new MultiDelegate(Collections.singletonList(new StretchedVideoResolutionQuirk())));
        // With the stretch quirk, the 720x480 profile for quality 4 comes back as 640x480 with the
        // same bitrate.
        VideoProfile got = w.getProfiles(4).getVideoProfiles().get(0);
        assertEquals(Arrays.asList(640, 480, 1000), Arrays.asList(got.width, got.height, got.bitrate));
        // The quality 1 profile is passed through as the same object.
        assertSame(vp, w.getProfiles(1).getVideoProfiles().get(0));
        // Quality 6 reports no profiles because it has no video profile.
        assertFalse(w.hasProfiles(6));
        w.getProfiles(4);
        assertEquals(3, asks[0]);
    }

    @Test
    public void textAttributes() {
        k_2 parent = new k_2(), own = new k_2();
        parent.fontSize = own.fontSize = 14;
        parent.lineHeight = own.lineHeight = 20;
        own.letterSpacing = 1.5f;
        ObjectWrapper w = new ObjectWrapper(new c(), parent, own);
        assertEquals(-1, w.q());
        assertTrue(Float.isNaN(w.a()));
        assertEquals(1.5f, w.s(), 0);
        assertEquals(14, new ObjectWrapper(new c(), null, own).q());
    }

    @Test
    public void recyclerChildrenWithHiddenViews() {
        RecyclerView rv = new RecyclerView(app);
        ObjectWrapper h = rv.e0;
        List<ViewHolder> hs = new ArrayList<>();
        List<Object> attached = new ArrayList<>();
        rv.adapter = new RecyclerView.Adapter() {
            public void onViewAttachedToWindow(ViewHolder holder) { attached.add(holder); }
        };
        rv.childAttachListeners.add(attached::add);
        for (int i = 0; i < 4; i++) {
            ViewHolder vh = new ViewHolder(new View(app));
            recycler.LayoutParams lp = new recycler.LayoutParams(1, 1);
            lp.a = vh;
            vh.itemView.setLayoutParams(lp);
            hs.add(vh);
            // Items 1 and 2 are added hidden.
            h.addViewAt(-1, vh.itemView, i == 1 || i == 2);
        }
        // Adding the first child notifies the adapter with its holder and the attach listeners
        // with its view.
        assertEquals(Arrays.asList(hs.get(0), hs.get(0).itemView), attached.subList(0, 2));
        // Visible index 1 maps to child index 3, past the two hidden children.
        assertEquals(3, h.getOffsetIndex(1));
        assertEquals(2, h.getVisibleChildCount());
        assertSame(hs.get(3).itemView, h.getVisibleChildAt(1));
        // A hidden child is given accessibility importance 4, no-hide-descendants.
        assertEquals(4, hs.get(1).itemView.getImportantForAccessibility());
        // Detaching the visible child at index 1 marks its holder temporarily detached; adding it
        // back clears that.
        h.detachViewFromParent(1);
        assertTrue(hs.get(3).isTmpDetached());
        h.addView(hs.get(3).itemView, 1, hs.get(3).itemView.getLayoutParams(), false);
        assertFalse(hs.get(3).isTmpDetached());
        // While a layout is in progress, restoring accessibility is deferred: the holder stores
        // state 0 and joins the pending list.
        rv.layoutDepth = 1;
        h.unhideView(hs.get(1).itemView);
        assertEquals(0, hs.get(1).pendingAccessibilityState);
        assertEquals(Arrays.asList(hs.get(1)), rv.mPendingAccessibilityImportanceChange);
        // After item 1 is unhidden, the hidden list holds one child.
        assertEquals("{1, 2}, hidden list:1", h.toString());
        // Adding a view that is already a child throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> h.addView(hs.get(0).itemView, 0, null, false));
    }

    @Test
    public void requestTrackerAndCompleter() throws Exception {
        RequestTracker tracker = new RequestTracker();
        tracker.current = new PendingRequest();
        ArrayList<PendingRequest> pending = new ArrayList<>(Arrays.asList(new PendingRequest(), new PendingRequest()));
        List<Object> handled = new ArrayList<>();
        // A failure clears the current request and hands each pending request to the handler,
        // emptying the list.
        new ObjectWrapper(tracker, pending, handled::add).onFailure(new IOException());
        assertNull(tracker.current);
        assertEquals(Arrays.asList(0, 2), Arrays.asList(pending.size(), handled.size()));
        CompleterFuture in = new CompleterFuture(), out = new CompleterFuture(), cancelled = new CompleterFuture();
        // Once chained on success, out completes with the value later set on in.
        new ObjectWrapper(in, new app.concurrent.Callback(out), "job", 0).onSuccess(null);
        new app.concurrent.Callback(in).set("v");
        assertEquals("v", out.get());
        // A cancellation fails the callback's future with a message built from the tag, "job
        // cancelled.".
        new ObjectWrapper(null, new app.concurrent.Callback(cancelled), "job", 0).onFailure(new CancellationException());
        assertEquals("job cancelled.", assertThrows(ExecutionException.class, cancelled::get).getCause().getMessage());
    }

    @Test
    public void fetchResponse() throws Exception {
        FetchState state = new FetchState();
        List<Object> got = new ArrayList<>();
        Q_2 cb = new Q_2() {
            public void b(InputStream in, int n) { got.add(n); }
            public void onFailure(Throwable e) { got.add(e.getMessage()); }
            public void onCancellation() { got.add("cancel"); }
        };
        boolean[] canceled = {false};
        call.Call call = () -> canceled[0];
        int[] closes = new int[1];
        InputStream in = new ByteArrayInputStream(new byte[10]) {
            public void close() { closes[0]++; }
        };
        ObjectWrapper w = new ObjectWrapper(state, new NetworkFetcher(), cb, 0);
        w.onResponse(call, new Response(206, Collections.singletonMap("content-range", "bytes 10-19/100"), new ResponseBody(in, 10)));
        // A 206 with content-range bytes 10-19/100 sets status flag 8 and range end 19, and the
        // callback records the body length of 10.
        assertEquals(8, state.statusFlags);
        assertEquals(19, state.range.to);
        // A 404 and a null body each fail with a message naming the response; the stream is closed
        // for each response that had one, two in all.
        w.onResponse(call, new Response(404, Collections.emptyMap(), new ResponseBody(in, -1)));
        w.onResponse(call, new Response(200, Collections.emptyMap(), null));
        // Once the call reports canceled, a failure reaches the callback as a cancellation.
        canceled[0] = true;
        w.onFailure(call, new IOException("x"));
        assertEquals(Arrays.asList(10, "Unexpected HTTP code Response{code=404}", "Response body null: Response{code=200}", "cancel"), got);
        assertEquals(2, closes[0]);
    }
}
