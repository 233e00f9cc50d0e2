// Stand-in for the ads SDK's listener executor Mf.
package com.google.android.gms.internal.ads;

public class Mf {
}
