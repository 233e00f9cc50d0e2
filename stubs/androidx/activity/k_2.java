// Stand-in for androidx.activity obfuscated k_2: ComponentActivity.
package androidx.activity;

import android.app.Activity;

public class k_2 extends Activity {
}
