package fetch;

import call.Call;
import com.facebook.imagepipeline.producers.Q_2;

public class NetworkFetcher {
    /** A cancelled call reports cancellation, any other a failure. */
    public static void handleException(NetworkFetcher fetcher, Call call, Exception e, Q_2 callback) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(e);
        }
    }
}
