// Stand-in for Play services' obfuscated q_2: a telemetry payload (api, event codes).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class q_2 implements Parcelable {
    public final int a;
    public final int[] b;

    public q_2(int a, int[] b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeIntArray(b);
    }
}
