/*
 * Shows one saved tasbeeh and lets the user count it. onCreate reads the row's fields from the
 * launching intent's extras and fills in the header, title, target, type label and image. onResume
 * then draws the current count across four single-digit views. Each add, minus or reset click
 * changes tasbeeh_counter, redraws the digits, writes the new count and a fresh timestamp back to
 * tasbeeh_table through the shared ConstantData.dbAdapter, and sets the "Is_updated" preference.
 * The edit button hands the same fields, including the latest update timestamp, to an edit
 * activity and closes this one.
 */
package com.obritra.muslim.qibla.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.TasbeehCounterBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.util.Calendar;

public class QCP_Tasbeeh_Counter extends AppCompatActivity implements View.OnClickListener {

    private TasbeehCounterBinding binding;
    private LinearLayout adContainerView;
    private AdView adView;


    /**
     * Reassigned in save_counter_data, so each stored timestamp reflects the click, not the moment
     * the screen opened.
     */
    private Calendar calendar;

    private int tasbeeh_type_id;
    /**
     * The default of 1 is kept only when the intent carries no extras at all; otherwise the
     * "counter" extra replaces it.
     */
    private int tasbeeh_counter = 1;
    private int tasbeeh_target;

    private String str_title;
    private String str_type_name;
    /**
     * Key that selects the row in every update, so it must equal the stored row's create_timestamp
     * for a save to reach that row.
     */
    private String create_timestamp;
    private String update_timestamp;

    private QCP_SharedPreference qcp_sharedPreference;
    private boolean Ad_Remove_Flag = false;
    private int theme_color_selected = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TasbeehCounterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        calendar = Calendar.getInstance();

