// Stand-in for the ads SDK's Nf: its background executor and listener executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class Nf {
    public static Executor e = Runnable::run;
    public static Mf f = new Mf();
}
