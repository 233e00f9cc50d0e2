// Stand-in for the ads SDK's Bm: the native asset keys whose click counts as an ad click.
package com.google.android.gms.internal.ads;

public final class Bm {
    public static Hz l0 = new Hz(new Object[] {"headline", "body", "call_to_action"}, 3);
}
