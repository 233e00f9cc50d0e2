// Stand-in for androidx.activity.result obfuscated a_2: a result code and its data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int X;
    public final Intent Y;

    public a_2(int resultCode, Intent data) {
        X = resultCode;
        Y = data;
    }
}
