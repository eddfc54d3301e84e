/*
 * Shows one kalma passed in through the intent extras and plays its audio clip from the app's raw
 * resources. onCreate copies the extras into fields and fills the header and the three text views.
 * The header's option icon is a play/stop toggle handled by play_sound, which keeps one
 * MediaPlayer and uses the start flag to tell a paused clip from a finished or new one. onStop and
 * onBackPressed pause and reset a playing clip, and onDestroy releases the player.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.KalmaDetailActivityBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

public class KalmaDetailActivity extends BaseActivityMain implements View.OnClickListener {

    private KalmaDetailActivityBinding binding;
    private String kalma_title, kalma_ar, kalma_en, kalma_meaning;
    private int kalma_id;
    private MediaPlayer mediaPlayer;
    /**
     * True only while the clip is paused by the option icon, so the next tap resumes it instead of
     * rebuilding the player; the completion listener clears it.
     */
    private boolean start = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KalmaDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FBAnalytics.onFirebaseEventLog(KalmaDetailActivity.this, "kalma_details_page_visit");

        AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false);

        binding.llHeaderSixkalimadetails.imgBackArrow.setOnClickListener(this);
        binding.llHeaderSixkalimadetails.imgOption.setOnClickListener(this);
        // The option icon starts as play and is switched between play and stop by play_sound and
        // the completion listener.
        binding.llHeaderSixkalimadetails.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.play);

        // Read the kalma passed in the intent extras
        Bundle extras = getIntent().getExtras();
        // Without extras the text fields stay null and kalma_id stays 0, so the audio name built
        // in play_sound becomes kalma_0.
        if (extras != null) {
            kalma_title = extras.getString("kalma_title");
            kalma_ar = extras.getString("kalma_ar");
            kalma_en = extras.getString("kalma_en");
            kalma_meaning = extras.getString("kalma_meaning");
            kalma_id = extras.getInt("kalma_id");
        }

        // The header keeps its layout title unless a title was passed.
        if (kalma_title != null)
            binding.llHeaderSixkalimadetails.txtHeaderTitle.setText(kalma_title);

        try {
            binding.txtKalmaAr.setText(kalma_ar);
            binding.txtKalmaEn.setText(kalma_en);
            binding.txtKalmaMeaning.setText(kalma_meaning);

        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            // After reset the player is idle, so the next tap takes the release-and-recreate
            // branch in play_sound rather than resuming.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    private void play_sound() {
        try {
            if (!start) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.play);
                        start = true;
                    } else {
                        // Frees the old player's native resources before the field is pointed at a
                        // new one.
                        mediaPlayer.release();
                        String s1 = "kalma_" + kalma_id;
                        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + s1);

                        mediaPlayer = MediaPlayer.create(getApplicationContext(), uri);
                        mediaPlayer.start();
                        binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.stop);
                    }
                } else {
                    String s1 = "kalma_" + kalma_id;
                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + s1);

                    mediaPlayer = MediaPlayer.create(getApplicationContext(), uri);
                    mediaPlayer.start();
                    binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.stop);
                }
            } else {
                mediaPlayer.start();
                binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.stop);
                start = false;
            }

            // Registered again on every tap; when the clip ends the icon returns to play and start
            // is cleared, so the next tap rebuilds the player.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                binding.llHeaderSixkalimadetails.imgOption.setImageResource(R.mipmap.play);
                start = false;
            });

        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
            // Releasing and nulling here ends the player's life with the activity; nothing uses it
            // afterwards.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }

        // Kept in its own try so a failure while releasing the player doesn't skip stopping the
        // wake lock.
        try {
            ConstantData.stopWakeLock_alarm();
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.llHeaderSixkalimadetails.imgBackArrow.getId()) {
            finish();
        } else if (view.getId() == binding.llHeaderSixkalimadetails.imgOption.getId()) {
            play_sound();
        }
    }
}
