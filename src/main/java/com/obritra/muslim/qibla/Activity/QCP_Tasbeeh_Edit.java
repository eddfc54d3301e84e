/*
 * Edits a saved tasbeeh's title, target and type. onCreate fills the form from the intent extras
 * and stamps update_timestamp with the time the screen opened; the type field opens a
 * single-choice dialog that sets tasbeeh_type_id. The save button validates the form, rewrites the
 * whole tasbeeh_table row keyed by create_timestamp, opens QCP_Tasbeeh_Counter with the edited
 * values, finishes this screen, then advances the shared interstitial counter. The count cannot be
 * edited here: tasbeeh_counter is carried through unchanged from the extras.
 */
package com.obritra.muslim.qibla.Activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obritra.muslim.qibla.Coustom_Componant.QCP_Constant_Data;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.TasbeehAddBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.util.Calendar;

public class QCP_Tasbeeh_Edit extends AppCompatActivity implements View.OnClickListener {

    private TasbeehAddBinding binding;


    private Calendar calendar;

    private int tasbeeh_type_id;
    private int tasbeeh_counter = 1;
    private int tasbeeh_target;

    private String str_title;
    private String str_type_name;
    private String create_timestamp;
    private String update_timestamp;
    /**
     * Raw target text from edtTarget, parsed only after the earlier checks pass.
     */
    private String str_target;

    private QCP_SharedPreference qcp_sharedPreference;
    private boolean Ad_Remove_Flag = false;
    private int theme_color_selected = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TasbeehAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        Bundle extras = getIntent().getExtras();

        calendar = Calendar.getInstance();
        // Seconds since the epoch, taken once when the screen opens; the save writes this value,
        // not the time of the save click, and the incoming "last_update_timestamp" extra is never
        // read.
        update_timestamp = String.valueOf(calendar.getTimeInMillis() / 1000);

