/*
 * Robolectric tests for ObjectAdapter in the roles its constructors select: JPEG end offsets under
 * a quirk, camera configs, content-info building, barcode bounds, failing tasks, event-store
 * cleanup and metadata grouping, audio defaults, drawer closing, list bounds, fragment results,
 * dialog views, ad-inspector results, binder calls, JS map arrays and child removal.
 */
package app.bridge;

import static org.junit.Assert.*;

import adapter.ValueAdapter;
import android.app.Dialog;
import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.util.Range;
import android.view.*;
import android.view.animation.AlphaAnimation;
import androidx.activity.result.a_2;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import apiclient.*;
import audio.*;
import com.facebook.react.bridge.*;
import com.google.android.gms.ads.AdInspectorError;
import drawer.DrawerContainer;
import eventstore.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pending.SimpleTask;
import quirks.QuirkRegistry;
import recycler.ListLayoutManager;
import shared.BarcodeData;
import tasks.TaskSource;
import telemetry.*;

@RunWith(RobolectricTestRunner.class)
public class ObjectAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void jpegEndUnderQuirk() {
        byte[] jpeg = {-1, -40, -1, -32, 0, 4, 1, 2, -1, -38, 0, 2, 5, -1, -39, 0, 0, 0};
        // Without the quirk, the offset equals the array length of 18.
        assertEquals(18, new ObjectAdapter(9).findJpegEndOffset(jpeg));
        QuirkRegistry.INSTANCE.quirks.add(new LargeJpegImageQuirk());
        ObjectAdapter trimmer = new ObjectAdapter(9);
        assertEquals(18, trimmer.findJpegEndOffset(jpeg));
        // Only with the quirk registered and "ROBOLECTRIC" added to LargeJpegImageQuirk.b does the
        // result drop to 15.
        LargeJpegImageQuirk.b.add("ROBOLECTRIC");
        try {
            assertEquals(15, trimmer.findJpegEndOffset(jpeg));
            // Zeroing the byte at index 8 brings back the full length of 18, even under the quirk.
            jpeg[8] = 0;
            assertEquals(18, trimmer.findJpegEndOffset(jpeg));
        } finally {
            // Both static collections are emptied in finally, so the quirk cannot leak into other
            // tests in the same process.
            LargeJpegImageQuirk.b.clear();
            QuirkRegistry.INSTANCE.quirks.clear();
        }
    }

    @Test
    public void cameraConfigHasAnIdAndNoOptions() {
        ObjectAdapter config = new ObjectAdapter(3);
        // Each kind-3 adapter gives a camera config that differs from another's.
        assertNotEquals(config.getCameraConfig(), new ObjectAdapter(3).getCameraConfig());
        assertFalse(config.isDisableFlagSet() || config.isSupportFlagSet());
        assertSame(ConfigFactory.EMPTY, config.getConfigFactory());
        assertNull(config.getSessionProcessor());
        assertEquals(0, config.getCombinationRule());
        // No options are listed, and asking for the support flag option throws
        // IllegalArgumentException rather than returning a default.
        assertTrue(config.listOptions().isEmpty());
        try {
            config.retrieveOption(CameraSettings.OPTION_SUPPORT_FLAG);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void contentBuilderBuildsContentInfo() {
        ObjectAdapter builder = new ObjectAdapter(ClipData.newPlainText("l", "hi"), ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(Uri.parse("a:b"));
        // The flags and link URI set on the builder, along with the clipboard source, must reach
        // the platform ContentInfo at build().delegate.target.
        ContentInfo info = (ContentInfo) builder.build().delegate.target;
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals("a:b", info.getLinkUri().toString());
    }

    @Test
    public void barcodeBoundingBoxEnclosesCorners() {
        BarcodeData data = new BarcodeData();
        ObjectAdapter barcode = new ObjectAdapter(0, data);
        assertNull(barcode.getBoundingBox());
        data.cornerPoints = new Point[]{new Point(2, 5), new Point(8, 1), new Point(4, 3)};
        // Corners (2,5), (8,1) and (4,3) give min x 2, min y 1, max x 8 and max y 5; with no
        // corners the box is null.
        assertEquals(new Rect(2, 1, 8, 5), barcode.getBoundingBox());
    }

    @Test
    public void failingATaskOpensItsLatchOnce() {
        ObjectAdapter task = new ObjectAdapter(6);
        ObjectAdapter latch = new ObjectAdapter(8);
        ((SimpleTask) task.target).listeners.add(latch);
        Exception error = new Exception("x");
        // Failing the kind-6 task records the exception and counts the kind-8 adapter's
        // CountDownLatch down to 0.
        task.setException(error);
        assertEquals(0, ((java.util.concurrent.CountDownLatch) latch.target).getCount());
        assertSame(error, ((SimpleTask) task.target).exception);
        try {
            // A second failure throws IllegalStateException, so a task settles only once.
            task.setException(new Exception("again"));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void eventsAreCleanedAndMetadataGrouped() {
        // The clock lambda always returns 1,000,000, so every read of the time in this test sees
        // the same value.
        SqlEventStore store = new SqlEventStore(context, "events.db", () -> 1_000_000L, new StoreConfig(1 << 20, 1 << 16, 600_000L));
        SQLiteDatabase db = store.getDatabase();
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, next_request_ms) VALUES (1, 'b', 0, 0)");
        // Against that clock the two events are 700,000 and 500,000 old, on either side of the
        // config's 600,000, and one of them is expected to be removed.
        for (long ts : new long[]{300_000L, 500_000L}) {
            ContentValues v = new ContentValues();
            v.put("context_id", 1);
            v.put("transport_name", "t");
            v.put("timestamp_ms", ts);
            v.put("uptime_ms", 0);
            v.put("payload", new byte[0]);
            v.put("num_attempts", 0);
            long id = db.insert("events", null, v);
            // Each event gets its own k value and a shared j=w row, so grouping must keep both
            // names for each event id.
            db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (?, 'k', ?), (?, 'j', 'w')", new Object[]{id, "v" + ts, id});
        }
        Map<Long, Set<EventMetadata>> grouped = new HashMap<>();
        // readCursor feeds every row to the kind-0 adapter over the map. The first inserted event
        // has id 1 and must end with its own EventMetadata set.
        EventStore.readCursor(db.rawQuery("SELECT event_id, name, value FROM event_metadata", null), new ObjectAdapter(0, grouped));
        assertEquals(new HashSet<>(Arrays.asList(new EventMetadata("k", "v300000"), new EventMetadata("j", "w"))), grouped.get(1L));
        // Running the kind-0 adapter over the store returns 1, and one row remains.
        assertEquals(1, new ObjectAdapter(0, store).execute());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        db.close();
    }

    @Test
    public void audioSettingsFillUnspecifiedParts() {
        AudioRequest request = new AudioRequest();
        // An empty request falls back to 44100 Hz and one channel.
        AudioSettings fallback = (AudioSettings) new ObjectAdapter(0, request).get();
        assertEquals(44100, fallback.sampleRate);
        assertEquals(1, fallback.channelCount);
        request.channelCount = 2;
        request.sampleRateRange = new Range<>(8000, 24000);
        AudioSettings resolved = (AudioSettings) new ObjectAdapter(0, request).get();
        // 44100 lies outside 8000 to 24000, so the resolved rate must come from inside the range,
        // here 22050, while the requested channel count is kept.
        assertEquals(22050, resolved.sampleRate);
        assertEquals(2, resolved.channelCount);
    }

    @Test
    public void drawerClosesUnlessLockedOpen() {
        DrawerContainer container = new DrawerContainer();
        View drawer = new View(context);
        DrawerContainer.Params params = new DrawerContainer.Params(100, 100);
        drawer.setLayoutParams(params);
        ObjectAdapter close = new ObjectAdapter(0, container);
        // A drawer whose params are not open is not closed, and lockMode 2 also refuses. With
        // lockMode 0 the close succeeds, and the drawer then reports closed.
        assertFalse(close.perform(drawer));
        params.open = true;
        container.lockMode = 2;
        assertFalse(close.perform(drawer));
        container.lockMode = 0;
        assertTrue(close.perform(drawer));
        assertFalse(DrawerContainer.isDrawerOpen(drawer));
    }

    @Test
    public void listBoundsIncludeInsetsAndMargins() {
        RecyclerView list = new RecyclerView(context);
        list.setPadding(0, 10, 0, 16);
        View child = new View(context);
        recycler.LayoutParams params = new recycler.LayoutParams(10, 10);
        params.topMargin = 8;
        params.bottomMargin = 8;
        params.decorInsets.set(0, 4, 0, 4);
        list.addView(child, params);
        child.layout(0, 50, 10, 100);
        ListLayoutManager manager = new ListLayoutManager(list);
        manager.height = 800;
        ObjectAdapter bounds = new ObjectAdapter(0, manager);
        // Parent start is the top padding of 10; parent end is the height of 800 minus the bottom
        // padding of 16, which is 784.
        assertEquals(10, bounds.getParentStart());
        assertEquals(784, bounds.getParentEnd());
        assertSame(child, bounds.getChildAt(0));
        // Child start 38 is top 50 minus margin 8 minus decor inset 4; child end 112 is bottom 100
        // plus 8 plus 4.
        assertEquals(38, bounds.getChildStart(child));
        assertEquals(112, bounds.getChildEnd(child));
    }

    @Test
    public void intentSenderResultReachesFragment() {
        F_2 manager = new F_2();
        int[] got = new int[2];
        manager.c.active.put("w1", new q_2() {
            @Override
            public void r(int requestCode, int resultCode, Intent data) {
                got[0] = requestCode;
                got[1] = resultCode;
            }
        });
        // Only the entry built with "w1" matches a registered handler; "gone" has none.
        manager.C.add(new C_2("gone", 1));
        manager.C.add(new C_2("w1", 7));
        ObjectAdapter results = new ObjectAdapter(0, manager);
        results.m(new a_2(-1, null));
        // Nothing is recorded after the first result. After the third, the "w1" handler has seen 7
        // and -1.
        assertEquals(0, got[0]);
        results.m(new a_2(-1, null));
        results.m(new a_2(-1, null));
        assertArrayEquals(new int[]{7, -1}, got);
    }

    @Test
    public void dialogTakesFragmentView() {
        m_2 fragment = new m_2();
        fragment.B0 = new View(context);
        fragment.b1 = new Dialog(context);
        ObjectAdapter observer = new ObjectAdapter(0, fragment);
        androidx.lifecycle.r_2 owner = new androidx.lifecycle.r_2() {};
        // After one n0 call with an owner, the view in B0 must have a parent; a second call must
        // throw IllegalStateException.
        observer.n0(owner);
        assertNotNull(fragment.B0.getParent());
        try {
            observer.n0(owner);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void adInspectorResolvesOrRejectsWithNamedCode() {
        Promise closed = new Promise();
        new ObjectAdapter(0, closed).onAdInspectorClosed(null);
        // A null error resolves with no code. Error code 2 rejects with NOT_IN_TEST_MODE and the
        // error's own message.
        assertTrue(closed.settled && closed.code == null);
        Promise failed = new Promise();
        new ObjectAdapter(0, failed).onAdInspectorClosed(new AdInspectorError(2, "m"));
        assertEquals("NOT_IN_TEST_MODE", failed.code);
        assertEquals("m", failed.message);
    }

    /**
     * Stub binder that records the last transaction code and copies its data Parcel, so the test
     * can read it after the call returns.
     */
    static final class Service extends Binder {
        int code = -1;
        Parcel data;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            this.data = Parcel.obtain();
            this.data.appendFrom(data, 0, data.dataSize());
            return true;
        }
    }

    @Test
    public void binderCallsSendAndComplete() throws Exception {
        Service service = new Service();
        TelemetryClient telemetry = new TelemetryClient();
        TaskSource sent = new TaskSource();
        ObjectAdapter log = new ObjectAdapter(27, new com.google.android.gms.common.internal.q_2(1, new int[0]));
        try {
            // With no service bound on the client, accept must fail with DeadObjectException.
            log.accept(telemetry, sent);
            fail();
        } catch (Throwable expected) {
            assertTrue(expected instanceof DeadObjectException);
        }
        telemetry.service = new TelemetryServiceProxy(service);
        log.accept(telemetry, sent);
        // Once the service is bound, the call arrives as transaction 1 and the source's task is
        // complete when accept returns.
        assertEquals(1, service.code);
        assertTrue(sent.task.complete);

        ApiClient api = new ApiClient();
        api.service = new ApiServiceProxy(service, "api.Service");
        TaskSource answered = new TaskSource();
        // The API request arrives as transaction 2 and carries a callback binder; its task stays
        // open until that callback is called.
        new ObjectAdapter(new ApiRegistrar(), new ApiRequest("m", null)).accept(api, answered);
        assertEquals(2, service.code);
        // After rewinding, enforceInterface checks and skips the "api.Service" token, so
        // readStrongBinder lands on the callback.
        service.data.setDataPosition(0);
        service.data.enforceInterface("api.Service");
        Binder callback = (Binder) service.data.readStrongBinder();
        assertFalse(answered.task.complete);
        Parcel reply = Parcel.obtain();
        reply.writeInt(0);
        // Calling the callback with transaction 1 and a Parcel holding int 0 completes the task.
        callback.transact(1, reply, null, 0);
        assertTrue(answered.task.complete);
    }

    @Test
    public void mapArrayWrapsEachJsMap() {
        ReadableArray array = new ReadableArray();
        ReadableMap second = new ReadableMap();
        array.items.add(new ReadableMap());
        array.items.add(second);
        ObjectAdapter maps = new ObjectAdapter(array);
        assertEquals(2, maps.getCount());
        // getMapAt must wrap the second map itself in a ValueAdapter, not a copy of it.
        assertSame(second, ((ValueAdapter) maps.getMapAt(1)).map);
    }

    @Test
    public void removeChildAt() {
        RecyclerView list = new RecyclerView(context);
        View child = new View(context);
        list.addView(child);
        child.setAnimation(new AlphaAnimation(0, 1));
        // Removing child 0 must both empty the list and clear the child's animation.
        new ObjectAdapter(0, list).removeChildAt(0);
        assertEquals(0, list.getChildCount());
        assertNull(child.getAnimation());
    }
}
