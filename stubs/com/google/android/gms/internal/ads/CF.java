// Stand-in for the ads SDK's HTTP stack CF.
package com.google.android.gms.internal.ads;

public interface CF {
}
