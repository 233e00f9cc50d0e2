// Stand-in for the ads SDK's VersionInfoParcel.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
}
