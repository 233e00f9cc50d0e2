/*
 * Tests MediaCapabilities through several constructors: as a DiskCache editor whose entries are
 * written, committed, finished or aborted, and as video quality capabilities per dynamic range. It
 * also tests it as a serial executor, a spatializer listener holder and a track info factory. The
 * capabilities tests build it from a stub profile table with two 1920x1080 profiles under key 6
 * and one 720x480 profile under key 4. The stub camera supports STANDARD and HLG and lists output
 * sizes 1920x1080 and 1280x720.
 */
package media.capabilities;

import static org.junit.Assert.*;

import android.media.AudioManager;
import android.os.Looper;
import android.util.Size;
import app.bridge.CameraInfo;
import app.bridge.ProfilesProvider;
import bridge.ImmutableProfiles;
import bridge.Profiles;
import bridge.VideoProfile;
import cache.CacheEntry;
import cache.DiskCache;
import com.google.android.gms.internal.ads.*;
import core.DynamicRange;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sinks.DiscardingSink;
import sinks.Sink;

@RunWith(RobolectricTestRunner.class)
public class MediaCapabilitiesTest {
    /**
     * Ten-bit range that the stub camera below lists as supported next to STANDARD.
     */
    private static final DynamicRange HLG = new DynamicRange(3, 10);
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void diskCacheEditorCommitsOnceAndDiscardsWhenDetached() throws IOException {
        DiskCache cache = new DiskCache(tmp.getRoot(), true);
        MediaCapabilities editor = cache.edit("k");
        // While an editor is open for k, a second edit of k returns null.
        assertNull(cache.edit("k"));
        for (int i = 0; i < 2; i++) {
            Sink sink = editor.openEntry(i);
            sink.write(("v" + i).getBytes());
            sink.close();
        }
        // Entries 0 and 1 have both been written and closed before commit, and entry 1 can then be
        // read back as v1.
        editor.commit();
        assertEquals("v1", read(cache.get("k", 1)));
        // Abort after commit must throw IllegalStateException, so an editor can complete only
        // once.
        try {
            editor.abort();
            fail();
        } catch (IllegalStateException expected) {
        }
        MediaCapabilities second = cache.edit("k");
        // After finish, openEntry returns a DiscardingSink, so this commit writes nothing and
        // entry 0 keeps v0.
        second.finish();
        assertTrue(second.openEntry(0) instanceof DiscardingSink);
        second.commit();
        assertEquals("v0", read(cache.get("k", 0)));
    }

    @Test
    public void incompleteOrOrphanedEditIsDropped() throws IOException {
        DiskCache cache = new DiskCache(tmp.getRoot(), false);
        MediaCapabilities editor = cache.edit("a");
        editor.openEntry(0).close();
        // Only entry 0 was written, so commit publishes nothing and get returns null.
        editor.commit();
        assertNull(cache.get("a", 0));
        editor = cache.edit("b");
        editor.openEntry(0).close();
        editor.openEntry(1).close();
        // Finishing an edit marks its cache entry orphaned; the later commit drops it, and the
        // folder ends up with no files.
        editor.finish();
        assertTrue(((CacheEntry) editor.secondary).orphaned);
        editor.commit();
        assertNull(cache.get("b", 0));
        assertEquals(0, tmp.getRoot().list().length);
    }

    /**
     * Builds a video/avc profile for the given size, bit depth and hdrFormat, with every other
     * argument fixed.
     */
    private static VideoProfile video(int width, int height, int bitDepth, int hdrFormat) {
        return new VideoProfile(2, "video/avc", 9000000, 30, width, height, 1, bitDepth, 0, hdrFormat);
    }

    private static MediaCapabilities capabilities(int source) {
        final HashMap<Integer, Profiles> raw = new HashMap<>();
        raw.put(6, ImmutableProfiles.create(0, 2, new ArrayList(), Arrays.asList(video(1920, 1080, 8, 0), video(1920, 1080, 10, 1))));
        raw.put(4, ImmutableProfiles.create(0, 2, new ArrayList(), Arrays.asList(video(720, 480, 8, 0))));
        ProfilesProvider provider = new ProfilesProvider() {
            public boolean hasProfiles(int quality) {
                return raw.containsKey(quality);
            }

            public Profiles getProfiles(int quality) {
                return raw.get(quality);
            }
        };
        CameraInfo info = new CameraInfo(provider, new HashSet(Arrays.asList(DynamicRange.STANDARD, HLG)), true);
        // Camera output sizes under key 34; 720x480 is absent, which is why SD is missing from the
        // candidate keys.
        info.resolutions.put(34, Arrays.asList(new Size(1920, 1080), new Size(1280, 720)));
        return new MediaCapabilities(source, info);
    }

