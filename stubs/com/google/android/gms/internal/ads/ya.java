// Stand-in for the ads SDK's web view message handler ya.
package com.google.android.gms.internal.ads;

public interface ya {
}
