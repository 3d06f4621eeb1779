/*
 * Plays a short sound and vibrates for 200 ms on each call. The sound plays only in normal ringer
 * mode, the vibration regardless of it. The MediaPlayer is created on first use, reused afterwards
 * and freed by close.
 */
package com.mireno.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.mireno.activity.R;

/**
 * The beep and short vibration after a code is read; the beep only in normal ringer mode.
 */
public class BeepManager {

    private final Activity mActivity;
    private MediaPlayer mMediaPlayer;

    public BeepManager(Activity activity) {
        mActivity = activity;
        // Makes the volume keys change the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (mMediaPlayer == null) {
                // create returns null when the sound cannot be prepared; the check below then
                // skips the sound but the call still vibrates.
                mMediaPlayer = MediaPlayer.create(mActivity, R.raw.beep);
            }
            if (mMediaPlayer != null) {
                // Rewinds so every call plays the sound from its start.
                mMediaPlayer.seekTo(0);
                mMediaPlayer.start();
            }
        }
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200L);
        }
    }

    public synchronized void close() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
