/*
 * Bundles many unrelated callback and adapter roles into one class, each chosen by the integer
 * kind and served by the object kept in target. Each constructor fixes kind and prepares target,
 * and every interface method casts target to the single type its role needs, so calling a method
 * outside that role ends in a ClassCastException. The camera-option methods delegate to
 * ConfigDefaults, passing this adapter as the option source. The only method that branches on kind
 * is accept, which sends a one-way binder call. The other methods touch target through its own
 * lock, transaction or latch, and this class adds no synchronization of its own.
 */
package app.bridge;

import shared.AudioSettingsResolver;
import shared.BarcodeData;
import shared.BarcodeSource;
import shared.BinderProxy;
import shared.ClientType;
import shared.DetectorOptions;
import shared.EventDetails;
import util.Preconditions;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.util.Range;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ValueAdapter;
import apiclient.ApiClient;
import apiclient.ApiRegistrar;
import apiclient.ApiRequest;
import apiclient.ApiServiceProxy;
import apiclient.ResultCallback;
import audio.AudioRequest;
import bridge.MapArray;
import bridge.MapEntry;
import callbacks.ChildCallback;
import client.ClientInfo;
import app.compat.multi.MultiDelegate;
import configutil.ConfigDefaults;
import content.ContentBuilder;
import content.ContentInfoHelper;
import content.ContentInfoWrapper;
import app.dispatch.DispatchAdapter;
import drawer.DrawerContainer;
import emoji.EditTextHelper;
import events.EventBuilder;
import eventstore.EventMetadata;
import eventstore.SqlEventStore;
import eventstore.StoreFunction;
import fragments.FragmentStore;
import handlers.ExceptionHandler;
import listeners.PageChangeListener;
import listeners.ViewCommand;
import app.support.Logger;
import logging.LogEvent;
import mlkit.EventFactory;
import parcel.ParcelHelper;
import pending.SimpleTask;
import quirks.QuirkRegistry;
import recycler.BoundsCallback;
import recycler.ListLayoutManager;
import recycler.LayoutParams;
import remote.RemoteCall;
import suppliers.ValueSupplier;
import sync.CriticalSection;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskSource;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.internal.ads.if_;

import io.invertase.googlemobileads.common.ReactNativeModule;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Holds no state beyond kind and target, so one instance serves one role for its whole life.
 */
