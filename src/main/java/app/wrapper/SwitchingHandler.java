/*
 * Runs one of several unrelated behaviors, picked by the int mode that the constructor fixes.
 * These include tracking which camera use cases are attached, loading transport backend factories
 * from service metadata, querying work tags, layering a view background, wrapping an image reader
 * so one image carries a capture tag, taking bitmaps from a pool, and answering ad, capture,
 * encoder and recorder callbacks. All state lives in the two untyped slots, first and second,
 * whose types depend on the constructor used. Methods cast the slots on each call, so calling a
 * method under a mode whose slots hold other types fails with ClassCastException.
 * findBackendFactory, ensureBackgroundDrawable and zza_3 fill a slot lazily on their first call
 * and reuse it after that, and wrapImage clears second once it has used it.
 */
package app.wrapper;

import app.dispatch.DispatchAdapter;
import app.dispatch.ImageCaptureHolder;
import app.dispatch.SwitchRunnable;
import app.dispatch.TaskRunner;

import app.bridge.CaptureCallback;
import app.bridge.CaptureRequest;
import app.bridge.SessionConfigBuilder;
import app.bridge.SessionConfig;
import app.bridge.ResultCollector;
import app.bridge.TagBundle;
import app.bridge.UseCaseAttachInfo;
import app.bridge.CameraSetting;
import app.bridge.ImageAvailableListener;
import app.bridge.StreamSpec;
import app.bridge.ImageReaderProxy;
import app.bridge.CaptureFailure;
import app.bridge.CaptureRequestResult;

import app.common.ListenerRegistry;
import app.util.MainExecutor;
import util.Preconditions;
import app.common.TargetNames;

import app.support.Logger;
import app.core.ThreadChecks;

import app.futures.FutureCallback;
import app.futures.Futures;

import app.source.SourceHandle;

import preview.PreviewSurfaceProvider;
import app.processing.VideoEncoderSession;
import app.processing.SurfaceOutputConfig;
import app.processing.SurfaceSink;

import app.emoji.EmojiEditableFactory;
import app.emoji.EmojiTextWatcher;

import app.pool.Pool;

import media.capabilities.ActiveRecording;
import media.capabilities.Checks;
import media.capabilities.Pipeline;
import media.capabilities.RecorderState;
import media.capabilities.RecordingOptions;
import media.capabilities.RecordingStats;
import media.capabilities.ScheduledRetry;
import media.capabilities.StatusEvent;
import media.capabilities.SurfaceUpdateListener;

import app.encoder.Encoder;
import app.encoder.EncoderListener;
import app.encoder.InputBuffer;
import app.encoder.SurfaceInput;
import app.encoder.VideoEncoderResult;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.F_2;
import androidx.fragment.app.q_2;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.internal.ads.Bm;
import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.ads.CF;
import com.google.android.gms.internal.ads.Gc;
import com.google.android.gms.internal.ads.Hz;
import com.google.android.gms.internal.ads.I2_2;
import com.google.android.gms.internal.ads.Kg;
import com.google.android.gms.internal.ads.Ly;
import com.google.android.gms.internal.ads.Mf;
import com.google.android.gms.internal.ads.Mj;
import com.google.android.gms.internal.ads.Mm;
import com.google.android.gms.internal.ads.N6;
import com.google.android.gms.internal.ads.Nf;
import com.google.android.gms.internal.ads.Ng;
import com.google.android.gms.internal.ads.OA;
import com.google.android.gms.internal.ads.Of;
import com.google.android.gms.internal.ads.PA;
import com.google.android.gms.internal.ads.RA;
import com.google.android.gms.internal.ads.S_2;
import com.google.android.gms.internal.ads.Tc;
import com.google.android.gms.internal.ads.Vg;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.f;
import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.g4;
import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.kc;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.sF;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.uv;
import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.ya;

import app.room.Database;
import app.room.SqlQuery;

import app.imaging.BitmapSizes;
import app.bitmap.BitmapPool;
import app.references.CloseableRef;
import app.support.ReferenceFactory;

