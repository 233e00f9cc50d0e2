/*
 * One class plays many unrelated roles, and each constructor picks a role by setting kind and
 * filling the three untyped slots target, secondary and extra. Each method casts those slots to
 * the types its role expects, so a method works only on an instance built for that role. The roles
 * are: reading and writing events in an SQLite event store, with large payloads split into chunks;
 * handling consent storage actions; measuring and laying out widgets; a keyed pool kept in
 * most-recently-released order; a registry of root nodes; reading styled attributes; caching video
 * profiles with a resolution quirk; tracking hidden RecyclerView children; and future, request and
 * HTTP callbacks. apply, onSuccess, onFailure and toString branch on kind, while the other methods
 * rely only on what the slots hold.
 */
package app.bridge3;

import bridge.ImmutableProfiles;
import bridge.PendingRequestHandler;
import app.bridge.ObjectAdapter;
import bridge.PendingRequest;
import app.bridge.ProfilesProvider;
import bridge.Profiles;
import bridge.VideoProfile;

import util.Bucket;
import util.Closeables;
import util.DrawableLoader;
import util.Preconditions;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bytes.ByteRange;

import call.Call;

import com.facebook.imagepipeline.producers.Q_2;
import com.facebook.react.uimanager.F_2;
import com.facebook.react.uimanager.f;
import com.facebook.react.uimanager.u_2;
import com.facebook.react.uimanager.v_2;
import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.ads.Qx;
import com.google.android.gms.internal.ads.dJ;
import com.google.android.gms.internal.ads.m0_2;

import eventstore.*;

import encoding.Encoding;

import fetch.FetchState;
import fetch.NetworkFetcher;

import app.futures.FutureCallback;
import app.futures.Futures;

import header.RangeHeaders;

import recycler.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import layout.Widget;
import layout.WidgetContainer;

import lighting.LightState;

import app.future.CancelableFuture;

import measure.Measure;

import options.OptionSet;

import org.json.JSONArray;
import org.json.JSONObject;

import app.compat.multi.MultiDelegate;

import pending.RequestTracker;

import pool.LinkedEntry;

import prefs.PreferenceKey;

import priority.PriorityMapping;

import common.DelayedTask;
import common.RecordBuilder;
import common.SchedulerHolder;
import common.Strings;

import res.FontLoader;

import http.Callback;
import http.Response;
import http.ResponseBody;

import state.StateHolder;

import transport.EncodedPayload;
import transport.EventRecord;
import transport.TransportContext;

import consent.ActionHandler;
import consent.ConfigProvider;
import consent.Configuration;
import consent.ConsentClient;
import consent.ConsentStorage;
import consent.Dispatcher;
import consent.PreferenceKeys;
import consent.Provider;

import core.CancelledException;

import widget.DrawableManager;
import widget.FontCallback;

import work.TaskRunner;

/**
 * An instance holds three slots whose meaning depends on which constructor built it, and the
 * interface methods read whichever slots their role needs, so the casts fail if a method is called
 * on an instance built for another role.
 */
