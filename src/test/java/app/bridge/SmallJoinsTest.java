/*
 * Robolectric tests for three separate paths: loading emoji metadata from a font provider found
 * through the package manager, finding a RecyclerView's content end from its laid-out height and
 * bottom padding, and parking a second React context creation request while the first is still
 * building. FontProvider reads the static font field, so the emoji test sets it before a load and
 * clears it to force the failure path. loadEmoji runs the load on a one-thread pool and waits for
 * that pool to terminate before the callback is inspected.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.bridge2.ListenerHost;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.if_;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.ListLayoutManager;

@RunWith(RobolectricTestRunner.class)
public class SmallJoinsTest {
    /**
     * Shared with FontProvider, which answers queries and opens files from it; while it is null
     * the provider returns an empty cursor.
     */
    static File font;

    /** A font provider serving one font file, or no row when font is null. */
    public static class FontProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Returns one row that points at file id 7 with result code 0, but only when a font is set
         * and the first selection argument names the emoji font; otherwise the cursor is empty.
         */
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "file_id", "result_code"});
            if (font != null && "emojicompat-emoji-font".equals(args[0])) {
                cursor.addRow(new Object[] {1, 7, 0});
            }
            return cursor;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The file id 7 from the query row must come back as the last path segment of the URI
            // the loader opens.
            assertEquals("content://emoji.fonts/file/7", uri.toString());
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs TaskRunnable with case 13 and waits up to five seconds for the pool to terminate; after
     * that the callback holds either metadata or an error.
     */
    private static B4.EmojiLoadCallback loadEmoji() throws Exception {
        B4.EmojiLoadCallback loaded = new B4.EmojiLoadCallback();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        new TaskRunnable(new w5.EmojiMetadataLoader(RuntimeEnvironment.getApplication()), loaded, pool, 13).run();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        return loaded;
    }

    @Test
    public void emojiFontComesFromItsProvider() throws Exception {
        Robolectric.setupContentProvider(FontProvider.class, "emoji.fonts");
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "emoji.fonts";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        // The resolved provider is marked as belonging to a system app before it is registered for
        // the emoji font intent.
        info.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        font = File.createTempFile("emoji", ".ttf");
        // Builds a 32-byte font file whose int at offset 28 is 0xcafe; the assertion below reads
        // that value back as the first int of the parsed metadata buffer.
        Files.write(font.toPath(), ByteBuffer.allocate(32).putShort(4, (short) 1)
                .putInt(12, 0x6d657461).putInt(20, 28).putInt(24, 4).putInt(28, 0xcafe).array());
        B4.EmojiLoadCallback loaded = loadEmoji();
        assertNull(loaded.error);
        assertEquals(0xcafe, ((if_) loaded.metadata).metadata.getInt(0));
        assertNotNull(((if_) loaded.metadata).typeface);
        // With the font cleared the provider returns no row, so the second load reports a not-OK
        // fetch result instead of metadata.
        font = null;
        assertEquals("fetchFonts result is not OK. (1)", loadEmoji().error.getMessage());
    }

    @Test
    public void listEndFollowsLaidOutHeight() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // With 24 px of bottom padding the end is the height minus the padding: 800 - 24 = 776,
        // then 500 - 24 = 476 after the relayout, so the value follows the latest layout.
        list.setPadding(0, 0, 0, 24);
        ObjectAdapter bounds = new ObjectAdapter(0, new ListLayoutManager(list));
        list.layout(0, 0, 100, 800);
        assertEquals(776, bounds.getParentEnd());
        list.layout(0, 0, 100, 500);
        assertEquals(476, bounds.getParentEnd());
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and draining the main looper each time (about five
     * seconds), so work posted to the main thread by background creation can run; fails if the
     * condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void releaseDuringCreationIsQueued() throws Exception {
        ListenerHost host = new ListenerHost(RuntimeEnvironment.getApplication(), null);
        CountDownLatch go = new CountDownLatch(1);
        JSBundleLoader first = new JSBundleLoader();
        JSBundleLoader second = new JSBundleLoader();
        JSBundleLoader third = new JSBundleLoader();
        // The first creation blocks inside its executor factory until the latch opens, so the next
        // request arrives while creation is in progress.
        host.createContextInBackground(new Ul((JavaScriptExecutorFactory) () -> {
            go.await();
            return new JavaScriptExecutor();
        }, first));
        Ul queued = new Ul((JavaScriptExecutorFactory) JavaScriptExecutor::new, second);
        host.createContextInBackground(queued);
        // The request made during creation is parked, not started, and no bundle loader is
        // installed yet.
        assertSame(queued, host.pendingCreateParams);
        assertNull(host.bundleLoader);
        // Opening the latch lets the first creation finish; the host then runs the parked request,
        // so the loader that ends up installed is the second one and nothing stays pending.
        go.countDown();
        await(() -> host.bundleLoader == second && host.pendingCreateRequest == null);
        assertNull(host.pendingCreateParams);
        // With no creation in flight, a third request starts at once and is not parked.
        host.createContextInBackground(new Ul((JavaScriptExecutorFactory) JavaScriptExecutor::new, third));
        assertNull(host.pendingCreateParams);
        await(() -> host.bundleLoader == third);
    }
}
