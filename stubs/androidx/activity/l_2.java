// Stand-in for androidx.activity obfuscated l_2: reports the activity drawn, once.
package androidx.activity;

/**
 * Runs the report runnable at most once, guarded by the reporter's own lock.
 */
public class l_2 {
    public final Runnable reportFullyDrawn;
    public boolean reportedFullyDrawn;

    public l_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public static void b(l_2 reporter) {
        synchronized (reporter) {
            if (!reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true;
                reporter.reportFullyDrawn.run();
            }
        }
    }
}