import app.image.ImageProxy;
import app.image.SettableImage;
import app.metadata.ImageMetadata;
import app.info.FixedImageInfo;
import app.result.TaggedCaptureResult;
import app.executors.SequentialExecutor;
import app.base.CallbackHolder;
import app.base.StatementAdapter;
import app.binding.ClientHolder;
import app.callbacks.RecorderCallback;
import app.tasks.ResultSink;
import app.future.CancelableFuture;
import app.dynamic.ViewWrapper;
import app.availability.ApiAvailability;
import app.capture.CaptureTracker;
import app.work.TagQueries;
import app.ads.AdViewContainer;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchingHandler implements ImageReaderProxy, TagQueries, FutureCallback, OnPaidEventListener, CaptureCallback, g4, b_2, MediationAdLoadCallback, sF, OA, h9 {
   // Selects which of the shared callback behaviors this instance performs.
   public final int mode;
   /**
    * First collaborator slot, typed by the constructor. ensureBackgroundDrawable and zza_3 treat
    * null here as "not created yet" and store their result here.
    */
   public Object first;
   /**
    * Second collaborator slot. findBackendFactory treats null as "backends not loaded" and caches
    * its map here, and wrapImage resets it to null after one use.
    */
   public Object second;

   /**
    * Stores both slots as given. The caller must pass values whose types match the casts made by
    * the methods used with this mode.
    */
   public SwitchingHandler(Object first, int mode, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   /**
    * Sets mode 13 whatever int is passed. The tag bundle goes in second, where onCaptureCompleted
    * reads it as the tag for rebuilt results.
    */
   public SwitchingHandler(CaptureTracker tracker, int unusedMode, TagBundle state) {
      mode = 13;
      first = tracker;
      second = state;
   }

   /**
    * Mode 0: createBitmap takes bitmaps from the pool in first and the leak handler from the
    * factory in second.
    */
   public SwitchingHandler(BitmapPool pool, ReferenceFactory factory) {
      mode = 0;
      first = pool;
      second = factory;
   }

   /**
    * Same as the three-argument form, but the slot arguments come in the opposite order and the
    * boolean is ignored.
    */
   public SwitchingHandler(Object second, Object first, int mode, boolean unused) {
      this.mode = mode;
      this.second = second;
      this.first = first;
   }

   /**
    * Mode 17 pairs a byte buffer (first) with a DataOutputStream writing into it (second), so
    * bytes written through second build up in first, starting at 512 bytes of capacity. Any other
    * mode gets an empty SparseIntArray and the shared ApiAvailability instance.
    */
   public SwitchingHandler(int mode) {
      this.mode = mode;
      switch (mode) {
         case 17: {
            ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
            first = stream;
            second = new DataOutputStream(stream);
            return;
         }
         default: {
            ApiAvailability availability = ApiAvailability.INSTANCE;
            first = new SparseIntArray();
            second = availability;
            return;
         }
      }
   }

   /**
    * Mode 15 keeps the view in second and leaves first null, so ensureBackgroundDrawable creates
    * the drawable only when first needed.
    */
   public SwitchingHandler(View view) {
      mode = 15;
      second = view;
   }

   /**
    * Mode 14: the notify methods read the listener list from first and the manager from second.
    * The copy-on-write list lets an iteration run over a snapshot while listeners are added or
    * removed.
    */
   public SwitchingHandler(F_2 manager) {
      mode = 14;
      first = new CopyOnWriteArrayList<>();
      second = manager;
   }

   /**
    * Mode 3: the camera id in first is used only for logging. The map in second is keyed by
    * use-case id, and its insertion order is the order in which the attached-config methods return
    * results.
    */
   public SwitchingHandler(String cameraId) {
      mode = 3;
      second = new LinkedHashMap<>();
      first = cameraId;
   }

   /**
    * Mode 18: injectCaptions walks the format list in first and fills the array in second, which
    * has one slot per format at the same index.
    */
   public SwitchingHandler(List formats) {
      mode = 18;
      first = formats;
      second = new u0_2[formats.size()];
   }

   /**
    * Mode 19 puts the context in second and null in first, the layout zza_3 expects for its lazy
    * cache directory. Other modes put the context in first and null in second, which
    * findBackendFactory reads as "backends not loaded yet".
    */
   public SwitchingHandler(Context context, int mode) {
      this.mode = mode;
      switch (mode) {
         case 19:
            second = context;
            first = null;
            return;
         default:
            second = null;
            first = context;
            return;
      }
   }

   /**
    * Mode 6: the React context goes in first and an empty HashMap in second.
    */
   public SwitchingHandler(ReactApplicationContext context) {
      mode = 6;
      second = new HashMap<>();
      first = context;
   }

   /**
    * Mode 5: both slots are filled before ThreadChecks.verify is called.
    */
   public SwitchingHandler(CallbackHolder holder) {
      mode = 5;
      second = new ListenerRegistry();
      first = holder;
      ThreadChecks.verify();
   }

   /**
    * Mode 4: queryWorkTags runs its query against the database in first. The adapter in second is
    * built over the same database.
    */
   public SwitchingHandler(Database database) {
      mode = 4;
      first = database;
      second = new StatementAdapter(database, 6);
   }

   /**
    * Mode 2 uses only first; second stays null.
    */
   public SwitchingHandler(SourceHandle source) {
      mode = 2;
      first = source;
   }

   /**
    * Mode 1 attaches an emoji watcher to the field and gives it a process-wide editable factory.
    */
   public SwitchingHandler(EditText text) {
      mode = 1;
      first = text;
      EmojiTextWatcher watcher = new EmojiTextWatcher(text);
      second = watcher;
      text.addTextChangedListener(watcher);
      // Double-checked lazy creation. The outer check avoids taking the lock once the factory
      // exists, and the inner check under the lock stops two threads that both saw null from each
      // creating one.
      if (EmojiEditableFactory.instance == null) {
         Object lock = EmojiEditableFactory.lock;
         synchronized (lock) {
            if (EmojiEditableFactory.instance == null) {
               EmojiEditableFactory factory = new EmojiEditableFactory();
               try {
                  // The lookup passes false, so the class is not initialized. Any failure is
                  // ignored and the factory is still published, with watcherClass left unset.
                  EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
               }
               EmojiEditableFactory.instance = factory;
            }
         }
      }
      // Every EditText set up through this constructor shares this one factory instance.
      text.setEditableFactory(EmojiEditableFactory.instance);
   }

   private final void ignoreError(Throwable error) {
   }

   /**
    * Passes the event to the parent's listener set first, always with true whatever this call's
    * argument is, so ancestors hear of it before this instance's own list is walked.
    */
   public void notifyAdded(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyAdded(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   /**
    * Same order as notifyAdded: the parent's set is notified with true, then the local listener
    * list is walked.
    */
   public void notifyBound(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyBound(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   /**
    * Loads the name-to-class map once, on the first call while second is null, from the metadata
    * of the TransportBackendDiscovery service. Later calls only look up and instantiate.
    */
   public CctBackendFactory findBackendFactory(String name) {
      if (second == null) {
         Context context = (Context) first;
         Bundle metaData;
         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
               Log.w("BackendRegistry", "Context has no PackageManager.");
               metaData = null;
            } else {
               // Without PackageManager.GET_META_DATA, serviceInfo.metaData is not filled in.
               ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
               if (serviceInfo != null) {
                  metaData = serviceInfo.metaData;
               } else {
                  Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                  metaData = null;
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            Log.w("BackendRegistry", "Application info not found.");
            metaData = null;
         }

         // Every failure path ends here and caches an empty map, so metadata is not queried again
         // and every later lookup returns null.
         if (metaData == null) {
            Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            second = Collections.emptyMap();
         } else {
            HashMap backends = new HashMap<>();
            for (String key : metaData.keySet()) {
               Object value = metaData.get(key);
               // Only String values under keys starting with "backend:" count; other metadata
               // entries are skipped.
               if (value instanceof String && key.startsWith("backend:")) {
                  // The -1 limit keeps trailing empty pieces: "a,,b," splits into "a", "", "b",
                  // "". The isEmpty check then drops the blanks, so only a and b are stored.
                  String[] names = ((String) value).split(",", -1);
                  for (String entry : names) {
                     String backendName = entry.trim();
                     if (!backendName.isEmpty()) {
                        // The class name is the key minus its 8-character "backend:" prefix: key
                        // "backend:x.Y" with value "a, b" maps both a and b to x.Y. If a name
                        // appears under two keys, the key iterated later overwrites the earlier
                        // one.
                        backends.put(backendName, key.substring(8));
                     }
                  }
               }
            }

            second = backends;
         }
      }

      // A name with no entry returns null without trying reflection.
      String className = (String) ((Map) second).get(name);
      if (className == null) {
         return null;
      } else {
         try {
            // A new instance is made on every call; the class needs an accessible no-argument
            // constructor.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
         } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
         } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
         } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
         } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
         } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
         }
         // Each reflective failure is logged with its cause and turned into a null result; nothing
         // is rethrown.
         return null;
      }
   }

   /**
    * Walks the map in insertion order and adds the session config of each attached use case to a
    * new builder. It logs the attached ids with the camera id from first.
    */
   public SessionConfigBuilder buildAttachedSessionConfig() {
      SessionConfigBuilder builder = new SessionConfigBuilder();
      ArrayList names = new ArrayList();
      Iterator iterator = ((LinkedHashMap) second).entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         UseCaseAttachInfo info = (UseCaseAttachInfo) entry.getValue();
         // Entries that are registered but not attached are left out of both the builder and the
         // logged list.
         if (info.attached) {
            builder.add(info.sessionConfig);
            names.add((String) entry.getKey());
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("All use case: ");
      message.append(names);
      message.append(" for camera: ");
      message.append((String) first);
      Logger.debug("UseCaseAttachState", message.toString());
      return builder;
   }

   /**
    * Returns the session configs of attached use cases, in insertion order, as a read-only view.
    */
   public Collection getAttachedSessionConfigs() {
      // The list is built fresh on each call, so the returned view is a snapshot and does not
      // follow later attach or detach changes.
      ArrayList result = new ArrayList();
      Iterator iterator = ((LinkedHashMap) second).entrySet().iterator();

      while (iterator.hasNext()) {
         UseCaseAttachInfo info = (UseCaseAttachInfo) ((Map.Entry) iterator.next()).getValue();
         if (info.attached) {
            result.add(info.sessionConfig);
         }
      }

      return Collections.unmodifiableCollection(result);
   }

   /**
    * Like getAttachedSessionConfigs, but collects each attached entry's use-case config, again as
    * a snapshot in insertion order.
    */
   public Collection getAttachedUseCaseConfigs() {
      ArrayList result = new ArrayList();
      Iterator iterator = ((LinkedHashMap) second).entrySet().iterator();

      while (iterator.hasNext()) {
         UseCaseAttachInfo info = (UseCaseAttachInfo) ((Map.Entry) iterator.next()).getValue();
         if (info.attached) {
            result.add(info.useCaseConfig);
         }
      }

      return Collections.unmodifiableCollection(result);
   }

   /**
    * Creates the drawable on first use and keeps it in first; later calls return the same
    * instance.
    */
   public com.facebook.react.views.view.b_2 ensureBackgroundDrawable() {
      if (first == null) {
         Context context = ((View) second).getContext();
         first = new com.facebook.react.views.view.b_2(context);
         Drawable background = ((View) second).getBackground();
         ((View) second).setBackground(null);
         // With no existing background the new drawable becomes the background. Otherwise both are
         // combined so the old background is kept.
         if (background == null) {
            ((View) second).setBackground((com.facebook.react.views.view.b_2) first);
         } else {
            // LayerDrawable draws index 0 first, so the created drawable is painted beneath the
            // previous background.
            Drawable[] layers = new Drawable[]{(com.facebook.react.views.view.b_2) first, background};
            LayerDrawable layered = new LayerDrawable(layers);
            ((View) second).setBackground(layered);
         }
      }

      return (com.facebook.react.views.view.b_2) first;
   }

   /**
    * Returns the distinct tags stored for one work spec id, in cursor order.
    */
   public ArrayList queryWorkTags(String workSpecId) {
      SqlQuery query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
      // A null id is bound as SQL NULL. "work_spec_id = NULL" never evaluates true, so a null id
      // yields an empty list.
      if (workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      Database database = (Database) first;
      // The main-thread assertion runs before the query is executed.
      database.assertNotMainThread();
      Cursor cursor = database.query(query);

      ArrayList tags;
      try {
         // The list is presized from the row count so adding rows does not grow it.
         tags = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            tags.add(cursor.getString(0));
         }
      } finally {
         // The finally block closes the cursor and releases the query even when reading a row
         // throws.
         cursor.close();
         query.release();
      }

      return tags;
   }

   /**
    * An id missing from the map gives false; otherwise the result is that entry's attached flag.
    */
   public boolean isUseCaseAttached(String useCaseId) {
      LinkedHashMap attachInfos = (LinkedHashMap) second;
      boolean known = attachInfos.containsKey(useCaseId);
      boolean result = false;
      if (!known) {
         return false;
      } else {
         boolean attached = ((UseCaseAttachInfo) attachInfos.get(useCaseId)).attached;
         result = false;
         if (attached) {
            result = true;
         }

         return result;
      }
   }

   public void notifyLoaded(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyLoaded(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyMounted(boolean recursive) {
      F_2 manager = (F_2) second;
      Context context = manager.t.Y;
      q_2 parent = manager.v;
      if (parent != null) {
         parent.k().l.notifyMounted(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyNavigated(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyNavigated(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyOpened(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyOpened(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   /**
    * Only completion and failure act on the collector in first; this and the other progress
    * callbacks do nothing.
    */
   @Override
   public void onCaptureBufferLost(CaptureRequest request, long frameNumber, int outputId) {
   }

   /**
    * Rebuilds the result with the tag bundle held in second in place of the result's own. It then
    * adds the result to the collector in first and completes it.
    */
   @Override
   public void onCaptureCompleted(CaptureRequest request, CaptureRequestResult session) {
      TaggedCaptureResult captureResult = (TaggedCaptureResult) session;
      captureResult.getTagBundle();
      TaggedCaptureResult taggedResult = new TaggedCaptureResult((TagBundle) second, captureResult.result, 0);
      ResultCollector collector = (ResultCollector) first;
      collector.add(taggedResult);
      collector.complete();
   }

   /**
    * A failed capture marks the collector in first as failed; no result is added.
    */
   @Override
   public void onCaptureFailed(CaptureRequest request, CaptureFailure failure) {
      ((ResultCollector) first).fail();
   }

   @Override
   public void onCaptureProgressed(CaptureRequest request, CaptureRequestResult session) {
   }

   @Override
   public void onCaptureSequenceAborted(int sequenceId) {
   }

   @Override
   public void onCaptureSequenceCompleted(int sequenceId, long frameNumber) {
   }

   @Override
   public void onCaptureStarted(CaptureRequest request, long frameNumber, long timestamp) {
   }

   /**
    * Mode 21 logs the class of the object held by second with the error code, message and domain,
    * then reports the error through three calls on the callback in first. Other modes make one
    * report call. A RemoteException is logged and not rethrown.
    */
   @Override
   public void onFailure(AdError adError) {
      switch (this.mode) {
         case 21: {
            kc callback = (kc) first;

            try {
               StringBuilder message = new StringBuilder();
               message.append(((xc) second).X.getClass().getCanonicalName());
               message.append("failed to load mediation ad: ErrorCode = ");
               message.append(adError.getCode());
               message.append(". ErrorMessage = ");
               message.append(adError.getMessage());
               message.append(". ErrorDomain = ");
               message.append(adError.getDomain());
               zzm.zze(message.toString());
               callback.X(adError.zza());
               callback.O(adError.getCode(), adError.getMessage());
               callback.b(adError.getCode());
            } catch (RemoteException e) {
               zzm.zzh("", e);
            }
            return;
         }
         default:
            try {
               ((Gc) first).zzf(adError.zza());
            } catch (RemoteException e) {
               zzm.zzh("", e);
            }
            return;
      }
   }

   /**
    * Builds the paid-event payload: the value goes from micros to whole units (1,500,000 micros
    * gives 1.5), and the precision type is stored as a double.
    */
   @Override
   public void onPaidEvent(AdValue adValue) {
      WritableMap payload = Arguments.createMap();
      payload.putDouble("value", adValue.getValueMicros() * 1.0E-6D);
      payload.putDouble("precision", adValue.getPrecisionType());
      payload.putString("currency", adValue.getCurrencyCode());
      AdViewContainer adView = (AdViewContainer) first;
      ReactNativeGoogleMobileAdsBannerAdViewManager.a((ReactNativeGoogleMobileAdsBannerAdViewManager) second, adView, "onPaid", payload);
   }

   /**
    * Mode 21 stores the native ad mapper on the object in second and notifies the callback in
    * first. It returns a new q5_2 around the callback even when that notification failed. Other
    * modes handle a banner ad.
    */
   @Override
   public Object onSuccess_2(Object ad) {
      switch (this.mode) {
         case 21: {
            kc callback = (kc) first;
            UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) ad;
            try {
               ((xc) second).d0 = mapper;
               callback.zzo();
            } catch (RemoteException e) {
               zzm.zzh("", e);
            }
            return new q5_2(11, callback);
         }
         default: {
            MediationBannerAd bannerAd = (MediationBannerAd) ad;
            Gc callback = (Gc) first;
            Tc result;
            // A null banner ad is reported to the callback as an error string and the method
            // returns null. A non-null ad passes its view to the callback, and a Tc built from
            // second is returned.
            if (bannerAd == null) {
               zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
               result = null;
               try {
                  callback.a("Adapter returned null.");
               } catch (RemoteException e) {
                  zzm.zzh("", e);
               }
            } else {
               try {
                  View view = bannerAd.getView();
                  callback.p(new ViewWrapper(view));
               } catch (RemoteException e) {
                  zzm.zzh("", e);
               }
               result = new Tc((kc) second, 0);
            }
            return result;
         }
      }
   }

   /**
    * Alpha 0 while no drawable exists does nothing, so a zero value never allocates one. Any other
    * value creates the drawable if needed and sets its alpha.
    */
   public void setBackgroundAlpha(int alpha) {
      if (alpha != 0 || first != null) {
         com.facebook.react.views.view.b_2 background = ensureBackgroundDrawable();
         background.v = alpha;
         // Invalidating makes the drawable redraw with the new alpha.
         background.invalidateSelf();
      }
   }

   /**
    * An id that was never added is ignored, so this method cannot register new use cases.
    */
   public void updateUseCase(String useCaseId, SessionConfig sessionConfig, CameraSetting useCaseConfig, StreamSpec streamSpec, List captureTypes) {
      LinkedHashMap attachInfos = (LinkedHashMap) second;
      if (!attachInfos.containsKey(useCaseId)) {
         return;
      }

      UseCaseAttachInfo updated = new UseCaseAttachInfo(sessionConfig, useCaseConfig, streamSpec, captureTypes);
      UseCaseAttachInfo previous = (UseCaseAttachInfo) attachInfos.get(useCaseId);
      // The new info carries over the attached and active flags, so changing configs does not
      // change whether the use case is attached or active.
      updated.attached = previous.attached;
      updated.active = previous.active;
      attachInfos.put(useCaseId, updated);
   }

   /**
    * Creates one output track per caption format, at the same index in the array held by second.
    * The id generator is advanced with c() and then d() before each track is requested.
    */
   public void injectCaptions(a0_2 extractorOutput, t3_2 idGenerator) {
      for (int index = 0; index < ((u0_2[]) second).length; ++index) {
         idGenerator.c();
         idGenerator.d();
         u0_2 output = extractorOutput.g(idGenerator.Z, 3);
         I2_2 format = (I2_2) ((List) first).get(index);
         String mimeType = format.m;
         boolean supported;
         // The flag passed below is true only for the two closed-caption MIME types; any other
         // value, including null, gives false.
         if (!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
            supported = false;
         } else {
            supported = true;
         }

         S_2.W("Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)), supported);
         String formatId = format.a;
         // A format without its own id takes the generator's current id instead.
         if (formatId == null) {
            idGenerator.d();
            formatId = (String) idGenerator.b0;
         }

         // Copies the id, MIME type and four other fields of the source format into a new format,
         // which is handed to the track's output.
         a2_2 builder = new a2_2();
         builder.a = formatId;
         builder.f(mimeType);
         builder.e = format.e;
         builder.d = format.d;
         builder.D = format.E;
         builder.n = format.o;
         output.b(new I2_2(builder));
         ((u0_2[]) second)[index] = output;
      }

   }

   /**
    * Each call returns a new one-element set pairing the listener with the shared executor Nf.f.
    */
   public Set createListenerSet(Mj listener) {
      Mf executor = Nf.f;
      return Collections.singleton(new sl(listener, executor));
   }

   /**
    * Builds the same one-element set as createListenerSet, a new set on each call.
    */
   public Set createListenerSetCopy(Mj listener) {
      Mf executor = Nf.f;
      return Collections.singleton(new sl(listener, executor));
   }

   /**
    * The event carries the message and the action string from second. A null target in first skips
    * dispatch without error.
    */
   public void sendErrorEvent(String message) {
      try {
         JSONObject event = (new JSONObject()).put("message", message).put("action", (String) second);
         Vg target = (Vg) first;
         if (target != null) {
            target.i(event, "onError");
         }

      } catch (JSONException e) {
         // A JSON failure is logged and no event is sent.
         zzm.zzh("Error occurred while dispatching error event.", e);
      }
   }

   /**
    * Sends all six values in one "onScreenInfoChanged" event to the target in first; a JSON
    * failure is only logged.
    */
   public void sendScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
      try {
         JSONObject event = (new JSONObject()).put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", density).put("rotation", rotation);
         ((Vg) first).i(event, "onScreenInfoChanged");
      } catch (JSONException e) {
         zzm.zzh("Error occurred while obtaining screen information.", e);
      }
   }

   /**
    * Sends the position and size as one "onSizeChanged" event; a JSON failure is only logged.
    */
   public void sendSizeChanged(int x, int y, int width, int height) {
      try {
         JSONObject event = (new JSONObject()).put("x", x).put("y", y).put("width", width).put("height", height);
         ((Vg) first).i(event, "onSizeChanged");
      } catch (JSONException e) {
         zzm.zzh("Error occurred while dispatching size change.", e);
      }
   }

   /**
    * Sends the state string as an "onStateChanged" event; a JSON failure is only logged.
    */
   public void sendStateChanged(String state) {
      try {
         JSONObject event = (new JSONObject()).put("state", state);
         ((Vg) first).i(event, "onStateChanged");
      } catch (JSONException e) {
         zzm.zzh("Error occurred while dispatching state change.", e);
      }
   }

   /**
    * The reader methods delegate to the reader held in first. Only the two acquire methods change
    * the result, by passing it through wrapImage.
    */
   @Override
   public Surface getSurface() {
      return ((ImageReaderProxy) first).getSurface();
   }

   @Override
   public ImageProxy acquireLatestImage() {
      return wrapImage(((ImageReaderProxy) first).acquireLatestImage());
   }

   @Override
   public int getImageFormat() {
      return ((ImageReaderProxy) first).getImageFormat();
   }

   @Override
   public void close() {
      ((ImageReaderProxy) first).close();
   }

   @Override
   public void clearOnImageAvailableListener() {
      ((ImageReaderProxy) first).clearOnImageAvailableListener();
   }

   @Override
   public int getMaxImages() {
      return ((ImageReaderProxy) first).getMaxImages();
   }

   @Override
   public ImageProxy acquireNextImage() {
      return wrapImage(((ImageReaderProxy) first).acquireNextImage());
   }

   @Override
   public int getHeight() {
      return ((ImageReaderProxy) first).getHeight();
   }

   @Override
   public int getWidth() {
      return ((ImageReaderProxy) first).getWidth();
   }

   /**
    * The inner reader receives an adapter built from this instance and the caller's listener, and
    * the callbacks run on the executor given.
    */
   @Override
   public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
      DispatchAdapter adapter = new DispatchAdapter(this, 0, listener);
      ((ImageReaderProxy) first).setOnImageAvailableListener(adapter, executor);
   }

   /**
    * Turns the suspension cause into a RuntimeException whose message starts with
    * "onConnectionSuspended: " and reports it to first.
    */
   @Override
   public void i(int cause) {
      RuntimeException error = new RuntimeException(Bw.d(cause, "onConnectionSuspended: "));
      ((Of) first).zzd(error);
   }

   /**
    * Takes a bitmap from the pool by byte size and reshapes it to the requested dimensions. The
    * returned reference is tied to the pool and the leak handler from second.
    */
   public CloseableRef createBitmap(int width, int height, Bitmap.Config config) {
      int size = BitmapSizes.sizeInBytes(width, height, config);
      Pool pool = (BitmapPool) first;
      Bitmap bitmap = (Bitmap) pool.get(size);
      // The pooled bitmap must hold at least width × height × bytesPerPixel(config) bytes: 100 by
      // 50 needs 5000 × bytesPerPixel(config). A smaller bitmap raises IllegalStateException
      // before reconfigure is tried.
      if (bitmap.getAllocationByteCount() < BitmapSizes.bytesPerPixel(config) * (width * height)) {
         throw new IllegalStateException("Check failed.");
      }
      bitmap.reconfigure(width, height, config);
      return CloseableRef.of(bitmap, pool, ((ReferenceFactory) second).leakHandler);
   }

   /**
    * A null image passes through as null, and second is not touched.
    */
   public SettableImage wrapImage(ImageProxy image) {
      if (image == null) {
         return null;
      }
      TagBundle tagBundle;
      if (second == null) {
         tagBundle = TagBundle.EMPTY;
      } else {
         // The tag map has one entry: the holder's key with the first value in its tag list.
         ImageCaptureHolder holder = (ImageCaptureHolder) second;
         Pair pair = new Pair<>(holder.tagKey, holder.tagValues.get(0));
         ArrayMap tags = new ArrayMap<>();
         tags.put(pair.first, pair.second);
         tagBundle = new TagBundle(tags);
      }
      // The tag is consumed here: only the first image wrapped after the holder was set carries
      // it, and later images get TagBundle.EMPTY.
      second = null;
      // The wrapper keeps the image's own width, height and timestamp and replaces only the tag
      // bundle.
      return new SettableImage(image, new Size(image.getWidth(), image.getHeight()), new ImageMetadata(new FixedImageInfo(null, tagBundle, image.getImageInfo().getTimestamp())));
   }

   public void notifyQueued(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyQueued(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyStarted(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyStarted(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   /**
    * Same order as notifyAdded: the parent's set is notified with true, then the local list is
    * walked.
    */
   public void notifyTerminated(boolean recursive) {
      F_2 manager = (F_2) second;
      Context context = manager.t.Y;
      q_2 parent = manager.v;
      if (parent != null) {
         parent.k().l.notifyTerminated(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyUpdated(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyUpdated(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyVisible(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyVisible(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyWindowed(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyWindowed(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyYielded(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyYielded(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   public void notifyZoomed(boolean recursive) {
      q_2 parent = ((F_2) second).v;
      if (parent != null) {
         parent.k().l.notifyZoomed(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList) first).iterator();

      while (iterator.hasNext()) {
         Checks.consume(iterator.next());
         if (recursive) {
            throw null;
         }

         throw null;
      }

   }

   /**
    * Mode 8 handles a failed downstream surface, mode 10 a failed video encoder setup, and any
    * other mode a failed encoder input buffer.
    */
   @Override
   public void onFailure(Throwable error) {
      switch (this.mode) {
         case 8: {
            SurfaceOutputConfig output = (SurfaceOutputConfig) first;
            // A cancellation on target 2 is logged only at debug level. Any other failure is
            // logged as a warning naming the target.
            if (output.target == 2 && error instanceof CancellationException) {
               Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
            } else {
               StringBuilder message = new StringBuilder();
               message.append("Downstream node failed to provide Surface. Target: ");
               message.append(TargetNames.nameOf(output.target));
               Logger.warn("SurfaceProcessorNode", message.toString(), error);
            }
            return;
         }
         case 10: {
            Logger.warn("Recorder", "VideoEncoder Setup error: " + error, error);
            ScheduledRetry retry = (ScheduledRetry) second;
            int attempts = retry.attempts;
            // Retries until attempts reaches maxAttempts. With maxAttempts 3, the first three
            // failures schedule a retry (attempts becomes 1, 2, then 3), and the fourth failure
            // takes the error path.
            if (attempts < retry.maxAttempts) {
               attempts++;
               retry.attempts = attempts;
               SwitchRunnable retryTask = new SwitchRunnable(15, this);
               SequentialExecutor executor = retry.pipeline.executor;
               long delay = Pipeline.RETRY_DELAY_MS;
               TimeUnit unit = TimeUnit.MILLISECONDS;
               // The delay runs on the main thread, but the retry task itself is handed to the
               // pipeline's sequential executor. The scheduled future is kept on the retry object.
               retry.future = MainExecutor.mainThread().schedule(new TaskRunner(executor, 26, retryTask), delay, unit);
            } else {
               Pipeline pipeline = retry.pipeline;
               ActiveRecording recording;
               synchronized (pipeline.lock) {
                  int ordinal = pipeline.state.ordinal();
                  recording = null;
                  // The state is read and changed under the pipeline lock. States 3 to 7 are
                  // treated as impossible here and raise an AssertionError; any state past 7 is
                  // left unchanged.
                  switch (ordinal) {
                     case 1:
                     case 2:
                        recording = pipeline.pendingRecording;
                        pipeline.pendingRecording = null;
                        // fall through: a pending recording is dropped and the recorder enters the error state
                     case 0:
                        pipeline.setStreamId(-1);
                        pipeline.setState(RecorderState.ERROR);
                        break;
                     case 3:
                     case 4:
                     case 5:
                     case 6:
                     case 7:
                        throw new AssertionError("Encountered encoder setup error while in unexpected state " + pipeline.state + ": " + error);
                     default:
                        break;
                  }
               }
               // A dropped pending recording is finalized with code 7 and the setup error, after
               // the lock has been released.
               if (recording != null) {
                  pipeline.finalizeRecording(recording, 7, error);
               }
            }
            return;
         }
         default: {
            // The buffer in first is removed from the encoder's pending inputs before the error is
            // reported. A CodecException is reported with code 1, any other error with code 0.
            EncoderListener listener = (EncoderListener) second;
            listener.encoder.pendingInputs.remove((InputBuffer) first);
            boolean codecError = error instanceof MediaCodec.CodecException;
            Encoder encoder = listener.encoder;
            if (codecError) {
               Throwable codecException = (MediaCodec.CodecException) error;
               encoder.handleError(1, codecException.getMessage(), codecException);
            } else {
               encoder.handleError(0, error.getMessage(), error);
            }
            return;
         }
      }
   }

   /**
    * Passes the touch event to first's onTouch, with no view argument.
    */
   @Override
   public void r(MotionEvent event) {
      ((Mm) first).onTouch(null, event);
   }

   @Override
   public void x(Bundle connectionHint) {
      // On connection, the service from the client in second is passed to first. A
      // DeadObjectException is reported through the same zzd path as a suspension.
      try {
         ((Of) first).zzc((Ya) ((N6) ((ClientHolder) second).client).getService());
      } catch (DeadObjectException e) {
         ((Of) first).zzd(e);
      }

   }

   /**
    * Builds a Kg from the context, user agent string and timeout in the config held by first, the
    * CF produced by the sF in second, and a ds made from the same config.
    */
   @Override
   public CF zza_4() {
      Ng config = (Ng) first;
      CF delegate = ((sF) second).zza_4();
      ds factory = new ds(16, config);
      String userAgent = config.k0;
      int timeout = config.l0;
      Context context = config.X;
      return new Kg(context, delegate, userAgent, timeout, config, factory);
   }

   @Override
   public JSONObject zzb() {
      return ((Mm) first).zzp();
   }

   /**
    * Does nothing when the asset map is null. Otherwise it checks the keys Bm.l0 provides, from
    * index 0 up to a0 - 1, and at the first key with a non-null asset calls onClick once with the
    * view group in second.
    */
   @Override
   public void zzc() {
      Hz keys = Bm.l0;
      Mm mapper = (Mm) first;
      Map assets = mapper.zzm();
      if (assets != null) {
         int count = keys.a0;

         for (int index = 0; index < count; ++index) {
            Object asset = assets.get(keys.get(index));
            if (asset != null) {
               mapper.onClick((ViewGroup) second);
               break;
            }
         }

      }
   }

   /**
    * Builds the "volley" path under the context's cache directory on first call and returns the
    * same File afterward. The directory itself is not created here.
    */
   @Override
   public File zza_3() {
      if (first == null) {
         first = new File(((Context) second).getCacheDir(), "volley");
      }

      return (File) first;
   }

   @Override
   public void zzb(Object result) {
      switch (this.mode) {
         // Mode 25 reports a result built from the task's fields, the key in first and the
         // response string.
         case 25: {
            String response = (String) result;
            ti task = (ti) second;
            uv reporter = task.e0;
            List entries = task.a();
            String key = (String) first;
            reporter.a(task.d0.b(task.b0, task.c0, false, key, response, entries));
            return;
         }
         case 26: {
            // Mode 26 runs the futures one after another: each step first catches any Throwable
            // from the previous step, then chains the next future. The completion runs on runner.a
            // after the whole chain ends.
            List futures = ((rj) result).a;
            OA callback = (OA) first;
            tj runner = (tj) second;
            if (futures != null && !futures.isEmpty()) {
               CancelableFuture chain = RA.Y;
               for (CancelableFuture next : (List<CancelableFuture>) futures) {
                  ResultSink sink;
                  chain = Ly.Q(Ly.I(chain, Throwable.class, new ab(3, sink = (ResultSink) callback), runner.a), new sj(runner, sink, next, 0), runner.a);
               }
               g0_2 completion = new g0_2(runner, (ResultSink) callback, 14, false);
               chain.addListener(new PA(chain, 0, completion), runner.a);
            } else {
               // A null or empty list skips chaining and runs the completion task on runner.a at
               // once.
               runner.a.execute(new f(24, (ResultSink) callback));
            }
            return;
         }
         // Any other mode passes first and second to the result's y0.
         default:
            ((Vg) result).y0((String) first, (ya) second);
            return;
      }
   }

   @Override
   public JSONObject zza_5() {
      return ((Mm) first).zzo();
   }

   /**
    * Mode 25 reports like zzb but with a null response. Mode 26 forwards the error to first and
    * then runs a task for second on Nf.e. Other modes ignore the error.
    */
   @Override
   public void zza(Throwable error) {
      switch (this.mode) {
         case 25: {
            ti task = (ti) second;
            uv reporter = task.e0;
            List entries = task.a();
            hv source = task.c0;
            reporter.a(task.d0.b(task.b0, source, false, (String) first, null, entries));
            return;
         }
         case 26:
            ((OA) first).zza(error);
            Nf.e.execute(new f(23, (tj) second));
            return;
         default:
            return;
      }
   }

   /**
    * Both branches wrap the message in an AdError with code 0 and domain "undefined". The AdError
    * overload then chooses behavior by mode.
    */
   @Override
   public void onFailure(String message) {
      switch (this.mode) {
         case 21:
            this.onFailure(new AdError(0, message, "undefined"));
            return;
         default:
            this.onFailure(new AdError(0, message, "undefined"));
            return;
      }
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.mode) {
         case 8: {
            // Mode 8 passes the surface provider to the sink held by the callback holder in
            // second.
            PreviewSurfaceProvider provider = (PreviewSurfaceProvider) result;
            ((SurfaceSink) ((CallbackHolder) second).sink).accept(provider);
            return;
         }
         case 10: {
            VideoEncoderResult encoderResult = (VideoEncoderResult) result;
            StringBuilder message = new StringBuilder();
            message.append("VideoEncoder is created. ");
            message.append(encoderResult);
            Logger.debug("Recorder", message.toString());
            // A null encoder result is only logged; nothing in the pipeline changes.
            if (encoderResult != null) {
               boolean sameSession = ((ScheduledRetry) second).pipeline.pendingSession == (VideoEncoderSession) first;
               ActiveRecording recordingToStart = null;
               // Requires that the session in first is still the pipeline's pending session and
               // that no video encoder has been set yet.
               Preconditions.check(null, sameSession);
               Preconditions.check(null, ((ScheduledRetry) second).pipeline.videoEncoder == null);
               Pipeline pipeline = ((ScheduledRetry) second).pipeline;
               VideoEncoderSession session = (VideoEncoderSession) first;
               Encoder encoder = session.encoder;
               pipeline.videoEncoder = encoder;
               ((SurfaceInput) encoder.input).activate();
               MediaFormat mediaFormat = pipeline.videoEncoder.mediaFormat;
               if (mediaFormat.containsKey("bitrate")) {
                  mediaFormat.getInteger("bitrate");
               }

               int errorCode = 4;
               Surface surface;
               // A surface is published only when the session's surfaceType is 4; otherwise the
               // pipeline's active surface is set to null.
               if (session.surfaceType != 4) {
                  surface = null;
               } else {
                  surface = session.surface;
               }

               pipeline.activeSurface = surface;
               pipeline.onSurfaceChanged(surface);
               SequentialExecutor executor = pipeline.executor;
               SurfaceUpdateListener listener = new SurfaceUpdateListener(pipeline);
               session.executor = executor;
               session.listener = listener;
               // The callback is attached to a wrapper of readyFuture that does not pass
               // cancellation through, so cancelling that wrapper does not cancel the session's
               // own future.
               Futures.addCallback(Futures.nonCancellationPropagating(session.readyFuture), new RecorderCallback(pipeline, session, 8, false), executor);
               Pipeline configuredPipeline = ((ScheduledRetry) second).pipeline;
               ActiveRecording recordingToFinalize = null;
               RuntimeException finalizeError = null;
               boolean paused = false;
               boolean startEncoder = false;
               synchronized (configuredPipeline.lock) {
                  int ordinal = configuredPipeline.state.ordinal();
                  // The state decision is made under the lock, and the recorded action runs after
                  // the lock is released. State 0 moves to IDLING. States 1 and 2 start the
                  // pending recording unless one is already active or sourceState is 3. States 4
                  // and 5 restart the encoder, and state 6 is allowed only while a surface is
                  // awaited.
                  switch (ordinal) {
                     case 0:
                        configuredPipeline.setState(RecorderState.IDLING);
                        break;
                     case 1:
                     case 2:
                        paused = ordinal == 2;
                        if (configuredPipeline.activeRecording != null) {
                           break;
                        }
                        // With sourceState 3 the pending recording is taken out, the pending state
                        // is reset, and the recording is finalized below with code 4 and
                        // PENDING_ERROR.
                        if (configuredPipeline.sourceState == 3) {
                           recordingToFinalize = configuredPipeline.pendingRecording;
                           configuredPipeline.pendingRecording = null;
                           configuredPipeline.resetPending();
                           finalizeError = Pipeline.PENDING_ERROR;
                           break;
                        }
                        recordingToStart = configuredPipeline.makePendingRecordingActive(configuredPipeline.state);
                        break;
                     case 3:
                     case 7:
                        throw new AssertionError("Incorrectly invoke onConfigured() in state " + configuredPipeline.state);
                     case 4:
                     case 5:
                        paused = ordinal == 5;
                        Preconditions.check("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording", configuredPipeline.hasNoNonPersistentRecording());
                        startEncoder = true;
                        break;
                     case 6:
                        if (!configuredPipeline.awaitingSurface) {
                           throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                        }
                        break;
                     case 8:
                        Logger.error("Recorder", "onConfigured() was invoked when the Recorder had encountered error");
                        break;
                     default:
                        break;
                  }
               }

               // Only one action runs, in this order of priority: restart the encoder, start the
               // pending recording, or finalize it. Paused is true only when the state ordinal was
               // 2 or 5.
               if (startEncoder) {
                  configuredPipeline.startRecording(configuredPipeline.inProgressRecording, true);
                  configuredPipeline.videoEncoder.start();
                  // A pending status update is posted once with the current stats, and the flag is
                  // then cleared.
                  if (configuredPipeline.needsStatusUpdate) {
                     ActiveRecording recording = configuredPipeline.inProgressRecording;
                     RecordingOptions options = recording.options;
                     RecordingStats stats = configuredPipeline.getStats();
                     recording.postEvent(new StatusEvent(options, stats));
                     configuredPipeline.needsStatusUpdate = false;
                  }

                  if (paused) {
                     configuredPipeline.videoEncoder.pause();
                  }
               } else if (recordingToStart != null) {
                  configuredPipeline.startPendingRecording(recordingToStart, paused);
               } else if (recordingToFinalize != null) {
                  configuredPipeline.finalizeRecording(recordingToFinalize, errorCode, finalizeError);
               }
            }
            return;
         }
         // The default mode removes the input buffer in first from the pending inputs of the
         // encoder in second's listener.
         default:
            ((EncoderListener) second).encoder.pendingInputs.remove((InputBuffer) first);
            return;
      }
   }
}