    @Test
    public void videoCapabilitiesByDynamicRange() {
        MediaCapabilities caps = capabilities(0);
        // SD is left out: the camera cannot output 720x480; HD falls back to FHD scaled down.
        assertEquals(Arrays.asList(Quality.FHD, Quality.HD), caps.getCandidateKeys(DynamicRange.STANDARD));
        // 1000x700 resolves to HD, served by the FHD profile scaled down: 9000000 ×
        // (1280×720)/(1920×1080) = 9000000 × 4/9 = 4000000, the bitrate asserted.
        VideoProfile hd = caps.getVideoCapabilitiesFor(new Size(1000, 700), DynamicRange.STANDARD).profiles.getVideoProfiles().get(0);
        assertEquals(1280, hd.width);
        assertEquals(4000000, hd.bitrate);
        DynamicRange anyHdr = new DynamicRange(2, 0);
        QualityProfiles hdr = caps.findCapabilities(anyHdr);
        // findCapabilities caches per dynamic range, so the same range yields the same object.
        assertSame(hdr, caps.findCapabilities(anyHdr));
        // The generic HDR range resolves to the 10-bit FHD profile with hdrFormat 1.
        assertEquals(1, caps.getVideoProfileCapabilities(Quality.FHD, anyHdr).profiles.getVideoProfiles().get(0).hdrFormat);
        DynamicRange hdr10 = new DynamicRange(4, 0);
        // An unsupported range yields null, yet it is still recorded in the map held in tertiary.
        assertNull(caps.getVideoProfileCapabilities(Quality.FHD, hdr10));
        assertTrue(((HashMap) caps.tertiary).containsKey(hdr10));
        assertTrue(caps.flag);
    }

    @Test
    public void constrainedSourceKeepsStandardAndAddsBackupHlg() {
        MediaCapabilities caps = capabilities(1);
        // With source 1 the STANDARD profile keeps codec 2 while HLG gets a backup profile with
        // codec 5.
        assertEquals(2, caps.getVideoProfileCapabilities(Quality.FHD, DynamicRange.STANDARD).profiles.getVideoProfiles().get(0).codec);
        assertEquals(5, caps.getVideoProfileCapabilities(Quality.FHD, HLG).profiles.getVideoProfiles().get(0).codec);
        try {
            // Source 2 must be rejected with IllegalArgumentException.
            capabilities(2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void serialExecutorRunsInOrderAndSkipsRejected() {
        MediaCapabilities serial = new MediaCapabilities();
        ArrayDeque<Runnable> posted = new ArrayDeque<>();
        List<Integer> ran = new ArrayList<>();
        serial.executeSerially(() -> ran.add(0), posted::add);
        serial.executeSerially(() -> ran.add(1), task -> {
            throw new RejectedExecutionException();
        });
        serial.executeSerially(() -> ran.add(2), posted::add);
        // Each task goes to the executor passed with it only after the task before it has
        // finished, so after three calls just the first is posted.
        assertEquals(1, posted.size());
        while (!posted.isEmpty()) {
            posted.poll().run();
        }
        // Task 1's executor threw RejectedExecutionException, so task 1 is skipped and task 2
        // still runs after task 0.
        assertEquals(Arrays.asList(0, 2), ran);
        assertFalse(serial.flag);
    }

    @Test
    public void spatializerRegistersOnceAndNeedsChannelMask() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        MediaCapabilities caps = new MediaCapabilities(audio.getSpatializer());
        caps.registerSpatializerListener(new kM(), Looper.getMainLooper());
        Object listener = caps.tertiary;
        caps.registerSpatializerListener(new kM(), Looper.getMainLooper());
        // A second registration keeps the first listener object instead of making a new one.
        assertSame(listener, caps.tertiary);
        I2_2 format = new I2_2();
        format.z = 3;
        // canSpatialize is expected to return false for this format.
        assertFalse(caps.canSpatialize(format, new RI(1)));
    }

    @Test
    public void trackInfoFactoryBuildsOneEntryPerTrack() {
        MediaCapabilities factory = new MediaCapabilities(new kM(), new eM(), true, new int[] {0, 0});
        // Five entries in the int array give an infos object whose a0 is 5.
        Hz infos = factory.e(1, new Sk(5), new int[] {4, 4, 3, 4, 0});
        assertEquals(5, infos.a0);
        aM last = (aM) infos.get(4);
        assertEquals(4, last.Z);
        assertEquals(0, last.b0);
        // The asserts expect the first and last entries to share the same d0 object.
        assertSame(((aM) infos.get(0)).d0, last.d0);
    }
}
