/*
 * One class that plays several unrelated roles, chosen by the constructor, and reuses the four
 * generic fields differently in each role. In the cache-edit role, abort, commit, finish and
 * openEntry lock the DiskCache and act only while this object is still the entry's current editor.
 * In the capabilities role, video profiles are built per dynamic range from camera info and looked
 * up by size, quality or candidate keys. Other roles run tasks one at a time through
 * executeSerially, scheduleNext and dispatch, or check and watch spatial audio through a
 * Spatializer. A method called on an instance built for another role fails its casts.
 */
package media.capabilities;

import app.bridge.CameraInfo;
import app.bridge.ProfilesProvider;
import app.compat.multi.MultiDelegate;


import android.content.Context;
import android.graphics.ImageFormat;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import cache.CacheEntry;
import cache.CallbackSink;
import cache.DiskCache;

import com.google.android.gms.internal.ads.Hz;
import com.google.android.gms.internal.ads.I2_2;
import com.google.android.gms.internal.ads.Io;
import com.google.android.gms.internal.ads.K3_2;
import com.google.android.gms.internal.ads.RI;
import com.google.android.gms.internal.ads.Sk;
import com.google.android.gms.internal.ads.Sz;
import com.google.android.gms.internal.ads.YL;
import com.google.android.gms.internal.ads.aM;
import com.google.android.gms.internal.ads.eM;
import com.google.android.gms.internal.ads.fM;
import com.google.android.gms.internal.ads.hM;
import com.google.android.gms.internal.ads.kM;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.rz;

import core.DynamicRange;
import exec.QueuedTask;
import fallback.FallbackProfilesProvider;
import filter.FilteringProfilesProvider;
import providers.CameraProfilesProvider;
import quirk.DeviceQuirks;
import resolution.ResolutionFilter;
import resolution.ResolutionFilters;
import sinks.DiscardingSink;
import sinks.FileSink;
import sinks.Sink;
import storage.StorageCallback;
import tasks.IndexedCallback;
import util.Preconditions;
import video.VideoProfiles;
import wrap.CameraProfilesAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import constraint.ConstrainedProfilesProvider;

public final class MediaCapabilities implements CapabilitiesProvider, hM {

    // The meaning of these fields depends on which constructor created the instance.
    public final Object primary;
    /**
     * Cache edit: the CacheEntry; capabilities: map from fully specified range to profiles; serial
     * queue: the ArrayDeque of waiting tasks; spatializer: the Handler.
     */
    public Object secondary;
    /**
     * Cache edit: the DiskCache; capabilities: memo of partial-range lookups, nulls included;
     * serial queue: an AtomicReference; spatializer: the fM listener; the first constructor: the
     * int[] counts.
     */
    public Object tertiary;
    /**
     * Cache edit: set once the edit is committed or aborted; serial queue: true while a task is
     * running; spatializer: immersive level nonzero.
     */
    public boolean flag;

    public MediaCapabilities(kM host, eM parameters, boolean enabled, int[] counts) {
        this.primary = host;
        this.secondary = parameters;
        this.flag = enabled;
        this.tertiary = counts;
    }