public class ObjectAdapter
    implements
        CameraSettings,
        ContentBuilder,
        BarcodeSource,
        ValueSupplier,
        SuccessListener,
        CancelListener,
        FailureListener,
        MapArray,
        RemoteCall,
        OnAdInspectorClosedListener,
        ChildCallback,
        CriticalSection,
        androidx.lifecycle.B_2,
        androidx.activity.result.b_2,
        StoreFunction,
        BoundsCallback,
        PageChangeListener,
        ViewCommand,
        EventFactory {

    public static ObjectAdapter sharedInstance;

    /** Selects the role of this instance; {@link #target} is interpreted according to it. */
    public final int kind;

    /**
     * Final and set once by a constructor; its runtime type must match what the role's methods
     * cast it to.
     */
    public final Object target;

    /** The generic form, for the roles that only cast target (barcode, list bounds, event store, ...). */
    public ObjectAdapter(int kind, Object target) {
        // Nothing checks that target fits kind here; a mismatch shows up only when a method casts
        // it.
        this.kind = kind;
        this.target = target;
    }

    public ObjectAdapter(ClipData data, int flags) {
        this.kind = 1;
        // Kind 1 wraps a ContentInfo.Builder made from the clip and flags; setLinkUri, setFlags,
        // setExtras and build all change or read this same builder.
        this.target = ContentInfoHelper.createBuilder(data, flags);
    }

    public ObjectAdapter(ReadableArray fragments) {
        // Kind 10 keeps the array itself, so getCount and getMapAt read it live rather than a
        // copy.
        kind = 10;
        this.target = fragments;
    }

    public ObjectAdapter(EditText editText) {
        kind = 12;
        // The null check runs before the helper is built, so a null editText fails here with that
        // message rather than later inside the helper.
        Preconditions.checkNotNull("editText cannot be null", editText);
        this.target = new EditTextHelper(editText);
    }

    public ObjectAdapter(int kind) {
        this.kind = kind;
        // Kinds 6, 8 and 9 get their own targets; any other kind, including ones used by the
        // generic constructor's roles, falls back to a fresh CameraConfig.
        switch (kind) {
            case 6:
                this.target = new SimpleTask();
                return;
            case 8:
                // With a count of 1, whichever of onSuccess, onFailure or onCanceled runs first
                // releases every waiter; later countDown calls on a zero latch have no effect.
                this.target = new CountDownLatch(1);
                return;
            case 9:
                // The registry lookup may yield null, which findJpegEndOffset checks before
                // parsing.
                this.target = (LargeJpegImageQuirk) QuirkRegistry.INSTANCE.getQuirk(LargeJpegImageQuirk.class);
                return;
            default:
                this.target = new CameraConfig(new Object());
                return;
        }
    }

    /**
     * Shares the latch with onSuccess and onFailure, so a waiter learns only that the task ended,
     * not how.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Rect getBoundingBox() {
        // Takes the min and max of all corner coordinates; for points (10,20), (50,15), (55,60)
        // and (5,58) it returns Rect(5, 15, 55, 60). A null array gives null.
        BarcodeData barcode = (BarcodeData) this.target;
        if (barcode.cornerPoints != null) {
            // The extremes start at the opposite integer limits so the first point replaces all
            // four; an empty array leaves them there and yields an inverted Rect.
            int maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int index = 0;
            while (true) {
                Point[] points = barcode.cornerPoints;
                if (index >= points.length) {
                    break;
                }
                Point point = points[index];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
                index++;
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public String getRawValue() {
        return ((BarcodeData) this.target).rawValue;
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) this.target).valueType;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) this.target).cornerPoints;
    }

    @Override
    public CameraConfig getCameraConfig() {
        return (CameraConfig) this.target;
    }

    @Override
    public boolean isDisableFlagSet() {
        // An unset option reads as false.
        return ((Boolean) retrieveOptionOrDefault(CameraSettings.OPTION_DISABLE_FLAG, Boolean.FALSE)).booleanValue();
    }

    @Override
    public Set listOptions() {
        return ConfigDefaults.listOptions(this);
    }

    @Override
    public void findOptions(DispatchAdapter dispatchAdapter) {
        ConfigDefaults.findOptions(this, dispatchAdapter);
    }

    @Override
    public boolean isSupportFlagSet() {
        // An unset option reads as false, as with the disable flag.
        return ((Boolean) retrieveOptionOrDefault(CameraSettings.OPTION_SUPPORT_FLAG, Boolean.FALSE)).booleanValue();
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        return ConfigDefaults.retrieveOption(this, option);
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return ConfigDefaults.containsOption(this, option);
    }

    @Override
    public int getParentStart() {
        // The parent's start edge is its top padding, matching getParentEnd below.
        return ((ListLayoutManager) this.target).getPaddingTop();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public Object execute() {
        // The cutoff is now minus the clean-up age: with now 1,000,000 and age 600,000, rows
        // stamped below 400,000 are deleted.
        long now = ((SqlEventStore) this.target).clock.getTime();
        SqlEventStore eventStore = (SqlEventStore) this.target;
        long cutoff = now - eventStore.config.eventCleanUpAge;
        SQLiteDatabase database = eventStore.getDatabase();
        int deleted = 0;
        // If delete throws, setTransactionSuccessful is skipped and the finally block ends the
        // transaction without committing.
        database.beginTransaction();
        try {
            // The comparison is strict, so a row stamped exactly at the cutoff is kept.
            deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            return Integer.valueOf(deleted);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object apply(Object obj) {
        // Reads every remaining row and groups them by the event id in column 0, adding a metadata
        // entry built from columns 1 and 2; the result lands in the target map and the return
        // value is always null.
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            Map map = (Map) this.target;
            long eventId = cursor.getLong(0);
            Long key = Long.valueOf(eventId);
            Set metadata = (Set) map.get(key);
            // The first row for an id creates its set; later rows for the same id add to that set.
            if (metadata == null) {
                metadata = new HashSet();
                map.put(Long.valueOf(eventId), metadata);
            }
            metadata.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public OptionPriority getOptionPriority(ConfigOption option) {
        return ConfigDefaults.getOptionPriority(this, option);
    }

    @Override
    public Object retrieveOptionOrDefault(ConfigOption option, Object obj) {
        return ConfigDefaults.retrieveOptionOrDefault(this, option, obj);
    }

    @Override
    public ConfigFactory getConfigFactory() {
        // Falls back to ConfigFactory.EMPTY when the option is unset, so callers never receive
        // null from this lookup.
        return (ConfigFactory) retrieveOptionOrDefault(CameraSettings.OPTION_CONFIG_FACTORY, ConfigFactory.EMPTY);
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) this.target).format;
    }

    @Override
    public int getChildEnd(View view) {
        // Extends the view's bottom by the bottom decor inset and margin: bottom 200, inset 4,
        // margin 8 gives 212.
        return view.getBottom() + ((LayoutParams) view.getLayoutParams()).decorInsets.bottom + ((LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override
    public Object get() {
        // Resolves source and format from the request, then settles channel count and sample rate,
        // each falling back to a fixed default when unspecified.
        AudioRequest audioRequest = (AudioRequest) this.target;
        int source = AudioSettingsResolver.resolveSource(audioRequest);
        int sourceFormat = AudioSettingsResolver.resolveSourceFormat(audioRequest);
        int channelCount = audioRequest.channelCount;
        // A channel count of -1 means none was supplied; it becomes 1.
        if (channelCount == -1) {
            Logger.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1");
            channelCount = 1;
        } else {
            Logger.debug("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount);
        }
        Range fallbackRange = AudioRequest.UNSPECIFIED_RANGE;
        Range range = audioRequest.sampleRateRange;
        int sampleRate;
        // The fallback rate of 44100 is used only when the range equals UNSPECIFIED_RANGE;
        // otherwise the resolver gets the range's upper bound as its target.
        if (fallbackRange.equals(range)) {
            Logger.debug("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz");
            sampleRate = 44100;
        } else {
            sampleRate = AudioSettingsResolver.resolveSampleRate(range, channelCount, sourceFormat, (Integer) range.getUpper());
            Logger.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz");
        }
        // Every field starts at -1 and is then replaced with the resolved values before b()
        // produces the returned object.
        if_ settings = new if_();
        settings.X = -1;
        settings.Y = -1;
        settings.Z = -1;
        settings.a0 = -1;
        settings.X = source;
        settings.a0 = sourceFormat;
        settings.Z = channelCount;
        settings.Y = sampleRate;
        return settings.b();
    }

    @Override
    public View getChildAt(int index) {
        return ((ListLayoutManager) this.target).getChildAtIndex(index);
    }

    @Override
    public int getCount() {
        return ((ReadableArray) this.target).size();
    }

    @Override
    public androidx.camera.extensions.internal.sessionprocessor.x getSessionProcessor() {
        // Unlike the other lookups here, an unset option yields null.
        return (androidx.camera.extensions.internal.sessionprocessor.x) retrieveOptionOrDefault(CameraSettings.OPTION_SESSION_PROCESSOR, null);
    }

    @Override
    public int getCombinationRule() {
        // An unset combination rule reads as 0.
        return ((Integer) retrieveOptionOrDefault(CameraSettings.OPTION_COMBINATION_RULE, 0)).intValue();
    }

    @Override
    public Set getPriorities(ConfigOption option) {
        return ConfigDefaults.getPriorities(this, option);
    }

    @Override
    public Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        return ConfigDefaults.retrieveOptionWithPriority(this, option, priority);
    }

    @Override
    public boolean perform(View view) {
        DrawerContainer drawer = (DrawerContainer) this.target;
        // Returns false without acting when the drawer is closed or its lock mode is 2; only an
        // open drawer with another lock mode is closed, and then true is returned.
        if (!DrawerContainer.isDrawerOpen(view) || drawer.getLockMode(view) == 2) {
            return false;
        }
        drawer.closeDrawer(view);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float offset) {
    }

    @Override
    public ContentInfoWrapper build() {
        // Builds from the shared builder each time, so later setter calls affect the next build.
        return new ContentInfoWrapper(new MultiDelegate(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            // Kind 27 sends the telemetry payload; every other kind, including 28 from the
            // ApiRegistrar constructor, takes the default branch and sends the ApiRequest.
            switch (this.kind) {
                case 27:
                    com.google.android.gms.common.internal.f client = (TelemetryClient) obj;
                    TaskSource taskSource = (TaskSource) obj2;
                    BinderProxy service = (TelemetryServiceProxy) client.getService();
                    Parcel parcel = Parcel.obtain();
                    // The interface token goes first so the receiving side can check the parcel's
                    // descriptor before reading the payload.
                    parcel.writeInterfaceToken(service.descriptor);
                    ParcelHelper.writeParcelable(parcel, (com.google.android.gms.common.internal.q_2) this.target);
                    try {
                        // A one-way call takes no reply parcel. The parcel is recycled even if
                        // transact throws.
                        service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        parcel.recycle();
                    }
                    // The task is completed with null as soon as the one-way call is sent, without
                    // waiting for any remote outcome.
                    taskSource.setResult(null);
                    return;
                default:
                    com.google.android.gms.common.internal.f apiClient = (ApiClient) obj;
                    TaskSource resultSource = (TaskSource) obj2;
                    // The callback keeps resultSource, and it is written as a binder into the
                    // request, so the task is completed through that callback rather than by this
                    // method.
                    ResultCallback callback = new ResultCallback(resultSource, 1);
                    BinderProxy apiService = (ApiServiceProxy) apiClient.getService();
                    Parcel request = Parcel.obtain();
                    request.writeInterfaceToken(apiService.descriptor);
                    ParcelHelper.writeStrongInterface(request, callback);
                    ParcelHelper.writeParcelable(request, (ApiRequest) this.target);
                    request.writeStrongBinder(null);
                    // This branch uses code 2 and leaves parcel handling to transactOneway.
                    apiService.transactOneway(2, request);
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged; the throw keyword only tells
            // the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void m(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        androidx.fragment.app.F_2 fragmentManager = (androidx.fragment.app.F_2) this.target;
        // Takes the oldest queued entry; an empty queue means nothing is waiting for this result,
        // so it only warns.
        androidx.fragment.app.C_2 request = (androidx.fragment.app.C_2) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentStore store = fragmentManager.c;
        String who = request.X;
        // The entry's who string finds the fragment; when it is gone the result is dropped with a
        // warning, and otherwise the entry's request code and the result's two values go to r.
        androidx.fragment.app.q_2 fragment = store.findByWho(who);
        if (fragment != null) {
            int requestCode = request.Y;
            fragment.r(requestCode, result.X, result.Y);
            return;
        }
        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void n0(Object obj) {
        // Acts only when a non-null value arrives and the target's X0 flag is set.
        if (obj != null) {
            androidx.fragment.app.m_2 dialogFragment = (androidx.fragment.app.m_2) this.target;
            if (dialogFragment.X0) {
                View view = dialogFragment.G();
                // A view that already has a parent is rejected before anything is changed.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.b1 != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.b1);
                    }
                    dialogFragment.b1.setContentView(view);
                }
            }
        }
    }

    @Override
    public int getParentEnd() {
        ListLayoutManager layoutManager = (ListLayoutManager) this.target;
        // The end edge is the height less the bottom padding: height 800 and padding 16 give 784.
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        String codeName;
        // A null error resolves the promise with null; otherwise the promise is rejected with a
        // code name and the error's message.
        Promise promise = (Promise) this.target;
        if (adInspectorError != null) {
            int code = adInspectorError.getCode();
            switch (code) {
                case 0:
                    codeName = "INTERNAL_ERROR";
                    break;
                case 1:
                    codeName = "FAILED_TO_LOAD";
                    break;
                case 2:
                    codeName = "NOT_IN_TEST_MODE";
                    break;
                case 3:
                    codeName = "ALREADY_OPEN";
                    break;
                // Codes outside 0 to 3 reject with an empty code name.
                default:
                    codeName = "";
                    break;
            }
            ReactNativeModule.rejectPromiseWithCodeAndMessage(promise, codeName, adInspectorError.getMessage());
            return;
        }
        promise.resolve(null);
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public OptionSource getConfig() {
        // The result is the same EMPTY bundle, whatever the role.
        return OptionBundle.EMPTY;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // When no child exists at index, only removeViewAt runs.
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            RecyclerView.I(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public MapEntry getMapAt(int index) {
        // Each call wraps the map at index in a new kind-10 ValueAdapter.
        return new ValueAdapter(10, ((ReadableArray) this.target).getMap(index));
    }

    @Override
    public int getChildStart(View view) {
        return view.getTop() - ((LayoutParams) view.getLayoutParams()).decorInsets.top - ((LayoutParams) view.getLayoutParams()).topMargin;
    }

    /**
     * The registrar is not stored; only the request is kept, and accept sends it through its
     * default branch.
     */
    public ObjectAdapter(ApiRegistrar registrar, ApiRequest request) {
        this.kind = 28;
        this.target = request;
    }

    public void setException(Exception exc) {
        SimpleTask task = (SimpleTask) this.target;
        // Holding the task's lock makes the check and the set a single step, so only one caller
        // can complete the task.
        synchronized (task.lock) {
            if (!task.complete) {
                // Complete and the exception are set before notifyAll and the listener call, so
                // woken waiters and listeners see the final state.
                task.complete = true;
                task.exception = exc;
                task.lock.notifyAll();
                task.notifyListeners();
            } else {
                // A second completion attempt throws instead of overwriting the first outcome.
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }

    @Override
    public LogEvent createEvent() {
        EventBuilder eventBuilder = new EventBuilder(4, false);
        // The client type depends on whether ClientInfo reports a thick client at the time of the
        // call.
        eventBuilder.clientType = ClientInfo.isThickClient() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        ExceptionHandler exceptionHandler = new ExceptionHandler(1);
        // The detector options in target reach the event through the handler wrapped in
        // EventDetails.
        exceptionHandler.options = (DetectorOptions) this.target;
        eventBuilder.details = new EventDetails(exceptionHandler);
        return new LogEvent(eventBuilder, 0);
    }

    /**
     * Finds the end offset of a JPEG image within the given byte array.
     *
     * <p>
     * The JPEG structure is only parsed when the large JPEG quirk is present and
     * either applies to this device or the data is larger than 10,000,000 bytes.
     * The segments are walked up to the start-of-scan marker, after which the
     * end-of-image marker is searched for.
     *
     * @param byteArray The byte array containing the JPEG data.
     * @return The end offset of the JPEG image within the byte array. If the end
     *         marker is not found, or the data is not parsed, it returns the
     *         length of the byte array.
     */
    public int findJpegEndOffset(byte[] byteArray) {
        // Parsing runs only with a quirk present and either the brand and model check,
        // LargeJpegImageQuirk.d() or more than 10,000,000 bytes; otherwise the full length is
        // returned.
        if (((LargeJpegImageQuirk) this.target) != null
                && (("Samsung".equalsIgnoreCase(Build.BRAND)
                        && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)))
                        || LargeJpegImageQuirk.d()
                        || byteArray.length > 10000000)) {
            int segmentLength;
            int endOffset;
            // Parsing begins at offset 2, after the opening marker, and each step skips the two
            // marker bytes plus the segment length, which counts its own two length bytes.
            for (int offset = 2; offset + 4 <= byteArray.length; offset += segmentLength + 2) {
                byte markerPrefix = byteArray[offset];
                // A byte other than -1 (0xFF) where a marker should start ends the walk, and the
                // full length is returned.
                if (markerPrefix != -1) {
                    break;
                }
                int position = offset + 2;
                // The length is big-endian: bytes 0x00 and 0x10 give 16, so a segment at offset 2
                // moves the next look to offset 20.
                segmentLength = (byteArray[position] & 0xff) << 8 | byteArray[offset + 3] & 0xff;
                // Start-of-scan marker: the end-of-image marker follows the scan data
                if (markerPrefix == -1 && byteArray[offset + 1] == -38) {
                    // Scans forward from the length field for the two-byte end marker; the result
                    // is the offset just past it, so a marker at 1000 and 1001 returns 1002.
                    while (true) {
                        endOffset = position + 2;
                        // Reaching the end of the array without the marker returns the full
                        // length.
                        if (endOffset > byteArray.length) {
                            int notFound = -1;
                            return notFound == -1 ? byteArray.length : notFound;
                        }
                        if (byteArray[position] == -1 && byteArray[position + 1] == -39) {
                            return endOffset == -1 ? byteArray.length : endOffset;
                        }
                        position++;
                    }
                }
            }
            // The walk ended before any scan segment, so the whole array is treated as the image.
            endOffset = -1;
            return endOffset == -1 ? byteArray.length : endOffset;
        }
        return byteArray.length;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable passes out unchanged
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
