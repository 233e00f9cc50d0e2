// Stand-in for the ads SDK's splash info Eq.
package com.google.android.gms.internal.ads;

public class Eq {
}
