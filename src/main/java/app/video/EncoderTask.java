package app.video;

import java.util.concurrent.CountDownLatch;

/** An encoder step that waits until signal() is called. */
public class EncoderTask {
    public final CountDownLatch done = new CountDownLatch(1);

    public void signal() {
        done.countDown();
    }
}
