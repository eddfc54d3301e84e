/*
 * Shows one saved tasbeeh's count as four digit views and lets the user raise, lower or reset it.
 * Each raise can play a short sound and vibrate, as set by two toggles kept in shared preferences.
 * Every change to the count is written at once to the tasbeeh_table row whose create_timestamp
 * came in the intent extras. The edit button sends the same set of extras to TasbeehEditActivity
 * and closes this screen, so the two screens pass one record back and forth through those keys.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.TasbeehCounterBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.Calendar;

public class TasbeehCounterActivity extends BaseActivityMain implements View.OnClickListener {

    private TasbeehCounterBinding binding;
    /**
     * Starts at 1, but the "counter" extra replaces it whenever extras are present.
     */
    private int tasbeeh_counter = 1;
    private String create_timestamp, update_timestamp, str_title;
    private int tasbeeh_target, tasbeeh_type_id;
    MediaPlayer mMediaPlayer;
    private int isSoundOff = 0, isVibrationOff = 0;
    private AppSharedPreference qcp_sharedPreference;
    /**
     * Read once in onCreate; save_counter_data stamps the time of the tap instead.
     */
    private Calendar calendar;
    /**
     * True from the start of a tap sound until its completion listener releases the player. While
     * it is true, further taps skip the sound, so at most one MediaPlayer is created at a time.
     */
    boolean isPlaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TasbeehCounterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        calendar = Calendar.getInstance();
        FBAnalytics.onFirebaseEventLog(this, "tasbih_counter_page_visit");

        // The adapter is shared through ConstantData and opened here on first need, so
        // save_counter_data always finds an open adapter even when this screen is the first to
        // touch the database.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(this);
            ConstantData.dbAdapter.open();
        }

        // Keys missing from the extras come back as null strings and 0 ints. With no extras at
        // all, the counter stays 1, the target is 0 and the title is null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            create_timestamp = bundle.getString("create_timestamp");
            update_timestamp = bundle.getString("last_update_timestamp");
            str_title = bundle.getString("title");
            tasbeeh_target = bundle.getInt("target");
            tasbeeh_counter = bundle.getInt("counter");
            tasbeeh_type_id = bundle.getInt("type_id");
        }

        qcp_sharedPreference = AppSharedPreference.getInstance(this);
        boolean isAdsRemove = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        // For both flags 0 means on and 1 means off, matching the icons chosen below.
        isSoundOff = qcp_sharedPreference.getInt("KEY_TasbihS_sound", 0);
        isVibrationOff = qcp_sharedPreference.getInt("KEY_TasbihS_vibrate", 0);

        if (isSoundOff == 0) {
            binding.imgSound.setImageResource(R.mipmap.sound_on);
        } else {
            binding.imgSound.setImageResource(R.mipmap.sound_off);
        }

        if (isVibrationOff == 0) {
            binding.imgVibrate.setImageResource(R.mipmap.vibration);
        } else {
            binding.imgVibrate.setImageResource(R.mipmap.vibration_off);
        }

        binding.llHeaderTasbihCounter.txtHeaderTitle.setText(getString(R.string.title_drawer_Tasbih));
        binding.llHeaderTasbihCounter.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderTasbihCounter.imgOption.setImageResource(R.mipmap.edit);
        binding.llHeaderTasbihCounter.imgBackArrow.setOnClickListener(this);
        binding.llHeaderTasbihCounter.imgOption.setOnClickListener(this);
        binding.llSound.setOnClickListener(this);
        binding.llVibrate.setOnClickListener(this);

        binding.llAddCounter.setOnClickListener(this);
        binding.ivReset.setOnClickListener(this);
        binding.llMinusCounter.setOnClickListener(this);
        binding.txtTitle.setText(str_title);
        binding.txtTarget.setText(String.valueOf(tasbeeh_target));
        // This default label stays for any type id outside 1 to 5.
        String str_type = getString(R.string.Allah_name);
        final LinearLayout adContainerView = findViewById(R.id.ad_view_container);

        // The banner loads only while the ad-remove preference is false. Otherwise the container
        // keeps its layout visibility.
        if (!isAdsRemove) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView, "high");
            adContainerView.setVisibility(View.VISIBLE);
        }

        if (tasbeeh_type_id == 1) {
            str_type = getString(R.string.Allah_name);
            binding.imgTasbeehType.setImageResource(R.mipmap.allah_name);
        } else if (tasbeeh_type_id == 2) {
            str_type = getString(R.string.Kalima);
            binding.imgTasbeehType.setImageResource(R.mipmap.kalima);
        } else if (tasbeeh_type_id == 3) {
            str_type = getString(R.string.Verse_Surah);
            binding.imgTasbeehType.setImageResource(R.mipmap.verse);
        } else if (tasbeeh_type_id == 4) {
            str_type = getString(R.string.Durood);
            binding.imgTasbeehType.setImageResource(R.mipmap.durood);
        } else if (tasbeeh_type_id == 5) {
            str_type = getString(R.string.General);
            binding.imgTasbeehType.setImageResource(R.mipmap.general);
        }
        binding.txtType.setText(str_type);


        // With a target of 0 the badge shows for any non-negative count. display_tasbehh_counter
        // repeats this check on every redraw.
        if (tasbeeh_counter >= tasbeeh_target) {
            binding.imgTargetCompleted.setVisibility(View.VISIBLE);
        } else {
            binding.imgTargetCompleted.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the digits on every resume, including the first, which is where the count first
        // becomes visible.
        display_tasbehh_counter(tasbeeh_counter);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add_counter) {

            try {
                // The sound plays only when enabled and no earlier tap sound is still running. A
                // tap during playback still counts and vibrates, but stays silent.
                if (isSoundOff == 0 && !isPlaying) {
                    mMediaPlayer = MediaPlayer.create(TasbeehCounterActivity.this, R.raw.tasbih_sound2);
                    // Define that the music will be stream data through the device speaker
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mMediaPlayer.start();
                    isPlaying = true;

                    // Releases the player when the clip ends and clears the flag, so the next tap
                    // can create a new player.
                    mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        try {
                            mediaPlayer.release();
                            isPlaying = false;
                            mMediaPlayer = null;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                }
                // A 100 ms pulse uses VibrationEffect on API 26 and above, and the older
                // vibrate(long) call below that.
                if (isVibrationOff == 0) {
                    Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrate for 100 milliseconds
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v1.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v1.vibrate(100);
                    }
                }
            } catch (Exception e) {
                AppLog.e("Exception_tasbihSound:" + e);
            }

            // The count increases outside the try block, so it still advances if the sound or
            // vibration fails. Reaching tasbeeh_counter_max wraps it to 0; were the max 10000, for
            // example, 9999 would become 10000 and then be set to 0.
            tasbeeh_counter = tasbeeh_counter + 1;
            if (tasbeeh_counter >= ConstantData.tasbeeh_counter_max) {
                tasbeeh_counter = 0;
            }
            display_tasbehh_counter(tasbeeh_counter);
            // Saves after the redraw so the database matches what is shown, then raises the shared
            // "Is_updated" flag.
            save_counter_data();

            AppSharedPreference.putBoolean("Is_updated", true);
        } else if (v.getId() == R.id.llSound) {
            // Each toggle flips between 1 (off) and 0 (on), swaps the icon and stores the new
            // value at once, so it carries over to later visits.
            if (isSoundOff == 0) {
                isSoundOff = 1;
                binding.imgSound.setImageResource(R.mipmap.sound_off);
            } else {
                isSoundOff = 0;
                binding.imgSound.setImageResource(R.mipmap.sound_on);
            }
            qcp_sharedPreference.putInt("KEY_TasbihS_sound", isSoundOff);

        } else if (v.getId() == R.id.llVibrate) {
            if (isVibrationOff == 0) {
                isVibrationOff = 1;
                binding.imgVibrate.setImageResource(R.mipmap.vibration_off);
            } else {
                isVibrationOff = 0;
                binding.imgVibrate.setImageResource(R.mipmap.vibration);
            }
            qcp_sharedPreference.putInt("KEY_TasbihS_vibrate", isVibrationOff);
        } else if (v.getId() == R.id.ivReset) {
            // No dialog appears when the count is already 0. Only the positive button zeroes,
            // redraws and saves; the negative button just closes the dialog.
            if (tasbeeh_counter > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setTitle(getString(R.string.are_you_sure));
                builder.setMessage(getString(R.string.tasbeen_count_will_reset));
                builder.setPositiveButton(getString(R.string.confirm_delete_yes),
                        (dialog, which) -> {
                            tasbeeh_counter = 0;
                            display_tasbehh_counter(tasbeeh_counter);
                            save_counter_data();
                            AppSharedPreference.putBoolean("Is_updated", true);
                        });
                builder.setNegativeButton(getString(R.string.confirm_delete_no), null);
                builder.show();
            }

        } else if (v.getId() == R.id.ll_minus_counter) {
            // Lowering clamps at 0. For example, 0 becomes -1, is set back to 0, and is saved
            // again with a fresh timestamp.
            tasbeeh_counter = tasbeeh_counter - 1;
            if (tasbeeh_counter <= 0) {
                tasbeeh_counter = 0;
            }
            display_tasbehh_counter(tasbeeh_counter);
            save_counter_data();
            AppSharedPreference.putBoolean("Is_updated", true);
        } else if (v.getId() == binding.llHeaderTasbihCounter.imgBackArrow.getId()) {
            finish();
        } else if (v.getId() == binding.llHeaderTasbihCounter.imgOption.getId()) {
            Menu_Edit();

        }
    }

    /**
     * Splits the decimal string of count into right-aligned digits: txtCounterOne holds the ones
     * place and txtCounterFour the thousands. For example, 47 gives one "7", two "4", three "0"
     * and four "0".
     */
    public void display_tasbehh_counter(int count) {
        String four = "0", one = "0", two = "0", three = "0";

        String num = String.valueOf(count);
        int len = num.length();
        if (len == 1) {
            one = num.substring(0, 1);
        } else if (len == 2) {
            one = num.substring(1, 2);
            two = num.substring(0, 1);
        } else if (len == 3) {
            one = num.substring(2, 3);
            two = num.substring(1, 2);
            three = num.substring(0, 1);
        } else if (len == 4) {
            one = num.substring(3, 4);
            two = num.substring(2, 3);
            three = num.substring(1, 2);
            four = num.substring(0, 1);
        }

        // The font is reapplied on every redraw, not once in onCreate.
        binding.txtCounterOne.setTypeface(ResourcesCompat.getFont(this, R.font.tasbeeh_font));
        binding.txtCounterTwo.setTypeface(ResourcesCompat.getFont(this, R.font.tasbeeh_font));
        binding.txtCounterThree.setTypeface(ResourcesCompat.getFont(this, R.font.tasbeeh_font));
        binding.txtCounterFour.setTypeface(ResourcesCompat.getFont(this, R.font.tasbeeh_font));

        binding.txtCounterOne.setText(one);
        binding.txtCounterTwo.setText(two);
        binding.txtCounterThree.setText(three);
        binding.txtCounterFour.setText(four);


        // Uses the same rule as onCreate: the badge shows once count reaches tasbeeh_target.
        if (count >= tasbeeh_target) {
            binding.imgTargetCompleted.setVisibility(View.VISIBLE);
        } else {
            binding.imgTargetCompleted.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the live count, not the one received at launch, so the edit screen saves what the user
     * has tapped so far. This screen then finishes, because the edit screen opens a new counter
     * screen after saving.
     */
    private void Menu_Edit() {
        Intent intent = new Intent(getApplicationContext(), TasbeehEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("create_timestamp", String.valueOf(create_timestamp));
        bundle.putString("last_update_timestamp", String.valueOf(update_timestamp));
        bundle.putString("title", str_title);
        bundle.putInt("target", tasbeeh_target);
        bundle.putInt("counter", tasbeeh_counter);
        bundle.putInt("type_id", tasbeeh_type_id);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Stamps the update time in Unix seconds, for example 1700000000123 ms / 1000 = 1700000000.
     * Only the timestamp and counter columns are updated, in the row matched by create_timestamp.
     * A failed update is only logged, and the on-screen count keeps the new value.
     */
    public void save_counter_data() {
        long now = System.currentTimeMillis() / 1000L;
        update_timestamp = String.valueOf(now);

        ContentValues contentValues = new ContentValues();
        contentValues.put("last_update_timestamp", update_timestamp);
        contentValues.put("counter", tasbeeh_counter);

        try {
            ConstantData.dbAdapter.updateTableData("tasbeeh_table", contentValues, "create_timestamp=?", new String[]{create_timestamp});
        } catch (Exception e) {
            AppLog.e("insertTableData" + e);
        }
    }
}
