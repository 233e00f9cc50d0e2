// Stand-in for the ads media player's selection parameters eM: an opaque value.
package com.google.android.gms.internal.ads;

public class eM {
}
