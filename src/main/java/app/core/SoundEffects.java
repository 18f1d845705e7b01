/*
 * Fire-and-forget: each call makes its own MediaPlayer, prepares it asynchronously, starts it when
 * prepared and releases it on completion or when the path cannot be set.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/** Plays a short effect file once. */
public final class SoundEffects {
    public static void play(Context context, String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepareAsync();
        } catch (IOException e) {
            player.release();
        }
    }
}
