// Stand-in for the ads SDK's task runner tj: its executor, and whether it was released.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class tj {
    public final Executor a;
    public boolean released;

    public tj(Executor a) { this.a = a; }
}
