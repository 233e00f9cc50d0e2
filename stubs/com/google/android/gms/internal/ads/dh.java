// Stand-in for the ads SDK's ad web view dh: a Vg.
package com.google.android.gms.internal.ads;

public class dh extends Vg {
}
