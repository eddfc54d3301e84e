/*
 * Shows a full-screen prayer alert with the prayer name and time taken from the launching intent,
 * and can vibrate and play an adhan at full media volume. Saved preferences pick the vibration
 * setting and the adhan track, and the intent can turn sound off. Opening the app, closing the
 * alert, pressing back, the adhan finishing or a three-minute timer all end in dismiss_all_things,
 * which undoes what onCreate set up: vibration, player, volume, keyguard and timer. Some of these
 * paths also go through call_activity, which opens MainActivity and finishes this screen.
 */
package com.obritra.muslim.qibla.ui.Activity;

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

    private MediaPlayer mMediaPlayer;
    private AudioManager audioManager;
    private int previousVolume;
    private KeyguardManager.KeyguardLock kgl;
    private boolean isKeyguardUp;
    private Vibrator vib;
    private Timer timer;

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.e("QCP_Popus_window_Alarm","QCP_Popus_window_Alarm");
        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        isKeyguardUp = km.inKeyguardRestrictedInputMode();
        // The lock is kept in a field so that dismiss_all_things can re-enable the keyguard that
        // this step disables.
        kgl = km.newKeyguardLock("QC_Popus_window_Alarm.class");
        Log.e("isKeyguardUp", isKeyguardUp + "");
        if (isKeyguardUp) {
            try{
                kgl.disableKeyguard();
                // The flag is cleared only after a successful disable. If disabling throws, it
                // stays true and dismiss_all_things skips the wake-lock release and the keyguard
                // re-enable.
                isKeyguardUp=false;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        Log.e("isKeyguardUp", isKeyguardUp + "");
        setContentView(R.layout.qcp_popupwindow);

        AppSharedPreference appSharedPreference = AppSharedPreference.getInstance(PopusWindowAlarm.this);
        int Adhan_sound = appSharedPreference.getInt("Adhan_sound", 0);
        // Only the value 1 turns vibration on; the default of 0 leaves the device still.
        int Manage_Vibration = appSharedPreference.getInt("Manage_Vibration", 0);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Intent intent = getIntent();
        AppCompatTextView txtNamajName = findViewById(R.id.txtNamajName);
        AppCompatTextView txtNamajTime = findViewById(R.id.txtNamajTime);
        AppCompatTextView txtAppOpen = findViewById(R.id.txtAppOpen);
        AppCompatTextView txtAppClose = findViewById(R.id.txtAppClose);
        String NamajName = "";
        String NamajTime = "";
        boolean Sound_Play=true;
        try {
            NamajName = intent.getStringExtra(ConstantData.NAME);
            NamajTime = intent.getStringExtra(ConstantData.TIME);
            // If the read throws, Sound_Play keeps its default of true, so the adhan still plays.
            Sound_Play = intent.getBooleanExtra(ConstantData.Sound_Play, true);
        } catch (Exception e) {
            NamajName = "";
            NamajTime = "";
        }
        NamajName = NamajName == null ? "" : NamajName;
        NamajTime = NamajTime == null ? "" : NamajTime;

        try {
            vib = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            // Alternates off and on durations in milliseconds, starting with 0 ms off and 100 ms
            // on. Repeat index 0 loops the whole pattern until vib.cancel() runs.
            long[] pattern = {0, 100, 200, 300, 500, 1000, 1000, 1000};
            if (Manage_Vibration==1){
                vib.vibrate(pattern, 0);
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
        if (Sound_Play)
            try {

                // A player for the full adhan is made first, so an Adhan_sound value outside 0 to
                // 3 still plays it.
                mMediaPlayer = MediaPlayer.create(PopusWindowAlarm.this, R.raw.azan_full);
                if (Adhan_sound==0){
                    createPlayer(R.raw.azan_full);
                }else if (Adhan_sound==1){
                    createPlayer(R.raw.azan);
                }else if (Adhan_sound==2){
                    createPlayer(R.raw.azan_fajr);
                }else if (Adhan_sound==3){
                    createPlayer(R.raw.azan_madina);
                }
                // Fajr is checked last, so its adhan replaces whatever track the preference chose.
                if (NamajName.equalsIgnoreCase("Fajr")){
                    createPlayer(R.raw.azan_fajr);
                }
                mMediaPlayer.start();
                // When the adhan ends on its own, this restores state and opens the main screen,
                // the same as tapping open.
                mMediaPlayer.setOnCompletionListener(mp -> {
                    dismiss_all_things();
                    call_activity();
                });

                // The current media volume is saved before it is raised to the maximum, so
                // dismiss_all_things can put it back.
                previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Log.e("STREAM_MUSIC", "3");
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }

        txtNamajName.setText(NamajName);
        txtNamajTime.setText(NamajTime);

        txtAppOpen.setOnClickListener(v -> {

            dismiss_all_things();

            call_activity();

            finish();
        });
        txtAppClose.setOnClickListener(v -> {

            dismiss_all_things();

            finish();
        });
        try {
            if (timer!=null){
                timer.cancel();
            }
            // The task cancels the timer before doing its work, so it runs only once even though
            // it is scheduled to repeat.
            TimerTask timerTask=new TimerTask() {
                @Override
                public void run() {
                    if (timer!=null){
                        timer.cancel();
                    }
                    dismiss_all_things();
                    call_activity();
                }
            };
            timer=new Timer();
            // The first run comes after 3*60*1000 = 180000 ms, which is three minutes, if no other
            // path has canceled the timer first.
            timer.schedule(timerTask,3*60*1000,100);
        }catch (Exception e){
            Log.e("Exception",e+"");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss_all_things();
        finish();
    }

    /**
     * The player and volume steps have their own try blocks, so their failures don't skip the
     * keyguard and timer steps. A throw from the vibrator step does skip them. Stop happens only
     * while the player is still playing; release happens whenever a player exists.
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
                    mMediaPlayer = null;
                }
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
            try {
                if (audioManager != null)
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
            if (!isKeyguardUp) {
                ConstantData.stopWakeLock_alarm();
                kgl.reenableKeyguard();
            }

            if (timer!=null){
                timer.cancel();
            }

        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    /**
     * Opens MainActivity in a new task and finishes this screen. If that throws, the same
     * analytics event is logged with the exception text as error_reason.
     */
    private void call_activity() {
        try {
            FBAnalytics.onFirebaseEventLog(this,"open_app_from_alarm");
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Bundle eventAttributes = new Bundle();
            eventAttributes.putString("error_reason", e.toString());
            FBAnalytics.onFirebaseEventLog(this, "open_app_from_alarm", eventAttributes);
        }
    }

    /**
     * Releases any player already held before creating the new one, so only the latest track's
     * player is kept in mMediaPlayer.
     */
    private void createPlayer(int resId) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(PopusWindowAlarm.this, resId);
    }
}