        // The adapter is a static shared across screens; it is created and opened here only when
        // nothing has set it yet, so the later updateTableData calls find it non-null.
        if (ConstantData.dbAdapter == null)
        {
            ConstantData.dbAdapter = new DBAdapter(QCP_Tasbeeh_Counter.this);
            ConstantData.dbAdapter.open();
        }


        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            create_timestamp = extras.getString("create_timestamp");
            update_timestamp = extras.getString("last_update_timestamp");
            str_title = extras.getString("title");
            // Bundle.getInt returns 0 for a missing key, so a launch without "target" makes every
            // count meet the target and shows the completed badge.
            tasbeeh_target = extras.getInt("target");
            tasbeeh_counter = extras.getInt("counter");
            tasbeeh_type_id = extras.getInt("type_id");
        }

        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);


        binding.llHeaderTasbihCounter.txtHeaderTitle.setText(getString(R.string.title_drawer_Tasbih));
        binding.llHeaderTasbihCounter.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderTasbihCounter.imgOption.setImageResource(R.mipmap.edit);

        binding.llHeaderTasbihCounter.imgBackArrow.setOnClickListener(this);
        binding.llHeaderTasbihCounter.imgOption.setOnClickListener(this);
        binding.llAddCounter.setOnClickListener(this);
        binding.ivReset.setOnClickListener(this);
        binding.llMinusCounter.setOnClickListener(this);

        binding.txtTitle.setText(str_title);
        binding.txtTarget.setText(String.valueOf(tasbeeh_target));
        // Type ids outside 1 to 5 keep this label and leave imgTasbeehType unchanged.
        str_type_name = getString(R.string.Allah_name);


        adContainerView=findViewById(R.id.ad_view_container);
        // The banner is requested, and its container shown, only when the ad-removal preference is
        // false.
        if(!Ad_Remove_Flag)
        {
            ViewUtils.banners_Ads(this,this,Ad_Remove_Flag,adContainerView);
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Ids map as 1 Allah name, 2 Kalima, 3 Verse/Surah, 4 Durood and 5 General, the same
        // numbering that QCP_Tasbeeh_Edit's type dialog uses.
        if (tasbeeh_type_id == 1)
        {
            str_type_name = getString(R.string.Allah_name);
            binding.imgTasbeehType.setImageResource(R.mipmap.allah_name);

        }
        else if (tasbeeh_type_id == 2)
        {
            str_type_name = getString(R.string.Kalima);
            binding.imgTasbeehType.setImageResource(R.mipmap.kalima);
        }

        else if (tasbeeh_type_id == 3)
        {
            str_type_name = getString(R.string.Verse_Surah);
            binding.imgTasbeehType.setImageResource(R.mipmap.verse);

        }
        else if (tasbeeh_type_id == 4)
        {
            str_type_name = getString(R.string.Durood);
            binding.imgTasbeehType.setImageResource(R.mipmap.durood);

        }
        else if (tasbeeh_type_id == 5)
        {
            str_type_name = getString(R.string.General);
            binding.imgTasbeehType.setImageResource(R.mipmap.general);

        }

        binding.txtType.setText(str_type_name);

        if (tasbeeh_counter >= tasbeeh_target)
            binding.imgTargetCompleted.setVisibility(View.VISIBLE);
        else
            binding.imgTargetCompleted.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The digits are first drawn here rather than in onCreate, and they are drawn again each
        // time the screen returns to the foreground.
        display_tasbehh_counter(tasbeeh_counter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Each counting branch redraws before saving, so the view updates even when the database
        // write fails.
        if (i == R.id.ll_add_counter) {
            tasbeeh_counter += 1;
            // Reaching ConstantData.tasbeeh_counter_max wraps the count to 0 rather than stopping,
            // so after an add the count is always below that limit.
            if (tasbeeh_counter >= ConstantData.tasbeeh_counter_max)
                tasbeeh_counter = 0;

            display_tasbehh_counter(tasbeeh_counter);
            save_counter_data();
            QCP_SharedPreference.putBoolean("Is_updated",true);
        }
        else if (v.getId() == R.id.ivReset) {
            tasbeeh_counter = 0;
            display_tasbehh_counter(tasbeeh_counter);
            save_counter_data();
            QCP_SharedPreference.putBoolean("Is_updated",true);
        }
        else if (v.getId() == R.id.ll_minus_counter) {
            tasbeeh_counter -= 1;
            // Clamps at zero: minus on a count of 0 leaves 0 but still rewrites the row and its
            // timestamp.
            if (tasbeeh_counter <= 0)
                tasbeeh_counter = 0;
            display_tasbehh_counter(tasbeeh_counter);
            save_counter_data();
            QCP_SharedPreference.putBoolean("Is_updated", true);
        }
        else if (v.getId() == binding.llHeaderTasbihCounter.imgBackArrow.getId()) {
            finish();
        }
        else if (v.getId() == binding.llHeaderTasbihCounter.imgOption.getId()) {
            Menu_Edit();
        }
    }

    // txtCounterOne shows the units digit, txtCounterFour the thousands digit
    public void display_tasbehh_counter(int counter) {

        // Reads the decimal string from the right, so the last character fills the units view; for
        // 305 the string "305" has length 3, giving units "5", tens "0", hundreds "3" and
        // thousands the preset "0".
        String str_counter = String.valueOf(counter);
        int len = str_counter.length();
        // Positions beyond the string's length keep these "0" presets, which pads short counts,
        // for example 7 shows as 0 0 0 7.
        String temp_1_digit = "0";
        String temp_2_digit = "0";
        String temp_3_digit = "0";
        String temp_4_digit = "0";


        if (len == 1) {
            temp_1_digit = String.valueOf(str_counter.substring(0, 1));
            temp_2_digit = "0";
            temp_3_digit = "0";
            temp_4_digit = "0";
        }
        else if (len == 2) {
            temp_1_digit = String.valueOf(str_counter.substring(1, 2));
            temp_2_digit = String.valueOf(str_counter.substring(0, 1));
            temp_3_digit = "0";
            temp_4_digit = "0";
        }

        else if (len == 3) {
            temp_1_digit = String.valueOf(str_counter.substring(2, 3));
            temp_2_digit = String.valueOf(str_counter.substring(1, 2));
            temp_3_digit = String.valueOf(str_counter.substring(0, 1));
            temp_4_digit = "0";
        }


        else if (len == 4) {
            temp_1_digit = String.valueOf(str_counter.substring(3, 4));
            temp_2_digit = String.valueOf(str_counter.substring(2, 3));
            temp_3_digit = String.valueOf(str_counter.substring(1, 2));
            temp_4_digit = String.valueOf(str_counter.substring(0, 1));
        }

        binding.txtCounterOne.setText(temp_1_digit);
        binding.txtCounterTwo.setText(temp_2_digit);
        binding.txtCounterThree.setText(temp_3_digit);
        binding.txtCounterFour.setText(temp_4_digit);

        // Recomputed on every redraw, so going back below the target hides the badge again; with
        // counter 33 and target 33 it shows.
        if (counter >= tasbeeh_target)
            binding.imgTargetCompleted.setVisibility(View.VISIBLE);
        else
            binding.imgTargetCompleted.setVisibility(View.INVISIBLE);
    }


    /**
     * Passes the current count and the latest update timestamp, not the values this screen opened
     * with, then finishes so this counter screen leaves the back stack.
     */
    private void Menu_Edit() {
        Intent i = new Intent(getApplicationContext(), com.obritra.muslim.qibla.ui.Activity.TasbeehEditActivity.class);
        Bundle extras = new Bundle();
        // String.valueOf turns a null timestamp into the text "null" rather than a null extra.
        extras.putString("create_timestamp", String.valueOf(create_timestamp));
        extras.putString("last_update_timestamp", String.valueOf(update_timestamp));
        extras.putString("title", str_title);
        extras.putInt("target", tasbeeh_target);
        extras.putInt("counter", tasbeeh_counter);
        extras.putInt("type_id", tasbeeh_type_id);
        i.putExtras(extras);
        startActivity(i);
        finish();
    }


    public void save_counter_data() {

        // Stores whole seconds since the epoch (milliseconds divided by 1000) as text, and keeps
        // the value in update_timestamp so a later Menu_Edit forwards it.
        calendar = Calendar.getInstance();
        update_timestamp = String.valueOf(calendar.getTimeInMillis() / 1000);

        ContentValues contentValues = new ContentValues();
        // Only the timestamp and count columns are written; title, target and type stay as stored.
        contentValues.put("last_update_timestamp", update_timestamp);
        contentValues.put("counter", tasbeeh_counter);
        try {
            // Updates the rows whose create_timestamp equals the one from the intent; a failure is
            // only logged, so the count on screen can differ from the stored one.
            ConstantData.dbAdapter.updateTableData("tasbeeh_table", contentValues, "create_timestamp=?", new String[]{create_timestamp});
        } catch (Exception e) {
            Log.e("insertTableData", "" + e.toString());
        }

    }
}
