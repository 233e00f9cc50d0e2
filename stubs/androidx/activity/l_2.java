// Stand-in for androidx.activity obfuscated l_2: FullyDrawnReporter.
package androidx.activity;

public class l_2 {
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted, reportedFullyDrawn;

    public l_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /** Reports fully drawn once no reporter is left. */
    public static void b(l_2 reporter) {
        synchronized (reporter) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true;
                reporter.reportFullyDrawn.run();
            }
        }
    }
}
