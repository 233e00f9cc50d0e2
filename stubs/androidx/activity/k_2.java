// Stand-in for androidx.activity obfuscated k_2: the activity base class.
package androidx.activity;

import android.app.Activity;

public class k_2 extends Activity {
}
