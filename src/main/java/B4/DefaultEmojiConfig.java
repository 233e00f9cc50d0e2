/*
 * Finds a system-installed content provider that answers the emoji-font intent and builds a config
 * whose loader queries that provider for the font. create only locates the provider. The query in
 * fetch runs only when the lambda passed to q_2 is invoked.
 */
package B4;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract.Columns;

import androidx.emoji2.text.g_2;
import androidx.emoji2.text.q_2;

import app.fonts.FontEntry;

public final class DefaultEmojiConfig {
    /** The emoji font config of the system font provider, or null when the device has none. */
    public static g_2 create(Context context) {
        for (ResolveInfo info : context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            // Providers without FLAG_SYSTEM are skipped, and the first system provider in query
            // order wins. If none is found, create returns null.
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Uri uri = new Uri.Builder().scheme("content").authority(provider.authority).build();
                return new g_2(new q_2(context, ctx -> fetch(ctx, uri)));
            }
        }
        return null;
    }

    /** Asks the font provider for the emoji font, as the platform's font-provider query does. */
    static FontEntry fetch(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {Columns._ID, Columns.FILE_ID, Columns.RESULT_CODE},
                "query = ?", new String[] {"emojicompat-emoji-font"}, null)) {
            // With no cursor or no first row, the result is a null uri with the not-found code.
            // Only the first row is ever read.
            if (cursor == null || !cursor.moveToFirst()) {
                return new FontEntry(null, Columns.RESULT_CODE_FONT_NOT_FOUND);
            }
            int file = cursor.getColumnIndex(Columns.FILE_ID);
            int code = cursor.getColumnIndex(Columns.RESULT_CODE);
            Uri font = file == -1
                    ? ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(Columns._ID)))
                    : ContentUris.withAppendedId(uri.buildUpon().appendPath("file").build(), cursor.getLong(file));
            // A missing RESULT_CODE column is read as success.
            return new FontEntry(font, code == -1 ? Columns.RESULT_CODE_OK : cursor.getInt(code));
        }
    }
}
