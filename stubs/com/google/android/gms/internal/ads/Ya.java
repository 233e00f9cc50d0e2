// Stand-in for the ads SDK's service interface Ya.
package com.google.android.gms.internal.ads;

public class Ya {
}
