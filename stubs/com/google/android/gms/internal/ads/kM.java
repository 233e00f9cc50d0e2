// Stand-in for the ads media player's track selector kM: host of the track infos and spatializer listener.
package com.google.android.gms.internal.ads;

public class kM {
    public int X;
}
