/*
 * Shows one kalma's title, Arabic text, English text and meaning from intent extras, shows a
 * native ad unless ads were removed, and plays the kalma's bundled audio from the header option
 * button. play_sound drives a single MediaPlayer between playing, user-paused and finished. The
 * start flag marks a user pause, so the next tap resumes instead of restarting, and the header
 * icon switches between play and stop to match. onStop and onBackPressed pause and reset a player
 * that is playing, while onDestroy also releases it and stops a wake lock through
 * QCP_Constant_Data.
 */
package com.obritra.muslim.qibla.Activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obritra.muslim.qibla.Coustom_Componant.QCP_Constant_Data;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.KalmaDetailActivityBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

public class Kalma_Detail_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null until the first tap on the option button; set back to null after release in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private String kalma_title, kalma_ar, kalma_en, kalma_meaning;
    private int kalma_id;
    /**
     * start is true only between a user pause and the next tap, which then resumes playback; the
     * completion listener and a resume both put it back to false.
     */
    private boolean start = false, Ad_Remove_Flag = false;
    private QCP_SharedPreference qcp_sharedPreference;
    private int devicesize_flag, theme_color_selected = 0;
    private KalmaDetailActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KalmaDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        // Ad_Remove_Count true means ads were removed, and the ad block below is skipped.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        devicesize_flag = QCP_Constant_Data.isTablet(this);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        binding.llHeaderSixkalimadetails.imgBackArrow.setOnClickListener(this);
        binding.llHeaderSixkalimadetails.imgOption.setOnClickListener(this);
        binding.llHeaderSixkalimadetails.imgOption.setVisibility(View.VISIBLE);
        // The option button starts as a play icon; play_sound swaps it to stop while audio runs.
        binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.play);
        if (!Ad_Remove_Flag) {
            try {
                ViewUtils.nativeAd_FullView_GREEDY_GAME(this, this, binding.mediumRectangleViewHome);
            } catch (Exception ex) {
                Log.e("Home NativeAd Exception", "" + ex.toString());
            }
        }
        //get intent...
        Bundle bundle_get = getIntent().getExtras();
        if (bundle_get != null) {
            kalma_title = bundle_get.getString("kalma_title");
            kalma_ar = bundle_get.getString("kalma_ar");
            kalma_en = bundle_get.getString("kalma_en");
            kalma_meaning = bundle_get.getString("kalma_meaning");
            // getInt returns 0 when the key is missing, so kalma_id then selects the raw resource
            // kalma_0.
            kalma_id = bundle_get.getInt("kalma_id");
        }
        // With no title extra the header keeps the text from the layout.
        if (kalma_title != null) {
            binding.llHeaderSixkalimadetails.txtHeaderTitle.setText(kalma_title);
        }
        try {
            binding.txtKalmaAr.setText(kalma_ar);
            binding.txtKalmaEn.setText(kalma_en);
            binding.txtKalmaMeaning.setText(kalma_meaning);
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Only a player that is playing is paused and reset; a user-paused player is left in
            // its paused state.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
        } catch (Exception ex) {

        }
    }

    //play _stop..
    private void play_sound() {
        try {
            // Branches: start true resumes a paused player; otherwise a playing player is paused,
            // and a stopped or finished player, or none at all, is created fresh from the raw
            // resource and started.
            if (start == false) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.play);
                        // Marks the user pause so the next tap takes the resume branch at the
                        // bottom instead of recreating the player.
                        start = true;
                    } else {
                        String sound_name = "kalma_" + kalma_id;
                        Uri uri_sound = Uri.parse("android.resource://" + this.getPackageName() + "/raw/" + sound_name);
                        // The finished player is released before a new one replaces it, so only
                        // one native player is held at a time.
                        mediaPlayer.release();
                        // MediaPlayer.create returns null when the resource cannot be opened; the
                        // following start then throws into the empty catch and nothing plays.
                        this.mediaPlayer = MediaPlayer.create(this.getApplicationContext(), uri_sound);
                        mediaPlayer.start();
                        binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.stop);
                    }
                } else {
                    String sound_name = "kalma_" + kalma_id;
                    Uri uri_sound = Uri.parse("android.resource://" + this.getPackageName() + "/raw/" + sound_name);
                    this.mediaPlayer = MediaPlayer.create(this.getApplicationContext(), uri_sound);
                    mediaPlayer.start();
                    binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.stop);
                }
            } else {
                // Resumes from the position where the user paused, since the player was not reset.
                mediaPlayer.start();
                binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.stop);
                start = false;
            }
            // Set again on every tap. On completion it restores the play icon and clears start, so
            // the next tap finds a player that is not playing and recreates it from the beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.play);
                    start = false;
                }
            });

        } catch (Exception ex) {

        }
    }


    //onBackPressed..
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Same stop as onStop, for leaving through the back key while audio is playing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //pause media player..
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
            // Releases the player whether or not it was playing, so a paused or finished player is
            // also freed.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ex) {

        }
        //stop wakeLock..
        try {
            // Any failure here is swallowed, so closing the screen never fails because of the wake
            // lock.
            QCP_Constant_Data.stopWakeLock_alarm();
        } catch (Exception ex) {

        }
    }


    //onClick Events...
    @Override
    public void onClick(View v) {
        // The back arrow finishes directly, so the onBackPressed stop is not run; onStop and
        // onDestroy still stop and release the player.
        if (v.getId() == binding.llHeaderSixkalimadetails.imgBackArrow.getId()) {
            finish();
        } else if (v.getId() == binding.llHeaderSixkalimadetails.imgOption.getId()) {
            play_sound();
        }
    }

}
