/*
 * Holds one static MediaPlayer: each play releases the last one first, so two plays never overlap.
 * prepare() blocks the caller until the file is ready; a failure is only printed, and
 * stopPlayMusic still releases that player.
 */
package com.lanvezo.xjcbuguvoice.Util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one music file at a time.
 */
public class ClickUtils {
    private static MediaPlayer mMediaPlayer;

    public static void playMusic(Context context, String path) {
        stopPlayMusic();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
