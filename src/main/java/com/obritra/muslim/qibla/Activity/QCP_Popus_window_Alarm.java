package com.obritra.muslim.qibla.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.R;

import java.util.Timer;
import java.util.TimerTask;

public class QCP_Popus_window_Alarm extends Activity {

    private String name = "", time = "";
    /**
     * Defaults to true, so the adhan plays unless the intent passes false.
     */
    private boolean sound_play_flag = true;
    private MediaPlayer mMediaPlayer;
    private Vibrator vib;
    /**
     * Ends up false when the keyguard was not showing or was disabled here. dismiss_all_things
     * re-enables the keyguard only in that case.
     */
    private boolean isKeyguardUp;
    private KeyguardManager.KeyguardLock kgl;
    private AudioManager audioManager;
    private int previousVolume;
    private Intent intentData;
    private Timer timer;
    private TimerTask timerTask;
    private QCP_SharedPreference qcp_sharedPreference;
    private int adhan_sound = 0;
    private int Manage_Vibration = 0;//0 mean off & 1 mean on


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("QCP_Popus_window_Alarm", "QCP_Popus_window_Alarm");

        KeyguardManager km = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        isKeyguardUp = km.inKeyguardRestrictedInputMode();
        kgl = km.newKeyguardLock("QC_Popus_window_Alarm.class");
        Log.e("isKeyguardUp", "" + isKeyguardUp);
        if (isKeyguardUp) {
            try {
                kgl.disableKeyguard();
                // A successful disable clears the flag, so the matching re-enable happens later in
                // dismiss_all_things.
                isKeyguardUp = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("isKeyguardUp", "" + isKeyguardUp);
        setContentView(R.layout.qcp_popupwindow);
        qcp_sharedPreference = QCP_SharedPreference.getInstance(QCP_Popus_window_Alarm.this);
        adhan_sound = qcp_sharedPreference.getInt("Adhan_sound", 0);
        Manage_Vibration = qcp_sharedPreference.getInt("Manage_Vibration", 0);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        intentData = getIntent();
        // Extras that are absent come back as null, and they are replaced with "" below so the
        // dialog message never contains "null".
        try {
            name = intentData.getStringExtra(ConstantData.NAME);
            time = intentData.getStringExtra(ConstantData.TIME);
            sound_play_flag = intentData.getBooleanExtra(ConstantData.Sound_Play, true);
        } catch (Exception e) {
            name = "";
            time = "";
            sound_play_flag = true;
        }

        if (name == null) {
            name = "";
        }

        if (time == null) {
            time = "";
        }

        try {
            vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
            // Durations are in milliseconds and alternate off/on, starting with a 0 ms wait. One
            // pass is 0+100+200+300+500+1000+1000+1000 = 4100 ms. Repeat index 0 loops the whole
            // pattern until vib.cancel() runs in dismiss_all_things.
            long pattern[] = {0, 100, 200, 300, 500, 1000, 1000, 1000};
            if (Manage_Vibration == 1) {
                vib.vibrate(pattern, 0);
            }

        } catch (Exception e) {
        }

        try {

            if (sound_play_flag == true) {
                mMediaPlayer = MediaPlayer.create(this, R.raw.azan_full);
                // Preference values map as follows: 0 is full adhan, 1 is azan, 2 is Fajr adhan
                // and 3 is Madina adhan. Any other value keeps the player created just above.
                // replacePlayer releases the current player each time, so only one player is held.
                if (adhan_sound == 0)
                {
                    mMediaPlayer = replacePlayer(R.raw.azan_full);
                } else if (adhan_sound == 1)
                {
                    mMediaPlayer = replacePlayer(R.raw.azan);
                } else if (adhan_sound == 2)
                {
                    mMediaPlayer = replacePlayer(R.raw.azan_fajr);
                } else if (adhan_sound == 3)
                {
                    mMediaPlayer = replacePlayer(R.raw.azan_madina);
                }

                // A prayer named "Fajr", in any letter case, always gets the Fajr adhan, whatever
                // the preference says.
                if (name.equalsIgnoreCase("Fajr")) {
                    mMediaPlayer = replacePlayer(R.raw.azan_fajr);
                }
                mMediaPlayer.start();
                // Natural end of playback runs the same cleanup and opens MainActivity.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        dismiss_all_things();
                        call_activity();
                    }
                });

                // previousVolume holds the stream's current volume. The music stream is raised to its
                // maximum for the adhan.
                previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The flags value 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Log.e("STREAM_MUSIC", "3");
                } else {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Log.e("STREAM_MUSIC", "3");
                }

            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon_launcher);
        builder.setTitle(getString(R.string.app_name));

        // For a name of "Maghrib" and a time of "18:45", the message is the Its_time_for string
        // followed by " Maghrib: 18:45".
        builder.setMessage(getResources().getString(R.string.Its_time_for) + " " + name + ": " + time);
        builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                dismiss_all_things();
                call_activity();
                finish();
            }

        });
        // Non-cancelable, so tapping outside does not close the dialog; only the two buttons do.
        builder.setCancelable(false).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel stops the alert but does not open MainActivity, unlike OK.
                dismiss_all_things();
                finish();

            }
        });

        final AlertDialog alert = builder.create();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(alert.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        alert.show();

        try {
            if (timer != null) {
                timer.cancel();
            }
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (timer != null) {
                        timer.cancel();
                    }
                    dismiss_all_things();
                    call_activity();
                }
            };

            // Auto-dismiss after three minutes
            timer = new Timer();
            // The first run comes 180000 ms after scheduling, with a 100 ms period after that. run
            // cancels the timer before anything else, so it normally fires once. It runs on the
            // Timer's background thread, not the main thread.
            timer.schedule(timerTask, 180000, 100);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }


    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity, and the cleanup runs after it.
        super.onBackPressed();
        dismiss_all_things();
        finish();
    }

    private void dismiss_all_things() {
        // Any exception that reaches this outer catch skips the steps after it. For example, a
        // failure at the vibrator check skips the player, volume, keyguard and timer steps.
        try {
            if (vib.hasVibrator()) {
                vib.cancel();
            }

            try {
                // The player is stopped if playing, then released. It is nulled afterwards so a
                // later call skips this block.
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            } catch (Exception e) {
            }
            try {
                if (audioManager != null) {
                    // Puts back the music volume saved just before the adhan raised it.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
                }
            } catch (Exception e) {
            }

            // Releases the alarm wake lock held by ConstantData and undoes the keyguard disable
            // done in onCreate.
            if (!isKeyguardUp) {
                ConstantData.stopWakeLock_alarm();
                kgl.reenableKeyguard();
            }

            // Cancelling here stops a pending three-minute auto-dismiss from firing after the user
            // has already closed the alert.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Releases the current player before creating a new one, and the caller stores the result in
     * mMediaPlayer. If MediaPlayer.create returns null, the later start() throws inside onCreate's
     * try, and no sound plays.
     */
    private MediaPlayer replacePlayer(int resId) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        return MediaPlayer.create(this, resId);
    }

    private void call_activity() {
        try {
            Intent intent = new Intent(QCP_Popus_window_Alarm.this, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start work when this is called from the timer thread
            // or a listener. The alarm screen then finishes itself.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }

}