    /**
     * Allowed only once per editor: a second abort or commit throws. The edit is completed as
     * failed only if this object is still the entry's editor.
     */
    public void abort() {
        synchronized (((DiskCache) this.tertiary)) {
            if (!this.flag) {
                if (Preconditions.areEqual(((CacheEntry) this.secondary).currentEditor, this)) {
                    ((DiskCache) this.tertiary).completeEdit(this, false);
                }
                this.flag = true;
            } else {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    /**
     * Like abort, but completes the edit as successful.
     */
    public void commit() {
        synchronized (((DiskCache) this.tertiary)) {
            if (!this.flag) {
                if (Preconditions.areEqual(((CacheEntry) this.secondary).currentEditor, this)) {
                    ((DiskCache) this.tertiary).completeEdit(this, true);
                }
                this.flag = true;
            } else {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    @Override
    public ArrayList getCandidateKeys(DynamicRange dynamicRange) {
        QualityProfiles profiles = findCapabilities(dynamicRange);
        if (profiles == null) {
            return new ArrayList();
        }
        return new ArrayList(profiles.profiles.keySet());
    }

    /**
     * Unlike abort and commit, this takes no lock and does not check flag. A still-current editor
     * either fails the edit or leaves the entry marked orphaned, depending on completesOnDetach.
     */
    public void finish() {
        CacheEntry entry = (CacheEntry) this.secondary;
        if (Preconditions.areEqual(entry.currentEditor, this)) {
            DiskCache cache = (DiskCache) this.tertiary;
            if (cache.completesOnDetach) {
                cache.completeEdit(this, false);
            } else {
                entry.orphaned = true;
            }
        }
    }

    @Override
    public Hz e(int i, Sk sk, int[] iArr) {
        kM host = (kM) this.primary;
        YL yl = new YL(host);
        int i2 = ((int[]) this.tertiary)[i];
        Object[] entries = new Object[4];
        int count = 0;
        // One element per index below sk.a, each taking iArr[index]; the array starts with 4 slots
        // and grows only when full, so only the first count slots are filled.
        for (int index = 0; index < sk.a; index++) {
            aM entry = new aM(i, sk, index, (eM) this.secondary, iArr[index], this.flag, yl);
            int newCount = count + 1;
            int length = entries.length;
            if (length < newCount) {
                entries = Arrays.copyOf(entries, kz.d(length, newCount));
            }
            entries[count] = entry;
            count = newCount;
        }
        return rz.n(count, entries);
    }

    /**
     * A fully specified range is a direct lookup, with null when absent. Other ranges are memoized
     * in tertiary, and null results are stored too, so containsKey tells a cached miss from a
     * range not yet tried.
     */
    public QualityProfiles findCapabilities(DynamicRange dynamicRange) {
        boolean found;
        if (dynamicRange.isFullySpecified()) {
            return (QualityProfiles) ((HashMap) this.secondary).get(dynamicRange);
        }
        HashMap cache = (HashMap) this.tertiary;
        if (cache.containsKey(dynamicRange)) {
            return (QualityProfiles) cache.get(dynamicRange);
        }
        Set ranges = ((HashMap) this.secondary).keySet();
        Preconditions.checkNotNull("fullySpecifiedDynamicRanges", ranges);
        if (dynamicRange.isFullySpecified()) {
            found = ranges.contains(dynamicRange);
        } else {
            // Look for a fully specified range compatible with the partially specified one.
            Object match = null;
            Iterator it = ranges.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                DynamicRange candidate = (DynamicRange) next;
                Checks.checkState("Fully specified range is not actually fully specified.", candidate.isFullySpecified());
                // A requested bit depth of 0 accepts any candidate depth.
                int bitDepth = dynamicRange.bitDepth;
                if (bitDepth != 0 && bitDepth != candidate.bitDepth) {
                    continue;
                }
                Checks.checkState("Fully specified range is not actually fully specified.", candidate.isFullySpecified());
                int encoding = dynamicRange.encoding;
                if (encoding != 0) {
                    int candidateEncoding = candidate.encoding;
                    // Requested encoding 0 accepts any candidate and 2 accepts any candidate
                    // except 1; other values need an exact match. For example, requested 2 with
                    // candidate 3 matches, requested 2 with candidate 1 is skipped, and requested
                    // 3 with candidate 3 matches.
                    if ((encoding != 2 || candidateEncoding == 1) && encoding != candidateEncoding) {
                        continue;
                    }
                }
                match = next;
                break;
            }
            // The first compatible candidate in HashMap iteration order ends the search.
            found = match != null;
        }
        // The match only decides whether profiles exist; they are built by filtering primary with
        // the requested partial range, not with the matched candidate.
        QualityProfiles capabilities = found ? new QualityProfiles(new FilteringProfilesProvider((CameraProfilesProvider) this.primary, dynamicRange)) : null;
        cache.put(dynamicRange, capabilities);
        return capabilities;
    }

    @Override
    public VideoProfiles getVideoProfileCapabilities(Quality quality, DynamicRange dynamicRange) {
        QualityProfiles profiles = findCapabilities(dynamicRange);
        if (profiles == null) {
            return null;
        }
        return profiles.forQuality(quality);
    }

    /**
     * Throws once the edit is finished. A replaced editor gets a DiscardingSink, so its writes are
     * dropped. While the entry is not yet readable, index i is marked in the two-slot written
     * array, so i must be 0 or 1 there.
     */
    public Sink openEntry(int i) {
        synchronized (((DiskCache) this.tertiary)) {
            if (this.flag) {
                throw new IllegalStateException("Check failed.");
            } else if (!Preconditions.areEqual(((CacheEntry) this.secondary).currentEditor, this)) {
                return new DiscardingSink();
            } else {
                if (!((CacheEntry) this.secondary).readable) {
                    boolean[] written = (boolean[]) this.primary;
                    Preconditions.requireNonNull(written);
                    written[i] = true;
                }
                File file = (File) ((CacheEntry) this.secondary).files.get(i);
                FileSink sink;
                try {
                    sink = ((DiskCache) this.tertiary).fileSystem.openSink(file);
                } catch (FileNotFoundException e) {
                    return new DiscardingSink();
                }
                return new CallbackSink(sink, new IndexedCallback(4, this));
            }
        }
    }

    @Override
    public VideoProfiles getVideoCapabilitiesFor(Size size, DynamicRange dynamicRange) {
        QualityProfiles profiles = findCapabilities(dynamicRange);
        if (profiles == null) {
            return null;
        }
        return profiles.forSize(size);
    }

    /**
     * FIFO serial execution: while a task runs, new ones wait in the deque. Otherwise flag is set
     * and the task is dispatched after the lock is released.
     */
    public void executeSerially(Runnable runnable, Executor executor) {
        synchronized (this.primary) {
            if (this.flag) {
                ((ArrayDeque) this.secondary).add(new QueuedTask(runnable, executor));
                return;
            }
            this.flag = true;
        }
        dispatch(runnable, executor);
    }

    /**
     * Registers at most once: if either the listener or the handler already exists, nothing
     * happens. The listener's callbacks run on an executor built from a Handler on the given
     * looper.
     */
    public void registerSpatializerListener(kM host, Looper looper) {
        if (((fM) this.tertiary) == null && ((Handler) this.secondary) == null) {
            this.tertiary = new fM(host);
            Handler handler = new Handler(looper);
            this.secondary = handler;
            ((Spatializer) this.primary).addOnSpatializerStateChangedListener(new K3_2(handler, 2), (fM) this.tertiary);
        }
    }

    /**
     * With an empty queue flag is cleared, so the next executeSerially dispatches at once.
     * Otherwise the oldest task is removed under the lock and dispatched outside it.
     */
    public void scheduleNext() {
        QueuedTask task;
        synchronized (this.primary) {
            if (((ArrayDeque) this.secondary).isEmpty()) {
                this.flag = false;
                return;
            }
            task = (QueuedTask) ((ArrayDeque) this.secondary).remove();
        }
        dispatch(task.runnable, task.executor);
    }

    public void dispatch(Runnable runnable, Executor executor) {
        try {
            executor.execute(new Io(this, 22, runnable));
        } catch (RejectedExecutionException unused) {
            scheduleNext();
        }
    }

    /**
     * The channel count is format.z, except 12 when the MIME type is "audio/eac3-joc" and z is 16.
     * A count with no channel mask (0) returns false, and a sample rate of -1 leaves the rate
     * unset in the 16-bit PCM format that is tested.
     */
    public boolean canSpatialize(I2_2 format, RI audioAttributes) {
        int channelCount;
        if ("audio/eac3-joc".equals(format.m) && format.z == 16) {
            channelCount = 12;
        } else {
            channelCount = format.z;
        }
        int channelMask = Sz.o(channelCount);
        if (channelMask == 0) {
            return false;
        }
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelMask);
        int sampleRate = format.A;
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.primary).canBeSpatialized(((AudioAttributes) audioAttributes.a().Y), builder.build());
    }

    /**
     * Serial-queue role: primary is the lock object, secondary the task queue, and flag starts
     * false, meaning idle.
     */
    public MediaCapabilities() {
        this.primary = new Object();
        this.secondary = new ArrayDeque();
        this.tertiary = new AtomicReference();
    }

    /**
     * Only the application context is kept; the other fields stay null and flag stays false.
     */
    public MediaCapabilities(Context context) {
        this.primary = context.getApplicationContext();
    }

    public MediaCapabilities(Spatializer spatializer) {
        this.primary = spatializer;
        // flag records whether the immersive audio level is nonzero.
        this.flag = spatializer.getImmersiveAudioLevel() != 0;
    }

    /**
     * Capabilities role. The source must be 0 or 1. Source 1 narrows the provider to all
     * qualities, the standard range and the PRIVATE-format resolutions. The result is then wrapped
     * in a fallback provider.
     */
    public MediaCapabilities(int source, CameraInfo cameraInfo) {
        this.secondary = new HashMap();
        this.tertiary = new HashMap();
        boolean supported = true;
        if (!(source == 0 || source == 1)) {
            supported = false;
        }
        Checks.checkArgument("Not a supported video capabilities source: " + source, supported);
        ProfilesProvider cameraProvider = cameraInfo.getProfilesProvider();
        MultiDelegate multiDelegate = DeviceQuirks.DELEGATE;
        ProfilesProvider provider = new CameraProfilesAdapter(cameraInfo, cameraProvider, multiDelegate);
        if (source == 1) {
            // Restrict the provider to the listed qualities, the standard range and the supported resolutions.
            ArrayList qualities = new ArrayList(Quality.ALL);
            Set dynamicRanges = Collections.singleton(DynamicRange.STANDARD);
            List resolutions = cameraInfo.getSupportedResolutions(ImageFormat.PRIVATE);
            ResolutionFilter resolutionFilter = ResolutionFilters.NONE;
            ConstrainedProfilesProvider constrained = new ConstrainedProfilesProvider();
            constrained.profileCache = new HashMap();
            constrained.rangeCache = new HashMap();
            Iterator it = dynamicRanges.iterator();
            while (it.hasNext()) {
                DynamicRange range = (DynamicRange) it.next();
                // Every range in the set must be fully specified, otherwise an
                // IllegalArgumentException is thrown.
                if (!range.isFullySpecified()) {
                    throw new IllegalArgumentException("Contains non-fully specified DynamicRange: " + range);
                }
            }
            constrained.base = provider;
            constrained.qualities = new HashSet(qualities);
            constrained.dynamicRanges = new HashSet(dynamicRanges);
            constrained.resolutions = new HashSet(resolutions);
            constrained.resolutionFilter = resolutionFilter;
            provider = constrained;
        }
        FallbackProfilesProvider fallbackProvider = new FallbackProfilesProvider(provider, multiDelegate);
        ProfilesProvider selected = fallbackProvider;
        Iterator it2 = cameraInfo.getSupportedDynamicRanges().iterator();
        while (it2.hasNext()) {
            DynamicRange range = (DynamicRange) it2.next();
            // The first supported range with encoding 3 and bit depth 10 adds the filtering layer,
            // and the search stops there.
            if (Integer.valueOf(range.encoding).equals(3) && range.bitDepth == 10) {
                selected = new FilteringProfilesProvider(fallbackProvider);
                break;
            }
        }
        this.primary = new CameraProfilesProvider(cameraInfo, selected, multiDelegate);
        Iterator it3 = cameraInfo.getSupportedDynamicRanges().iterator();
        while (it3.hasNext()) {
            DynamicRange range = (DynamicRange) it3.next();
            QualityProfiles profiles = new QualityProfiles(new FilteringProfilesProvider((CameraProfilesProvider) this.primary, range));
            // Ranges with no quality keys are left out, so later direct lookups for them return
            // null.
            if (!new ArrayList(profiles.profiles.keySet()).isEmpty()) {
                ((HashMap) this.secondary).put(range, profiles);
            }
        }
        this.flag = cameraInfo.isCapabilitySupported();
    }

    public MediaCapabilities(Context context, String str, StorageCallback callback, boolean z) {
        this.primary = context;
        this.secondary = str;
        this.tertiary = callback;
        this.flag = z;
    }

    /**
     * Cache-edit role: the written-flags array exists only for an entry that is not yet readable,
     * otherwise primary is null. flag starts false, so commit or abort can each run once.
     */
    public MediaCapabilities(DiskCache cache, CacheEntry entry) {
        this.tertiary = cache;
        this.secondary = entry;
        boolean[] written = new boolean[2];
        this.primary = entry.readable ? null : written;
    }
}