public final class ObjectWrapper implements StoreFunction, ProfilesProvider, com.facebook.react.views.text.b_2,
        com.facebook.react.views.text.a_2, FutureCallback, Callback, ActionHandler, Provider {
    public static ObjectWrapper instance;
    /**
     * Set once by each constructor; apply, onSuccess, onFailure and toString switch on it. For
     * example, 0 selects the cursor-reading branch of apply and 5 selects the request-tracker
     * branch of the callbacks.
     */
    public final int kind;
    public Object target;
    public Object secondary;
    public Object extra;

    /**
     * Builds the event-insert role: kind 1 makes apply take its default branch, which reads the
     * store from target, the record from secondary and the context from extra, so the slots must
     * keep this layout.
     */
    public ObjectWrapper(EventStore eventStore, TransportContext transportContext, EventRecord eventRecord) {
        this.kind=1;

        this.target = eventStore;
        this.extra = transportContext;
        this.secondary = eventRecord;
    }

    /**
     * The TypedArray is kept in secondary and is released only by recycle(), so callers must call
     * recycle() once they finish reading attributes.
     */
    public static ObjectWrapper obtain(Context context, AttributeSet attributeSet, int [] attrs , int defStyleAttr, int defStyleRes) {
        return new ObjectWrapper(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Kind 13 creates only the key map, which gives release() an empty pool with null head and
     * tail; kind 15 leaves every slot null; any other kind builds the tag-to-node map, the
     * root-tag set and the delegate that removeRootNode and getNode use.
     */
    public ObjectWrapper(int kind) {
        this.kind=kind;
        switch (kind) {
        case 13: {
            target = new SparseArray();
            break;
        }
        case 15: {
            break;
        }
        default: {
            target = new SparseArray();
            secondary = new SparseBooleanArray();
            // Stored in extra; removeRootNode and getNode call establish() on it before they touch
            // either map.
            MultiDelegate threadAsserter = new MultiDelegate(6, false);
            threadAsserter.target = null;
            extra = threadAsserter;
            break;
        }
        }
    }

    /**
     * General constructor whose slot meaning depends on the caller. For kind 0, apply expects the
     * EventStore in target, the output List in secondary and the TransportContext in extra. The
     * future, consent, HTTP and provider callbacks also read their collaborators from these slots.
     */
    public ObjectWrapper(Object first, Object second, Object third, int kind) {
        this.kind=kind;

        this.target = first;
        this.secondary = second;
        this.extra = third;
    }

    /**
     * Kind 4 text role: target is the shadow node, secondary the parent's attributes, which may be
     * null, and extra this node's own attributes; a(), s() and q() compare the last two.
     */
    public ObjectWrapper(com.facebook.react.views.text.c textShadowNode, com.facebook.react.views.text.k_2 parentTextAttributes,
            com.facebook.react.views.text.k_2 textAttributes) {
        this.kind=4;

        this.target = textShadowNode;
        this.secondary = parentTextAttributes;
        this.extra = textAttributes;
    }

    public ObjectWrapper(Context context, LocationManager locationManager) {
        this.kind=7;

        this.target = context;
        this.secondary = locationManager;
        extra = new LightState();
    }

    /**
     * Kind 2 caching provider: target is the wrapped provider, secondary the delegate searched for
     * the stretched-resolution quirk, and extra a map from quality to result that also stores null
     * results.
     */
    public ObjectWrapper(ProfilesProvider other, MultiDelegate frameCallback) {
        this.kind=2;

        this.target = other;
        this.secondary = frameCallback;

        extra = new HashMap();
    }

    /**
     * Kind 9: measure() reuses the same Measure object in secondary for every call, and
     * layoutWithSize lays out the container in extra.
     */
    public ObjectWrapper(WidgetContainer container) {
        this.kind=9;

        target = new ArrayList();
        secondary = new Measure();
        extra = container;
    }

    /**
     * extra starts null and is filled lazily by getFont with a reusable TypedValue.
     */
    public ObjectWrapper(Context context, TypedArray typedArray) {
        this.kind=8;
        this.target = context;
        this.secondary = typedArray;
    }

    /**
     * getExecutor returns the TaskRunner stored in extra, so this role serves as the executor
     * provider.
     */
    public ObjectWrapper(Qx qx) {
        this.kind=12;

        this.target = new StateHolder();
        this.secondary = (OptionSet) qx.Y;
        this.extra = (TaskRunner) qx.Z;
    }

    /**
     * extra and secondary are set before the task is scheduled, so they are already in place when
     * the task, which receives this instance, runs 2000 ms later; the returned scheduled future is
     * kept in target.
     */
    public ObjectWrapper(dJ source) {
        this.kind=11;

        this.extra = source;
        this.secondary = new AtomicBoolean(false);
        this.target = ((SchedulerHolder) source.Z).scheduler.schedule(new DelayedTask(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Kind 6 RecyclerView child helper: target is the adapter whose target is the RecyclerView,
     * the Bucket holds one bit per raw child position, and extra lists the hidden views.
     */
    public ObjectWrapper(ObjectAdapter objectAdapter) {
        this.kind=6;

        this.target = objectAdapter;
        this.secondary = new Bucket(9);
        this.extra = new ArrayList<View>();
    }

    /**
     * Kind 5: onSuccess and onFailure clear the tracker in extra, and onFailure replays the
     * pending list in secondary through the handler in target.
     */
    public ObjectWrapper(RequestTracker tracker, ArrayList pending, PendingRequestHandler layoutParams) {
        this.kind=5;

        this.extra = tracker;
        this.secondary = pending;
        this.target = layoutParams;
    }

    /**
     * Each call builds a new ConsentClient from fresh results of the storage provider in target,
     * the configuration provider in secondary and the dispatcher provider in extra; nothing is
     * cached between calls.
     */
    @Override
    public Object get() {
        ConsentStorage storage = (ConsentStorage) ((Provider) this.target).get();
        Configuration configuration = ((ConfigProvider) this.secondary).get();
        Dispatcher dispatcher = (Dispatcher) ((Provider) this.extra).get();
        return new ConsentClient(storage, configuration, dispatcher);
    }

    @Override
    public Object apply(Object o) {
        // Kind 0 turns cursor rows into PersistedEvent objects added to the list in secondary;
        // every other kind inserts the single record in secondary and returns its row id.
        switch (this.kind) {
        case 0: {
            Cursor cursor = (Cursor) o;
            List events = (List) this.secondary;
            // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
            // encoding name, 5 inline payload, 6 code, 7 inline flag, so the query that produced
            // the cursor must select them in that order.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                boolean inline = cursor.getInt(7) != 0;

                // Metadata starts empty and is not loaded here, so the events built in this branch
                // carry no metadata rows.
                RecordBuilder builder = new RecordBuilder(5, false);
                builder.metadata = new HashMap();
                String transportName = cursor.getString(1);
                if (transportName == null) {
                    throw new NullPointerException("Null transportName");
                }
                builder.transportName = transportName;
                builder.eventMillis = cursor.getLong(2);
                builder.uptimeMillis = cursor.getLong(3);
                if (inline) {
                    String encodingName = cursor.getString(4);
                    // A null encoding name falls back to the store's default encoding, in both the
                    // inline and the chunked branch.
                    Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                    builder.payload = new EncodedPayload(encoding, cursor.getBlob(5));
                } else {
                    String encodingName = cursor.getString(4);
                    Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                    // Chunks are ordered by sequence_num, the 1-based number the insert branch
                    // assigns, so joining them in cursor order rebuilds the original byte order.
                    Cursor query = ((EventStore) target).getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                    byte[] bytes;
                    try {
                        // Two passes: the first collects the chunks and sums their sizes, the
                        // second copies them back to back. For example, chunks of 4, 4 and 2 bytes
                        // give a 10-byte array filled at positions 0, 4 and 8.
                        ArrayList chunks = new ArrayList();
                        int totalLength = 0;
                        while (query.moveToNext()) {
                            byte[] blob = query.getBlob(0);
                            chunks.add(blob);
                            totalLength += blob.length;
                        }
                        bytes = new byte[totalLength];
                        int position = 0;
                        for (int index = 0; index < chunks.size(); index++) {
                            byte[] chunk = (byte[]) chunks.get(index);

                            System.arraycopy(chunk, 0, bytes, position, chunk.length);
                            position += chunk.length;
                        }
                    } finally {
                        // The payload cursor is closed in finally, so it is released even if
                        // reading a blob throws.
                        query.close();
                    }
                    builder.payload = new EncodedPayload(encoding, bytes);
                }
                // code is nullable; when the column is null the builder's code stays unset.
                if (!cursor.isNull(6))
                    builder.code = cursor.getInt(6);
                // Each event is tagged with the context in extra rather than one read from the
                // row, so the cursor must hold events of that context only.
                events.add(new PersistedEvent(eventId, (TransportContext) extra, builder.build()));
            }
            // The results go into the caller's list, so the return value carries nothing.
            return null;
        }
        default: {
            SQLiteDatabase database = (SQLiteDatabase) o;
            EventStore eventStore = (EventStore) target;
            // The database size is page_size times page_count. For example, 4096-byte pages times
            // 2500 pages gives 10,240,000 bytes; once that reaches maxStorageBytes the method
            // returns -1 and inserts nothing.
            long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
            long storageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
            StoreConfig config = eventStore.config;
            if (storageSize >= config.maxStorageBytes) {
                return Long.valueOf(-1L);
            }
            TransportContext transportContext = (TransportContext) this.extra;
            // An existing context row is reused; otherwise a new one is inserted with its priority
            // mapped to an int, next_request_ms set to 0, and extras Base64-encoded only when
            // present.
            Long storedContextId = EventStore.getTransportContextId(database, transportContext);
            long contextId;
            if (storedContextId != null) {
                contextId = storedContextId;
            } else {
                ContentValues contentValues = new ContentValues();

                contentValues.put("backend_name", transportContext.backendName);
                contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.priority)));
                contentValues.put("next_request_ms", Integer.valueOf(0));
                if (transportContext.extras != null)
                    contentValues.put("extras", Base64.encodeToString(transportContext.extras, Base64.DEFAULT));

                contextId = database.insert("transport_contexts", null, contentValues);
            }

            EventRecord event = (EventRecord) secondary;
            byte[] payloadBytes = event.payload.bytes;
            int maxBlobSize = config.maxBlobBytesPerRow;

            boolean inline = true;
            // The payload stays inline when its length is at most maxBlobBytesPerRow, so a payload
            // exactly that long still fits in one row.
            if (payloadBytes.length > maxBlobSize) {
                inline = false;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("context_id", Long.valueOf(contextId));
            contentValues.put("transport_name", event.transportName);
            contentValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
            contentValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
            contentValues.put("payload_encoding", event.payload.encoding.name);
            contentValues.put("code", event.code);
            contentValues.put("num_attempts", Integer.valueOf(0));
            contentValues.put("inline", Boolean.valueOf(inline));
            // Chunked events keep an empty blob in the payload column; the reader then uses the
            // inline flag to fetch event_payloads instead.
            contentValues.put("payload", inline ? payloadBytes : new byte[0]);

            long eventId = database.insert("events", null, contentValues);
            // Payloads too large for one row are stored as numbered chunks
            if (!inline) {
                // For example, a 10-byte payload with a 4-byte limit gives ceil(2.5) = 3 chunks
                // covering [0,4), [4,8) and [8,10), numbered 1 to 3; Math.min trims the last
                // chunk.
                int chunkCount = (int) Math.ceil(((double) payloadBytes.length) / maxBlobSize);
                for (int sequence = 1; sequence <= chunkCount; sequence++) {
                    byte[] chunk = Arrays.copyOfRange(payloadBytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payloadBytes.length));

                    ContentValues chunkValues = new ContentValues();

                    chunkValues.put("event_id", Long.valueOf(eventId));
                    chunkValues.put("sequence_num", Integer.valueOf(sequence));
                    chunkValues.put("bytes", chunk);

                    database.insert("event_payloads", null, chunkValues);
                }
            }

            // Each metadata entry becomes its own row keyed by the new event id, and keys and
            // values are cast to String.
            for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ContentValues metadataValues = new ContentValues();

                metadataValues.put("event_id", Long.valueOf(eventId));
                metadataValues.put("name", (String) entry.getKey());
                metadataValues.put("value", (String) entry.getValue());

                database.insert("event_metadata", null, metadataValues);
            }
            // Returns the new events row id, which the chunk and metadata rows above also
            // reference.
            return Long.valueOf(eventId);
        }
        }
    }

    @Override
    public boolean handleAction(JSONObject args, String action) {
        // The action role expects an Application in target and the ConsentStorage in secondary.
        Context context = (Application) target;
        switch (action) {
        // One editor is opened per preference file, reused for every key in that file, and applied
        // once after the loop, so many keys cost one apply per file.
        case "write": {
            HashMap sharedPreferencesEditors = new HashMap();
            ConsentStorage storage;

            Iterator keys = args.keys();
            while (true) {
                boolean hasNext = keys.hasNext();
                // storage is reassigned from secondary on each pass, including the last one where
                // hasNext is false, so it is set when the loop exits even if args is empty.
                storage = (ConsentStorage) this.secondary;
                if (!hasNext)
                    break;
                String key = (String) keys.next();
                Object value = args.opt(key);

                Log.d("UserMessagingPlatform", "Writing to storage: [" + key + "] " + value);
                // A key that resolves to no preference key, or whose value is not an Integer,
                // Long, Double, Float, Boolean or String (for example a nested JSONObject), falls
                // through to the failure log and is not added to writtenKeys.
                PreferenceKey preferenceKey = PreferenceKeys.resolve(context, key);
                if (preferenceKey != null) {
                    String fileName = preferenceKey.file;

                    if (!sharedPreferencesEditors.containsKey(fileName))
                        sharedPreferencesEditors.put(fileName, context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit());

                    SharedPreferences.Editor editor = (SharedPreferences.Editor) sharedPreferencesEditors.get(fileName);

                    if (value instanceof Integer) {
                        editor.putInt(preferenceKey.key, (Integer) value);
                        storage.writtenKeys.add(key);
                        continue;
                    } else if (value instanceof Long) {
                        editor.putLong(preferenceKey.key, (Long) value);
                        storage.writtenKeys.add(key);
                        continue;
                    } else if (value instanceof Double) {
                        // Doubles are narrowed to float because the editor has no double setter,
                        // so a value such as 0.1 is stored only to float precision.
                        editor.putFloat(preferenceKey.key, ((Double) value).floatValue());
                        storage.writtenKeys.add(key);
                        continue;
                    } else if (value instanceof Float) {
                        editor.putFloat(preferenceKey.key, (Float) value);
                        storage.writtenKeys.add(key);
                        continue;
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(preferenceKey.key, (Boolean) value);
                        storage.writtenKeys.add(key);
                        continue;
                    } else if (value instanceof String) {
                        editor.putString(preferenceKey.key, (String) value);
                        storage.writtenKeys.add(key);
                        continue;
                    }
                }
                Log.d("UserMessagingPlatform", "Failed writing key: ".concat(String.valueOf(key)));
            }
            
            // The accumulated set of written keys is saved under written_values in the storage's
            // own preferences before the per-file editors are applied.
            storage.preferences.edit().putStringSet("written_values", storage.writtenKeys).apply();
            for (SharedPreferences.Editor editor : (Collection<SharedPreferences.Editor>) sharedPreferencesEditors.values())
                editor.apply();
            
            return true;
        }
        case "clear": {
            // Needs a non-empty keys array; empty or missing entries are logged and skipped, and
            // the action still returns true when the arguments are wrong.
            JSONArray keyArray = args.optJSONArray("keys");
            if (keyArray != null && keyArray.length() != 0) {
                HashSet keysToClear = new HashSet();
                for (int index = 0; index < keyArray.length(); index++) {
                    String key = keyArray.optString(index);
                    if (TextUtils.isEmpty(key))
                        Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: ".concat(String.valueOf(index)));
                    else
                        keysToClear.add(key);
                }
                PreferenceKeys.clear(context, keysToClear);
            } else {
                Log.d("UserMessagingPlatform", "Action[clear]: wrong args.".concat(args.toString()));
            }
            return true;
        }
        default: {
            // Unknown actions return false, which tells the caller this handler did not handle
            // them.
            return false;
        }
        }
    }

    /**
     * The container's minimum sizes are zeroed while the new width and height are set, then
     * restored with negative values clamped to 0. The layout then runs on the container held in
     * extra, not on the argument.
     */
    public void layoutWithSize(WidgetContainer container, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0)
            container.minWidth = 0;
        else 
            container.minWidth = minWidth;
        if (minHeight < 0)
            container.minHeight = 0;
        else
            container.minHeight = minHeight;
        ((WidgetContainer) this.extra).layout();
    }

    /**
     * Copies the widget's dimension behaviours and current size into the shared Measure, lets the
     * measurer fill in the measured values, and copies them back onto the widget.
     */
    public boolean measure(m0_2 measurer, Widget widget, boolean useCurrentDimensions) {
        int[] behaviours = widget.dimensionBehaviours;
        Measure measure = (Measure) this.secondary;
        measure.horizontalBehaviour = behaviours[0];
        measure.verticalBehaviour = behaviours[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.useCurrentDimensions = useCurrentDimensions;
        boolean horizontalMatch = measure.horizontalBehaviour == 3;
        boolean verticalMatch = measure.verticalBehaviour == 3;
        boolean horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0F;
        boolean verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0F;
        int[] matchDefaults = widget.resolvedMatchConstraintDefault;
        // When a dimension has behaviour 3, a positive dimension ratio and a resolved match
        // default of 4, that axis is given behaviour 1 before measuring.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehaviour = 1;
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehaviour = 1;
        }
        measurer.a(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        // The measured baseline is stored as the widget's baseline distance, and hasBaseline ends
        // up true only when that distance is positive, replacing the value set on the line above.
        widget.hasBaseline = (widget.baselineDistance = measure.measuredBaseline) > 0;
        // Reset so that the flag from this call does not carry into the next use of the shared
        // Measure.
        measure.useCurrentDimensions = false;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * The pool list runs from secondary as head, the most recently released key, to extra as tail.
     * Unlinking repairs both ends and clears the entry's links, and it shares the instance lock
     * with release.
     */
    public synchronized void unlink(LinkedEntry entry) {
        LinkedEntry previous = entry.previous;
        LinkedEntry next = entry.next;
        if (previous != null) {
            previous.next = next;
        }
        if (next != null) {
            next.previous = previous;
        }
        entry.previous = null;
        entry.next = null;
        if (entry == (LinkedEntry) secondary) {
            secondary = next;
        }
        if (entry == (LinkedEntry) extra) {
            extra = previous;
        }
    }

    public void recycle() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * Appends the value to its key's entry, creating the entry and map slot on first use, then
     * moves that entry to the head. For example, release(1,a), release(2,b), release(1,c) leaves
     * order 1 then 2, with key 1 holding [a, c].
     */
    public synchronized void release(int key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((SparseArray) target).get(key);
        if (entry == null) {
            LinkedList values = new LinkedList<>();
            entry = new LinkedEntry();
            entry.previous = null;
            entry.key = key;
            entry.values = values;
            entry.next = null;
            ((SparseArray) target).put(key, entry);
        }
        entry.values.addLast(value);
        // An entry already at the head is left where it is; otherwise it is unlinked, which for a
        // new entry with null links only clears head or tail if they point to it.
        if ((LinkedEntry) this.secondary != entry) {
            unlink(entry);
            LinkedEntry head = (LinkedEntry) this.secondary;
            // In an empty list the entry becomes both head and tail.
            if (head == null) {
                this.secondary = entry;
                extra = entry;
            } else {
                entry.next = head;
                head.previous = entry;
                this.secondary = entry;
            }
        }
    }

    /**
     * establish() runs before the checks, so it runs even for tag -1, which is then ignored. A tag
     * never registered as a root throws, while a registered one is removed from both the node map
     * and the root-tag set.
     */
    public void removeRootNode(int tag) {
        ((MultiDelegate) extra).establish();
        if (tag == -1) {
            return;
        }
        SparseBooleanArray rootTags = (SparseBooleanArray) this.secondary;
        if (!rootTags.get(tag)) {
            throw new f(Strings.join(tag, "View with tag ", " is not registered as a root view"));
        }
        ((SparseArray) target).remove(tag);
        rootTags.delete(tag);
    }

    public F_2 getNode(int tag) {
        ((MultiDelegate) extra).establish();
        // Returns null when no node is stored under the tag.
        return (F_2) ((SparseArray) target).get(tag);
    }

    /**
     * A resource reference is resolved through ContextCompat first. When the attribute is missing,
     * not a reference (id 0) or resolves to null, the TypedArray's own value is returned.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList((Context) target, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same order as getColorStateList: a resource reference goes through DrawableLoader, and
     * anything else falls back to the TypedArray.
     */
    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableLoader.load((Context) target, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, there is no fallback: a missing attribute or a non-reference value
     * returns null. The lookup holds the shared manager's lock.
     */
    public Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) target;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null when the attribute has no font resource or the context is restricted. The
     * TypedValue in extra is created on first use and reused by later calls.
     */
    public Typeface getFont(int index, int style, FontCallback fontCallback) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (extra == null) {
            extra = new TypedValue();
        }
        TypedValue value = (TypedValue) extra;
        Context context = (Context) target;
        return !context.isRestricted() ? FontLoader.loadFont(context, resourceId, value, style, fontCallback, true, false) : null;
    }

    /**
     * Every result is cached per quality, null included, so later calls return the first answer
     * without asking the wrapped provider again.
     */
    public Profiles getCachedProfiles(int quality) {
        HashMap cache = (HashMap) extra;
        if (cache.containsKey(quality)) {
            return (Profiles) cache.get(quality);
        }
        ProfilesProvider provider = (ProfilesProvider) target;
        Profiles profiles;
        if (provider.hasProfiles(quality)) {
            profiles = provider.getProfiles(quality);
            // A provider that reports profiles for a quality must return a non-null value;
            // otherwise this throws.
            Objects.requireNonNull(profiles);
            Iterator iterator = ((MultiDelegate) secondary).findAllOfType(StretchedVideoResolutionQuirk.class).iterator();
            Size size = null;
            // The first non-null quirk decides the size: qualities 4, 5 and 6 map to 640x480,
            // 960x720 and 1440x1080, and any other quality gets no size, so its profiles are
            // cached unchanged.
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    continue;
                }
                if (quality == 4) {
                    size = new Size(640, 480);
                } else if (quality == 5) {
                    size = new Size(960, 720);
                } else if (quality == 6) {
                    size = new Size(1440, 1080);
                } else {
                    size = null;
                }
                break;
            }
            if (size == null) {
                cache.put(quality, profiles);
                return profiles;
            }
            ArrayList stretched = new ArrayList<>();
            // Each video profile is copied with only its width and height replaced. For example,
            // with quality 5 every copy becomes 960x720 and keeps its codec, bitrate, frame rate
            // and other fields.
            for (VideoProfile videoProfile : (List<VideoProfile>) profiles.getVideoProfiles()) {
                stretched.add(new VideoProfile(videoProfile.codec, videoProfile.mediaType, videoProfile.bitrate,
                        videoProfile.frameRate, size.getWidth(), size.getHeight(), videoProfile.profile,
                        videoProfile.bitDepth, videoProfile.chromaSubsampling, videoProfile.hdrFormat));
            }
            // When there are no video profiles to copy, control falls through and null is cached
            // and returned for that quality.
            if (!stretched.isEmpty()) {
                profiles = ImmutableProfiles.create(profiles.getDefaultDuration(), profiles.getFileFormat(), profiles.getAudioProfiles(), stretched);
                cache.put(quality, profiles);
                return profiles;
            }
        }
        profiles = null;
        cache.put(quality, profiles);
        return profiles;
    }

    public int getTextTransform() {
        return ((com.facebook.react.views.text.k_2) extra).g;
    }

    /**
     * Maps an index among visible children to a raw child position, treating set Bucket bits as
     * hidden slots. The loop moves offset forward by how many visible positions it is still short,
     * then skips set bits. For example, with 5 children and bits set at 1 and 2, index 1 gives
     * diff 0 at offset 1 and then skips to 3.
     */
    public int getOffsetIndex(int index) {
        if (index < 0)
            return -1;
        int childCount = ((RecyclerView) ((ObjectAdapter) target).target).getChildCount();
        int offset = index;

        while (offset < childCount) {
            Bucket bucket = (Bucket) this.secondary;
            int diff = index - (offset - bucket.countOnesBefore(offset));
            if (diff == 0) {
                while (bucket.get(offset)) {
                    offset++;
                }
                return offset;
            }
            // When the shortfall keeps pushing offset to or past the child count, the loop ends
            // and -1 is returned, as it is for a negative index.
            offset += diff;
        }
        return -1;
    }

    /**
     * A negative index appends at the raw end. The Bucket bit records whether the slot is hidden,
     * and hidden views are also added to the hidden list. The view must already be temporarily
     * detached or ignored, and clearing bit 0x100 undoes the 256 flag that detachViewFromParent
     * sets before the view is reattached.
     */
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams, boolean useChildrenDrawingOrderCallback) {
        int offsetIndex;

        ObjectAdapter adapter = (ObjectAdapter) this.target;

        if (index < 0)
            offsetIndex = ((RecyclerView)adapter.target).getChildCount();
        else
            offsetIndex = this.getOffsetIndex(index);

        Bucket bucket = (Bucket) this.secondary;
        bucket.insert(offsetIndex, useChildrenDrawingOrderCallback);
    
        if (useChildrenDrawingOrderCallback)
            hideView(view);
        ViewHolder viewHolder = RecyclerView.I(view);
        RecyclerView recyclerView = (RecyclerView) adapter.target;
        if (viewHolder != null) {
            if (!viewHolder.isTmpDetached() && !viewHolder.shouldIgnore()) {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + viewHolder + recyclerView.exceptionLabel());
            }
            viewHolder.flags &= ~0x100;
        }
        RecyclerView.a(recyclerView, view, offsetIndex, layoutParams);
    }

    /**
     * The visible index is turned into a raw position, whose Bucket bit is removed. A holder that
     * is already temporarily detached and not ignored throws; otherwise it is marked with flag
     * 256, which addView clears on reattach.
     */
    public void detachViewFromParent(int index) {
        int offsetIndex = getOffsetIndex(index);
        ((Bucket) secondary).remove(offsetIndex);
        RecyclerView recyclerView = (RecyclerView) ((ObjectAdapter) target).target;
        View childAt = recyclerView.getChildAt(offsetIndex);
        if (childAt != null) {
            ViewHolder viewHolder = RecyclerView.I(childAt);
            if (viewHolder != null) {
                if (viewHolder.isTmpDetached() && !viewHolder.shouldIgnore()) {
                    throw new IllegalArgumentException("called detach on an already detached child " + viewHolder + recyclerView.exceptionLabel());
                }
                viewHolder.addFlags(256);
            }
        }
        RecyclerView.b(recyclerView, offsetIndex);
    }

    /**
     * Resolves through getOffsetIndex, so hidden children are skipped.
     */
    public View getVisibleChildAt(int index) {
        int offsetIndex = getOffsetIndex(index);
        return ((RecyclerView) ((ObjectAdapter) target).target).getChildAt(offsetIndex);
    }

    public int getVisibleChildCount() {
        // The visible count is the raw child count minus the number of hidden views.
        return ((RecyclerView) ((ObjectAdapter) target).target).getChildCount() - ((ArrayList) extra).size();
    }

    /**
     * Uses the same index mapping and hidden bit as addView, but adds the view as a new child and
     * dispatches the attach event instead of reattaching a detached holder.
     */
    public void addViewAt(int index, View view, boolean useChildrenDrawingOrderCallback) {
        ObjectAdapter adapter = (ObjectAdapter)this.target;
        int offsetIndex;
        if (index < 0) {
            offsetIndex = ((RecyclerView)adapter.target).getChildCount();
        } else {
            offsetIndex = this.getOffsetIndex(index);
        }

        Bucket bucket = (Bucket) this.secondary;
        bucket.insert(offsetIndex, useChildrenDrawingOrderCallback);

        if (useChildrenDrawingOrderCallback)
            hideView(view);

        ((RecyclerView) adapter.target).addView(view, offsetIndex);
        ((RecyclerView) adapter.target).dispatchChildAttached(view);
    }

    /**
     * Raw accessors use positions directly and include hidden children.
     */
    public View getRawChildAt(int index) {
        return ((RecyclerView) ((ObjectAdapter) this.target).target).getChildAt(index);
    }

    public int getRawChildCount() {
        return ((RecyclerView) ((ObjectAdapter) this.target).target).getChildCount();
    }

    /**
     * Records the view as hidden and saves its accessibility importance, taking a still-queued
     * pending value over the current one. It then sets the importance to no-hide-descendants. The
     * Bucket bit is not touched here; addView and addViewAt set it.
     */
    public void hideView(View view) {
        ((ArrayList) extra).add(view);
        ObjectAdapter adapter = (ObjectAdapter) target;
        ViewHolder viewHolder = RecyclerView.I(view);
        if (viewHolder != null) {
            int pendingState = viewHolder.pendingAccessibilityState;
            View itemView = viewHolder.itemView;
            if (pendingState != -1) {
                viewHolder.importanceBeforeHidden = pendingState;
            } else {
                viewHolder.importanceBeforeHidden = itemView.getImportantForAccessibility();
            }
            RecyclerView recyclerView = (RecyclerView) adapter.target;
            // While a layout is being computed the change is queued on the RecyclerView
            if (recyclerView.isComputingLayout()) {
                viewHolder.pendingAccessibilityState = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
                recyclerView.mPendingAccessibilityImportanceChange.add(viewHolder);
            } else {
                itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    /**
     * A linear search over the hidden list.
     */
    public boolean isHidden(View view) {
        return ((ArrayList) extra).contains(view);
    }

    /**
     * Acts only when the view was in the hidden list. It restores the saved importance, queued if
     * the RecyclerView is computing a layout, and then resets the saved value to 0.
     */
    public void unhideView(View view) {
        if (((ArrayList) extra).remove(view)) {
            ObjectAdapter adapter = (ObjectAdapter) target;
            ViewHolder viewHolder = RecyclerView.I(view);
            if (viewHolder != null) {
                int importance = viewHolder.importanceBeforeHidden;
                RecyclerView recyclerView = (RecyclerView) adapter.target;
                if (recyclerView.isComputingLayout()) {
                    viewHolder.pendingAccessibilityState = importance;
                    recyclerView.mPendingAccessibilityImportanceChange.add(viewHolder);
                } else {
                    viewHolder.itemView.setImportantForAccessibility(importance);
                }
                viewHolder.importanceBeforeHidden = 0;
            }
        }
    }

    @Override
    public Profiles getProfiles(int quality) {
        // Goes through the per-quality cache, so the stretched-resolution adjustment applies.
        return getCachedProfiles(quality);
    }

    @Override
    public boolean hasProfiles(int quality) {
        // The wrapped provider is asked first, so unsupported qualities never create cache
        // entries. A supported quality can still return false when the cached result is null, for
        // example a quirk case with no video profiles.
        boolean supported = ((ProfilesProvider) target).hasProfiles(quality);
        if (!supported) {
            return false;
        }
        return getCachedProfiles(quality) != null;
    }

    @Override
    public float a() {
        float value = ((com.facebook.react.views.text.k_2) extra).c();
        com.facebook.react.views.text.k_2 parent = (com.facebook.react.views.text.k_2) this.secondary;
        boolean differsFromParent = parent == null || parent.c() != value;
        return Float.isNaN(value) || !differsFromParent ? Float.NaN : value;
    }

    @Override
    public float s() {
        // Same inheritance rule as a(), using d() on both the node's and the parent's attributes.
        float value = ((com.facebook.react.views.text.k_2) extra).d();
        com.facebook.react.views.text.k_2 parent = (com.facebook.react.views.text.k_2) this.secondary;
        boolean differsFromParent = parent == null || parent.d() != value;
        return Float.isNaN(value) || !differsFromParent ? Float.NaN : value;
    }

    @Override
    public int q() {
        // Returns -1 when the parent has the same value, and otherwise this node's value,
        // including when there is no parent.
        int value = ((com.facebook.react.views.text.k_2) extra).b();
        com.facebook.react.views.text.k_2 parent = (com.facebook.react.views.text.k_2) this.secondary;
        return parent != null && parent.b() == value ? -1 : value;
    }

    /**
     * This accessor and those below it return fields of the shadow node in target unchanged.
     */
    @Override
    public boolean c() {
        return ((com.facebook.react.views.text.c) target).Y;
    }

    @Override
    public String d() {
        return ((com.facebook.react.views.text.c) target).u0;
    }

    @Override
    public String g() {
        return ((com.facebook.react.views.text.c) target).t0;
    }

    @Override
    public boolean h() {
        return ((com.facebook.react.views.text.c) target).a0;
    }

    @Override
    public v_2 i() {
        return ((com.facebook.react.views.text.c) target).d0;
    }

    @Override
    public int k() {
        return ((com.facebook.react.views.text.c) target).l0;
    }

    @Override
    public float l() {
        return ((com.facebook.react.views.text.c) target).j0;
    }

    @Override
    public u_2 m() {
        return ((com.facebook.react.views.text.c) target).c0;
    }

    @Override
    public float n() {
        return ((com.facebook.react.views.text.c) target).k0;
    }

    @Override
    public int o() {
        return ((com.facebook.react.views.text.c) target).r0;
    }

    @Override
    public int t() {
        return ((com.facebook.react.views.text.c) target).Z;
    }

    @Override
    public float u() {
        return ((com.facebook.react.views.text.c) target).i0;
    }

    @Override
    public boolean v() {
        return ((com.facebook.react.views.text.c) target).m0;
    }

    @Override
    public boolean w() {
        return ((com.facebook.react.views.text.c) target).n0;
    }

    @Override
    public int x() {
        return ((com.facebook.react.views.text.c) target).s0;
    }

    @Override
    public int y() {
        return ((com.facebook.react.views.text.c) target).b0;
    }

    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
        case 5: {
            ((RequestTracker) this.extra).current = null;
            return;
        }
        default: {
            Futures.propagate((CancelableFuture) target, (app.concurrent.Callback) secondary);
            return;
        }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
        case 5: {
            ((RequestTracker) this.extra).current = null;
            List pending = (List) this.secondary;
            if (!pending.isEmpty()) {
                for (PendingRequest item : (List<PendingRequest>) pending) {
                    ((PendingRequestHandler) this.target).handle(item);
                }
                pending.clear();
            }
            return;
        }
        default: {
            app.concurrent.Callback completer = (app.concurrent.Callback) this.secondary;
            if (error instanceof CancellationException) {
                Preconditions.checkState(null, completer.setException(new CancelledException(Bw.f(new StringBuilder(), (String) extra, " cancelled."), error)));
            } else {
                completer.set(null);
            }
            return;
        }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The response time is stored on the fetch state before the body is checked, so it is
        // recorded on the error paths too.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        FetchState fetchState = (FetchState) target;
        fetchState.responseTime = elapsedRealtime;
        Q_2 callback = (Q_2) extra;
        NetworkFetcher fetcher = (NetworkFetcher) this.secondary;
        ResponseBody body = response.body;
        if (body != null) {
            try {
                try {
                    int code = response.code;
                    // Any code outside 200 to 299, such as 304 or 404, is reported as an
                    // IOException that carries the response.
                    if (200 > code || 299 < code) {
                        NetworkFetcher.handleException(fetcher, call, new IOException("Unexpected HTTP code " + response), callback);
                    } else {
                        String contentRange = response.headers.get("Content-Range");
                        ByteRange range = RangeHeaders.parse(contentRange);
                        // A parsed Content-Range is kept, with status flag 8, only when it is not
                        // the full 0 to Integer.MAX_VALUE range.
                        if (range != null && (range.from != 0 || range.to != Integer.MAX_VALUE)) {
                            fetchState.range = range;
                            fetchState.statusFlags = 8;
                        }
                        // An unknown content length, reported as negative, is passed to the
                        // callback as 0.
                        int length = body.contentLength() < 0L ? 0 : (int) body.contentLength();
                        callback.b(body.source().inputStream(), length);
                    }
                } catch (Exception e) {
                    NetworkFetcher.handleException(fetcher, call, e, callback);
                }
            } catch (Throwable th) {
                // On an error escaping the handlers, the body is closed with that throwable passed
                // along and the throwable is rethrown; on the normal path it is closed with null.
                Closeables.closeFinally(body, th);
                throw th;
            }
            Closeables.closeFinally(body, null);
        } else {
            NetworkFetcher.handleException(fetcher, call, new IOException("Response body null: " + response), callback);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures go through the same fetcher error path as bad responses.
        NetworkFetcher.handleException((NetworkFetcher) secondary, call, e, (Q_2) extra);
    }

    @Override
    public Executor getExecutor() {
        // Only the kind 12 constructor puts an Executor, its TaskRunner, in extra.
        return (Executor) extra;
    }

    @Override
    public String toString() {
        // Kind 6 shows the Bucket bits and the number of hidden views; other kinds use the default
        // Object text.
        switch (this.kind) {
        case 6: {
            return ((Bucket) this.secondary).toString() + ", hidden list:" + ((ArrayList) this.extra).size();
        }
        default: {
            return super.toString();
        }
        }
    }
}
