package B4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.emoji2.text.g_2;
import androidx.emoji2.text.q_2;

import app.fonts.FontEntry;

public final class y6_2 {
    /** The emoji font config of the system font provider, or null when the device has none. */
    public static g_2 a(Context context) {
        for (ResolveInfo info : context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Uri font = Uri.parse("content://" + provider.authority + "/emoji");
                return new g_2(new q_2(context, ctx -> new FontEntry(font, 0)));
            }
        }
        return null;
    }
}
