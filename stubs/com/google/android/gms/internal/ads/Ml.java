// Stand-in for the ads SDK's ad overlay Ml.
package com.google.android.gms.internal.ads;

public interface Ml {
}
