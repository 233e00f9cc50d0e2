// Stand-in for Play services' obfuscated ad view payload df.
package com.google.android.gms.internal.ads;

public class df {
}
