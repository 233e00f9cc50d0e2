// Stand-in for the ads SDK's RA: the future already done with null.
package com.google.android.gms.internal.ads;

import app.future.CancelableFuture;
import app.futures.ImmediateResult;

public final class RA {
    public static final CancelableFuture Y = ImmediateResult.NULL;
}
