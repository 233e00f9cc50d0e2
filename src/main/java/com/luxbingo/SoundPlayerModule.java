package com.luxbingo;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/** The app's React Native sound module: plays a sound bundled as a raw resource, by name. */
public class SoundPlayerModule {
    public final Context context;
    // The sound playing now; a new sound replaces it.
    public MediaPlayer player;

    public SoundPlayerModule(Context context) {
        this.context = context;
    }

    public static void playSound(SoundPlayerModule module, String name) throws IOException {
        if (module.player != null) {
            module.player.release();
        }
        MediaPlayer player = new MediaPlayer();
        module.player = player;
        player.setDataSource(module.context, Uri.parse("android.resource://" + module.context.getPackageName() + "/raw/" + name));
        player.setOnCompletionListener(MediaPlayer::release);
        player.prepare();
        player.start();
    }
}