        if (extras != null) {

            create_timestamp = extras.getString("create_timestamp");
            str_title = extras.getString("title");
            tasbeeh_target = extras.getInt("target");
            tasbeeh_counter = extras.getInt("counter");
            // A missing "type_id" reads as 0, which the save check rejects until a type is chosen
            // in the dialog.
            tasbeeh_type_id = extras.getInt("type_id");
        }

        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);


        binding.llHeaderTasbihadd.txtHeaderTitle.setText(getString(R.string.Edit_Tasbeeh));

        binding.txtSlectTasbihType.setOnClickListener(this);

        binding.llHeaderTasbihadd.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderTasbihadd.imgOption.setImageResource(R.mipmap.save);
        binding.llHeaderTasbihadd.imgOption.setOnClickListener(this);
        binding.llHeaderTasbihadd.imgBackArrow.setOnClickListener(this);

        // Loads the native ad only when ad removal is off; any exception is logged so the form
        // still opens.
        if (!Ad_Remove_Flag) {
            try{
                ViewUtils.nativeAd_FullView_GREEDY_GAME(this, this, binding.mediumRectangleViewHome);
            }catch (Exception e){
                Log.e("Home NativeAd Exception",""+e.toString());
            }
        }

        // Ids outside 1 to 5 keep this default label, but tasbeeh_type_id itself is left as
        // received, so a 0 still fails validation even though the field shows a name.
        str_type_name = getString(R.string.Allah_name);
        if (tasbeeh_type_id == 1)
        {
            str_type_name = getString(R.string.Allah_name);
        }
        else if (tasbeeh_type_id == 2)
        {
            str_type_name = getString(R.string.Kalima);
        }

        else if (tasbeeh_type_id == 3)
        {
            str_type_name = getString(R.string.Verse_Surah);
        }

        else if (tasbeeh_type_id == 4)
        {
            str_type_name = getString(R.string.Durood);
        }
        else if (tasbeeh_type_id == 5)
        {
            str_type_name = getString(R.string.General);
        }

        binding.edtTarget.setText(String.valueOf(tasbeeh_target));
        binding.edtTitle.setText(str_title);
        binding.txtSlectTasbihType.setText(str_type_name);

        // Places the cursor after the prefilled text in both fields.
        binding.edtTitle.setSelection(binding.edtTitle.getText().length());
        binding.edtTarget.setSelection(binding.edtTarget.getText().length());

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.txt_slect_tasbih_type) {
            // Hides the keyboard before the dialog opens over the form.
            QCP_Constant_Data.hideSoftKeyboard(this);
            // type ids start at 1, dialog items at 0
            int selected_index = tasbeeh_type_id;
            // For example, type id 3 gives index 2, which preselects Verse/Surah; id 0 stays at
            // index 0, so the first item is checked even though no type is set.
            if (selected_index == 0)
                selected_index = 0;
            else
                selected_index = selected_index - 1;

            openDialog_for_slect_tasbih_type(selected_index);
        } else if (v.getId() == binding.llHeaderTasbihadd.imgBackArrow.getId()) {
            finish();
        } else if (v.getId() == binding.llHeaderTasbihadd.imgOption.getId()) {
            Save_Edit_Data();
        }
    }



    /**
     * Runs three checks in order, each gated on the ones before, so at most one alert appears per
     * click. An alert is shown when QCP_Constant_Data.Text_is_Empty returns false, first for the
     * title, then for the target. is_valied_counter also becomes true when the title check failed,
     * but the final test still requires a valid title.
     */
    private void Save_Edit_Data() {

        boolean is_valied_title = false;
        boolean is_valied_counter = false;
        boolean is_valied_tasbeeh_type = false;

        str_title = binding.edtTitle.getText().toString();
        str_target = binding.edtTarget.getText().toString();

        if (!QCP_Constant_Data.Text_is_Empty(this, str_title)) {
            QCP_Constant_Data.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_enter_title), false);
        }
        else {
            is_valied_title = true;
        }

        if (is_valied_title && !QCP_Constant_Data.Text_is_Empty(this, str_target)) {
            QCP_Constant_Data.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_enter_proper_target), false);
        }
        else {
            is_valied_counter = true;
        }

        // Rejects ids below 1, such as the 0 that a missing extra produces, until the dialog sets
        // a value from 1 to 5.
        if (is_valied_title && is_valied_counter && tasbeeh_type_id < 1) {
            QCP_Constant_Data.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_select_tasbeeh_type), false);
        }
        else {
            is_valied_tasbeeh_type = true;
        }



        if (is_valied_title && is_valied_counter && is_valied_tasbeeh_type) {

            // A target that parses to zero or below, such as "0" or "-5", gets the same alert as
            // an empty one and nothing is saved.
            if (Integer.parseInt(str_target) <= 0)
            {
                QCP_Constant_Data.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_enter_proper_target), false);
            }
            else {

                tasbeeh_target = Integer.parseInt(str_target);

                // Writes every column, including create_timestamp with its own value, so the row
                // keeps its key; tasbeeh_counter is stored unchanged.
                ContentValues contentValues = new ContentValues();
                contentValues.put("create_timestamp", String.valueOf(create_timestamp));
                contentValues.put("last_update_timestamp", String.valueOf(update_timestamp));
                contentValues.put("title", str_title);
                contentValues.put("target", tasbeeh_target);
                contentValues.put("counter", tasbeeh_counter);
                contentValues.put("type_id", tasbeeh_type_id);

                try {

                    // Navigation and the interstitial step sit inside the try after the update, so
                    // an update that throws skips them and leaves this screen open, with the
                    // exception logged.
                    QCP_Constant_Data.dbAdapter.updateTableData("tasbeeh_table", contentValues, "create_timestamp=?", new String[]{create_timestamp});


                    Log.e("tasbih_counter",""+QCP_Constant_Data.interstitialAd_tasbih_counter);
                    // The counter screen is started and this one finished before the interstitial
                    // counter is incremented and passed to interstitialAd_for_tasbih.
                    call_Tasbeeh_Counter_Activity();
                    QCP_Constant_Data.interstitialAd_tasbih_counter++;
                    QCP_Constant_Data.interstitialAd_for_tasbih(this,QCP_Constant_Data.interstitialAd_tasbih_counter);

                } catch (Exception e) {
                    Log.e("insertTableData", "" + e.toString());
                }

                // Runs after the try, so the flag is set whether or not the update threw.
                QCP_SharedPreference.putBoolean("Is_updated", true);

            }

        }
    }


    /**
     * selected_index picks the item shown as checked; the order of items must match the id mapping
     * in the selection handler.
     */
    protected void openDialog_for_slect_tasbih_type(int selected_index) {

        try {
            final CharSequence[] items = {getString(R.string.Allah_name), getString(R.string.Kalima), getString(R.string.Verse_Surah), getString(R.string.Durood), getString(R.string.General)};

            AlertDialog.Builder builder = new AlertDialog.Builder(QCP_Tasbeeh_Edit.this);
            builder.setIcon(R.mipmap.icon_launcher);
            builder.setTitle(getString(R.string.select_Tasbeeh_Type));
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel does nothing beyond the dialog's own dismissal, leaving
                    // tasbeeh_type_id unchanged.
                    return;
                }
            };
            builder.setNegativeButton(getResources().getString(R.string.Cancel), onClickListener);
            builder.setSingleChoiceItems(items, selected_index, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // One tap both commits the choice and closes the dialog; the id becomes the
                    // item index plus one, so item 3 sets 4 and the Durood label.
                    dialog.dismiss();

                    if (item == 0) {
                        tasbeeh_type_id = 1;
                        binding.txtSlectTasbihType.setText(getString(R.string.Allah_name));
                    } else if (item == 1) {
                        tasbeeh_type_id = 2;
                        binding.txtSlectTasbihType.setText(getString(R.string.Kalima));
                    } else if (item == 2) {
                        tasbeeh_type_id = 3;
                        binding.txtSlectTasbihType.setText(getString(R.string.Verse_Surah));
                    } else if (item == 3) {
                        tasbeeh_type_id = 4;
                        binding.txtSlectTasbihType.setText(getString(R.string.Durood));
                    } else if (item == 4) {
                        tasbeeh_type_id = 5;
                        binding.txtSlectTasbihType.setText(getString(R.string.General));
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is logged, and no dialog appears.
            Log.e("Error playing file:- ", "" + e.toString());
        }
    }

    /**
     * Sends the same extra keys the counter screen reads; the last-update extra here is the time
     * this screen opened.
     */
    public void call_Tasbeeh_Counter_Activity() {
        Intent i = new Intent(getApplicationContext(), QCP_Tasbeeh_Counter.class);
        Bundle extras = new Bundle();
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

}
