// Stand-in for the ads SDK's ad event listener Mj.
package com.google.android.gms.internal.ads;

public interface Mj {
}
