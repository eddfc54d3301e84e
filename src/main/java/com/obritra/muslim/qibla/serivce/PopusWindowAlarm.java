/*
 * Full-screen prayer-time alarm activity. onCreate unlocks the keyguard and shows the prayer name
 * and time from the launching intent. It starts vibration and adhan playback according to saved
 * preferences and schedules a three-minute auto-dismiss. Every exit path (playback completion,
 * either button, back, or the timer) goes through dismiss_all_things, which stops vibration and
 * audio, restores the music volume, re-enables the keyguard and cancels the timer. The stop
 * button, playback completion and the timer also open MainActivity through call_activity; the
 * snooze button and back only finish.
 */
package com.obritra.muslim.qibla.serivce;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.Timer;
import java.util.TimerTask;

public class PopusWindowAlarm extends BaseActivityMain {
    /**
     * Stays true only when the lock screen was showing at launch and disabling it threw;
     * dismiss_all_things releases the wake lock and re-enables the keyguard only while this is
     * false.
     */
    private boolean isKeyguardUp;
    private MediaPlayer mMediaPlayer;
    private AudioManager audioManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    private int previousVolume;
    private Vibrator vib;
    /**
     * Holds the auto-dismiss task; the task itself and dismiss_all_things both cancel it.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("QCP_Popus_window_Alarm", "QCP_Popus_window_Alarm");
        KeyguardManager manager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // When the lock screen is showing, the keyguard is disabled so the alarm is usable, and
        // the flag is cleared only if that call returns normally.
        isKeyguardUp = manager.inKeyguardRestrictedInputMode();
        keyguardLock = manager.newKeyguardLock("QC_Popus_window_Alarm.class");
        Log.e("isKeyguardUp", "" + isKeyguardUp);
        if (isKeyguardUp) {
            try {
                keyguardLock.disableKeyguard();
                isKeyguardUp = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("isKeyguardUp", "" + isKeyguardUp);
        setContentView(R.layout.qcp_popupwindow);
        final AppSharedPreference QCP_sharedPre = AppSharedPreference.getInstance(this);
        // Adhan_sound picks the track (0 to 3, see below); vibration runs only when
        // Manage_Vibration is 1. Both default to 0.
        int Adhan_sound = QCP_sharedPre.getInt("Adhan_sound", 0);
        int Manage_Vibration = QCP_sharedPre.getInt("Manage_Vibration", 0);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        Intent intent = getIntent();
        AppCompatTextView txtNamajName = findViewById(R.id.txtNamajName);
        AppCompatTextView txtNamaj = findViewById(R.id.txtNamajTime);
        AppCompatTextView txtStop = findViewById(R.id.txtAppOpen);
        AppCompatTextView txtSnoz = findViewById(R.id.txtAppClose);

        String namajName = "";
        String namazTime = "";
        // Defaults to true, so the adhan plays unless the launching intent explicitly passes
        // false.
        boolean Sound_Play = true;
        try {
            namajName = intent.getStringExtra(ConstantData.NAME);
            namazTime = intent.getStringExtra(ConstantData.TIME);
            Sound_Play = intent.getBooleanExtra(ConstantData.Sound_Play, true);
        } catch (Exception ignored) {
            namajName = "";
            namazTime = "";
        }

        // Missing extras come back as null; turning them into empty strings keeps the
        // equalsIgnoreCase check and the setText calls below from throwing.
        if (namajName == null)
            namajName = "";

        if (namazTime == null)
            namazTime = "";

        try {
            vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Repeat index 0 makes vibrate loop the whole off/on timing pattern in milliseconds
            // until vib.cancel in dismiss_all_things.
            long[] pattern = {0, 100, 200, 300, 500, 1000, 1000, 1000};
            if (Manage_Vibration == 1) {
                vib.vibrate(pattern, 0);
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
        // The music stream's current volume, restored on dismissal.
        previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.e("midVolume", "" + previousVolume);

        if (Sound_Play) {
            try {
                // The full adhan is created first, so an Adhan_sound outside 0 to 3 still plays
                // it. When a listed value picks another track, createPlayer releases this first
                // player.
                mMediaPlayer = MediaPlayer.create(PopusWindowAlarm.this, R.raw.azan_full);
                if (Adhan_sound == 0) {
                    mMediaPlayer = createPlayer(R.raw.azan_full);
                } else if (Adhan_sound == 1) {
                    mMediaPlayer = createPlayer(R.raw.azan);
                } else if (Adhan_sound == 2) {
                    mMediaPlayer = createPlayer(R.raw.azan_fajr);
                } else if (Adhan_sound == 3) {
                    mMediaPlayer = createPlayer(R.raw.azan_madina);
                }

                // Fajr overrides the preference. For example, Adhan_sound 3 with the name "fajr"
                // still ends up with azan_fajr, and the madina player is released.
                if (namajName.equalsIgnoreCase("Fajr"))
                    mMediaPlayer = createPlayer(R.raw.azan_fajr);

                mMediaPlayer.start();
                // When the track ends on its own, the alarm is handled like the stop button:
                // everything is dismissed and the main screen opens.
                mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    dismiss_all_things();
                    call_activity();
                });
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Music volume is raised to maximum while the adhan plays and lowered to previousVolume
                // in dismiss_all_things.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Log.e("STREAM_MUSIC", AudioManager.STREAM_MUSIC + "");

            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
        }
        txtNamajName.setText(namajName);
        txtNamaj.setText(namazTime);

        // Stop dismisses, opens the main screen and finishes; the snooze button below only
        // dismisses and finishes.
        txtStop.setOnClickListener(view -> {
            dismiss_all_things();
            call_activity();
            PopusWindowAlarm.this.finish();
        });
        txtSnoz.setOnClickListener(view -> {
            dismiss_all_things();
            PopusWindowAlarm.this.finish();
        });

        try {
            // Any earlier timer is cancelled before a new one replaces the field.
            if (null != timer) {
                timer.cancel();
            }
            // Auto-dismiss the alarm after three minutes
            TimerTask autoDismissTask = new TimerTask() {
                @Override
                public void run() {
                    if (null != timer) {
                        timer.cancel();
                    }
                    dismiss_all_things();
                    call_activity();
                }
            };
            timer = new Timer();
            // The first run comes 3 * 60 * 1000 = 180000 ms after scheduling. The task cancels the
            // timer as its first step, so the 100 ms period does not lead to repeated runs.
            timer.schedule(autoDismissTask, 3 * 60 * 1000, 100);
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; dismissal still runs afterwards so audio, vibration and
        // volume are reset.
        super.onBackPressed();
        dismiss_all_things();
        PopusWindowAlarm.this.finish();
    }

    /**
     * The player and volume steps have their own try blocks, so a failure in one does not skip the
     * other. An exception in the vibration, keyguard or timer steps is caught by the outer block
     * and skips every step after it.
     */
    private void dismiss_all_things() {
        try {
            if (vib.hasVibrator()) {
                vib.cancel();
            }

            try {
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    mMediaPlayer.release();
                    // Nulling the field lets a second call, for example completion followed by a
                    // button press, skip the player block.
                    mMediaPlayer = null;
                }
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
            try {
                if (audioManager != null) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
                }
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
            if (!isKeyguardUp) {
                // Stops the alarm wake lock kept by ConstantData and restores the lock screen that
                // onCreate disabled.
                ConstantData.stopWakeLock_alarm();
                keyguardLock.reenableKeyguard();
            }
            if (null != timer) {
                timer.cancel();
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    /**
     * Releases the current player before creating the next one; the caller must assign the result
     * back to mMediaPlayer, or the field keeps pointing at a released player.
     */
    private MediaPlayer createPlayer(int resId) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        return MediaPlayer.create(PopusWindowAlarm.this, resId);
    }

    /**
     * Logs an analytics event, starts MainActivity in a new task and finishes this activity. If
     * any step throws, the exception text is logged under the same event name with an error_reason
     * parameter.
     */
    private void call_activity() {
        try {
            FBAnalytics.onFirebaseEventLog(this, "open_app_from_alarm");

            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            PopusWindowAlarm.this.finish();
        } catch (Exception e1) {
            Bundle params = new Bundle();
            params.putString("error_reason", e1.toString());
            FBAnalytics.onFirebaseEventLog(this, "open_app_from_alarm", params);
        }
    }

}
