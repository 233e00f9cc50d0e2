package B;

import java.util.ArrayDeque;

/** Image reader proxy: queued images, taken oldest first (g) or newest with the rest closed (b). */
public class m0_2 {
    public final ArrayDeque<z.Y_2> images = new ArrayDeque<>();

    public synchronized z.Y_2 g() {
        return images.pollFirst();
    }

    public synchronized z.Y_2 b() {
        z.Y_2 latest = images.pollLast();
        while (!images.isEmpty()) {
            images.pollFirst().close();
        }
        return latest;
    }
}
