/*
 * Exercises CallbackAdapter, whose first constructor argument picks how a callback reaches the
 * wrapped object. Kind 0 relays capture start and progress to a holder's listener via the main
 * looper. Kind 1 fans a completed result out to attached use cases, and kind 2 passes it to an
 * image matcher. Each test records arrivals in seen and asserts on their order and content.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.bridge.*;
import app.camera.*;
import app.camera2.CaptureHolderWrapper;
import app.capture.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void captureStartAndProgressReachListenerOnMainThread() {
        ImageCaptureHolder holder = new ImageCaptureHolder();
        holder.listener = new ImageCaptureHolder.CaptureListener() {
            public void notifyStarted() { seen.add("started"); }
            public void notifyProgress(int progress) { seen.add(progress); }
        };
        CallbackAdapter adapter = new CallbackAdapter(0, new CaptureHolderWrapper(holder));
        adapter.onItemChanged(1);
        adapter.onCaptureProcessProgressed(1, 40);
        // Listener calls are posted to the main looper, so seen stays empty until this drains the
        // queue; the assertion then proves start arrived before progress 40.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[started, 40]", seen.toString());
    }

    @Test
    public void completedResultGoesToEveryUseCaseWithItsTags() {
        ListenerBinding binding = new ListenerBinding(new ListenerBinding.Owner());
        binding.captureConfig.tagBundle = new TagBundle(Collections.singletonMap("k", 1));
        binding.captureConfig.callbacks.add(new ListenerBase() {
            @Override
            public void onCaptureCompleted(int id, CaptureRequestResult result) {
                seen.add(result);
            }
        });
        PreviewResponse response = new PreviewResponse();
        response.useCases.add(new AttachedUseCase(binding));
        // This event carries the empty bundle and timestamp 9, yet the listener must see the
        // binding's own bundle as state while the timestamp 9 is kept unchanged.
        CaptureEvent result = new CaptureEvent(null, TagBundle.EMPTY, 9L);
        new CallbackAdapter(1, response).onCaptureCompleted(3, result);
        CaptureEvent event = (CaptureEvent) seen.get(0);
        assertSame(binding.captureConfig.tagBundle, event.getState());
        assertEquals(9L, event.getTimestamp());
    }

    @Test
    public void resultIsMatchedWithImageOfSameTimestamp() {
        ImageResultMatcher reader = new ImageResultMatcher();
        reader.addImage(5L, "image");
        CallbackAdapter adapter = new CallbackAdapter(2, reader);
        // Timestamp 5 equals the image added above, which is what lets the matcher pair the result
        // with "image".
        adapter.onCaptureCompleted(0, new CaptureEvent(null, TagBundle.EMPTY, 5L));
        assertEquals("image", reader.matched.get(0).first);
        assertEquals(5L, reader.matched.get(0).second.getTimestamp());
    }
}
