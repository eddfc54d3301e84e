/*
 * A form for creating a tasbeeh counter from a title, a numeric target and one of five types
 * picked in a dialog. onCreate does the setup: it records the creation and update times once in
 * seconds, and creates and opens the shared database adapter if none exists yet. It also shows a
 * banner ad unless the ad-removal preference is set, and wires the type picker, back and save
 * buttons. Saving checks the inputs in order and inserts one row into tasbeeh_table with a counter
 * of zero. It closes the screen when the insert succeeds, then sets the Is_updated preference flag
 * whether or not the insert succeeded.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.clickManage.SafeOnClickJava;
import com.obritra.muslim.qibla.database.DBAdapter;
import com.obritra.muslim.qibla.databinding.TasbeehAddBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.KeyboardUtils;

import java.util.Calendar;

public class TasbeehAddActivity extends BaseActivityMain {

    /**
     * Both hold the same moment in whole seconds, taken once when the screen is created and not
     * when Save is pressed.
     */
    private long update_timestamp, create_timestamp;
    /**
     * Ranges from 1 to 5 and defaults to 1, so a type is set even if the dialog is never opened;
     * minus one, it is the dialog's checked row.
     */
    private int tasbeeh_type_id = 1;
    private TasbeehAddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TasbeehAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FBAnalytics.onFirebaseEventLog(this,"tasbih_add_page_visit");
        Calendar c = Calendar.getInstance();

        long mlsec = c.getTimeInMillis();

        // Dividing by 1000 turns milliseconds into whole seconds, for example 123456789 ms becomes
        // 123456 s.
        update_timestamp = mlsec / 1000;
        create_timestamp = mlsec / 1000;


        AppSharedPreference prefs = AppSharedPreference.getInstance(this);
        // A missing preference counts as false, so the banner is shown unless ad removal was
        // recorded.
        boolean is_Removed_ad = prefs.getBoolean("Ad_Remove_Count", false);

        binding.llHeaderTasbihadd.txtHeaderTitle.setText(getString(R.string.Add_Tasbeeh));
        binding.llHeaderTasbihadd.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderTasbihadd.imgOption.setImageResource(R.mipmap.save);
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(this);
            ConstantData.dbAdapter.open();
        }

        LinearLayout adViewContainer = findViewById(R.id.ad_view_container);
        final boolean finalIs_Removed_ad = is_Removed_ad;
        if ((!finalIs_Removed_ad)) {
            AppAdmob.Companion.loadBannerAds(TasbeehAddActivity.this, adViewContainer, "high");
            adViewContainer.setVisibility(View.VISIBLE);
        }

        // Moves the cursor to the end of any text already in each field.
        binding.edtTitle.setSelection(binding.edtTitle.getText().length());
        binding.edtTarget.setSelection(binding.edtTarget.getText().length());
        // The dialog gets the current type id minus one so that the current choice appears
        // checked.
        SafeOnClickJava.setSafeOnClickListener(binding.txtSlectTasbihType ,view -> {
            ConstantData.hideSoftKeyboard(TasbeehAddActivity.this);
            openDialog_for_slect_tasbih_type(tasbeeh_type_id - 1);
        });

        SafeOnClickJava.setSafeOnClickListener(binding.llHeaderTasbihadd.imgBackArrow ,view -> {
            ConstantData.hideSoftKeyboard(TasbeehAddActivity.this);
            finish();
        });

        SafeOnClickJava.setSafeOnClickListener(binding.llHeaderTasbihadd.imgOption ,view -> {
            KeyboardUtils.hideSoftKeyboard(this,TasbeehAddActivity.this);
            Save_Data();
        });

    }


    /**
     * The checks run in this order and stop at the first failure: empty title, empty target, a
     * type below 1, then a target that is not positive.
     */
    private void Save_Data() {
        String title = binding.edtTitle.getText().toString();
        String target = binding.edtTarget.getText().toString();
        if (ConstantData.Text_is_Empty(TasbeehAddActivity.this, title)) {

            ConstantData.display_alert_dialog(this, this.getString(R.string.Alert), this.getString(R.string.Please_enter_title), false);

        } else if (ConstantData.Text_is_Empty(TasbeehAddActivity.this,target)) {
            ConstantData.display_alert_dialog(this, this.getString(R.string.Alert), this.getString(R.string.Please_enter_proper_target), false);

        } else if (tasbeeh_type_id < 1) {
            ConstantData.display_alert_dialog(this, this.getString(R.string.Alert), this.getString(R.string.Please_select_tasbeeh_type), false);

        } else if (Integer.parseInt(target) <= 0) {

            ConstantData.display_alert_dialog(this, this.getString(R.string.Alert), this.getString(R.string.Please_enter_proper_target), false);

        } else {

            ContentValues values = new ContentValues();
            // Both timestamps are stored as strings of seconds.
            values.put("create_timestamp", String.valueOf(create_timestamp));
            values.put("last_update_timestamp", String.valueOf(update_timestamp));
            values.put("title", title);
            values.put("target", target);
            // A new tasbeeh starts with a count of zero.
            values.put("counter", "0");

            values.put("type_id", tasbeeh_type_id);
            values.put("title", title);


            try {
                // finish runs only if the insert did not throw; on failure the error is logged and
                // the form stays open.
                ConstantData.dbAdapter.insertTableData("tasbeeh_table", values);
                this.finish();
            } catch (Exception e) {
                Log.e("insertTableData", "" + e);
            }

            // This line sits outside the try block, so the flag is set even when the insert
            // failed.
            AppSharedPreference.putBoolean("Is_updated", true);

        }


    }


    /**
     * Shows a single-choice list of the five types, with position as the pre-checked row. Picking
     * a row closes the dialog, maps rows 0 to 4 onto type ids 1 to 5 and shows the chosen label.
     */
    protected void openDialog_for_slect_tasbih_type(int position) {
        try {
            // The order of these labels must match the index-to-id mapping in the click handler
            // below.
            final CharSequence[] type_titles = {
                    getString(R.string.Allah_name),
                    getString(R.string.Kalima),
                    getString(R.string.Verse_Surah),
                    getString(R.string.Durood),
                    getString(R.string.General),
            };


            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.select_Tasbeeh_Type));
            // The empty listener means Cancel just dismisses the dialog and keeps the previous
            // type.
            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), onClickListener);

            builder.setSingleChoiceItems(type_titles, position, (dialog, which_item) -> {
                dialog.dismiss();
                // For example, choosing the third row gives which_item 2, so tasbeeh_type_id
                // becomes 3 and the label shows the Verse_Surah string.
                if (which_item == 0) {
                    tasbeeh_type_id = 1;
                    binding.txtSlectTasbihType.setText(getString(R.string.Allah_name));

                } else if (which_item == 1) {
                    tasbeeh_type_id = 2;
                    binding.txtSlectTasbihType.setText(getString(R.string.Kalima));

                } else if (which_item == 2) {
                    tasbeeh_type_id = 3;
                    binding.txtSlectTasbihType.setText(getString(R.string.Verse_Surah));


                } else if (which_item == 3) {
                    tasbeeh_type_id = 4;
                    binding.txtSlectTasbihType.setText(getString(R.string.Durood));

                } else if (which_item == 4) {
                    tasbeeh_type_id = 5;
                    binding.txtSlectTasbihType.setText(getString(R.string.General));

                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {

            Log.e("Error playing file:- ", "" + e);
        }
    }

}
