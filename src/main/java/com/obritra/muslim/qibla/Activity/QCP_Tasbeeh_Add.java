/*
 * Shows a form for creating a tasbeeh counter with a title, a numeric target and one of five
 * types, then inserts it as a new row in tasbeeh_table. Clicks on the type field, the back arrow
 * and the save icon all go through one onClick. The type chooser stores a one-based type id that
 * Save_Data later writes. Both timestamps are fixed when onCreate runs. A banner ad is attached
 * only when the stored ad-removal preference is false.
 */
package com.obritra.muslim.qibla.Activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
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
import com.obritra.muslim.qibla.databinding.TasbeehAddBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.util.Calendar;

public class QCP_Tasbeeh_Add extends AppCompatActivity implements View.OnClickListener {
    private long create_timestamp;
    private long update_timestamp;
    private Calendar cal_create;
    /**
     * One-based type id: 1 Allah name, 2 Kalima, 3 Verse/Surah, 4 Durood, 5 General. It starts at
     * 1, so saving without opening the chooser stores type 1.
     */
    private int tasbeeh_type_id = 1;
    private QCP_SharedPreference qcp_sharedPreference;
    private TasbeehAddBinding binding;
    private boolean Ad_Remove_Flag = false;
    private int theme_color_selected = 0;
    private LinearLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TasbeehAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cal_create = Calendar.getInstance();
        // Stored in whole seconds: 12,345 ms becomes 12. The update time starts equal to the
        // creation time.
        create_timestamp = cal_create.getTimeInMillis() / 1000;
        update_timestamp = create_timestamp;

        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);

        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);

        binding.llHeaderTasbihadd.txtHeaderTitle.setText(getString(R.string.Add_Tasbeeh));

        binding.llHeaderTasbihadd.imgOption.setVisibility(View.VISIBLE);
        binding.llHeaderTasbihadd.imgOption.setImageResource(R.mipmap.save);


        binding.llHeaderTasbihadd.imgBackArrow.setOnClickListener(this);
        binding.llHeaderTasbihadd.imgOption.setOnClickListener(this);


        // Opens the shared DBAdapter only if no other screen has already created it, so Save_Data
        // can insert through it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new DBAdapter(this);
            ConstantData.dbAdapter.open();

        }


        binding.txtSlectTasbihType.setOnClickListener(this);


        adContainerView = findViewById(R.id.ad_view_container);

        if (!Ad_Remove_Flag) {
            ViewUtils.banners_Ads(this,this,Ad_Remove_Flag,adContainerView);
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Places the cursor at the end of any text already in each field.
        binding.edtTitle.setSelection(binding.edtTitle.getText().length());
        binding.edtTarget.setSelection(binding.edtTarget.getText().length());

    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_slect_tasbih_type) {
            ConstantData.hideSoftKeyboard(this);
            // The dialog takes a zero-based index, so the current type id 3 preselects the third
            // option.
            openDialog_for_slect_tasbih_type(tasbeeh_type_id - 1);

        } else if (view.getId() == binding.llHeaderTasbihadd.imgBackArrow.getId()) {
            finish();
        } else if (view.getId() == binding.llHeaderTasbihadd.imgOption.getId()) {
            Save_Data();
        }

    }

    /**
     * Validates title, then target, then type, and shows only the first failing alert. The alert
     * appears when ConstantData.Text_is_Empty returns false for the field. On success it inserts
     * one row with counter "0" and closes the screen.
     */
    private void Save_Data() {
        String title = binding.edtTitle.getText().toString();
        String target = binding.edtTarget.getText().toString();
        boolean isvalidate = true;
        if (!ConstantData.Text_is_Empty(this, title)) {
            ConstantData.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_enter_title), false);
            isvalidate = false;
        } else if (!ConstantData.Text_is_Empty(this, target)) {
            ConstantData.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_enter_proper_target), false);
            isvalidate = false;
        } else if (!(tasbeeh_type_id >= 1)) {
            ConstantData.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_select_tasbeeh_type), false);
            isvalidate = false;

        }
        if (isvalidate) {
            // Throws NumberFormatException if the target text is not an integer. An integer of
            // zero or less, such as "0" or "-3", gets the proper-target alert and nothing is
            // inserted.
            if (Integer.parseInt(target) <= 0) {
                ConstantData.display_alert_dialog(this, getString(R.string.Alert), getString(R.string.Please_enter_proper_target), false);
            } else {
                ContentValues contentValues = new ContentValues();
                // Both timestamps and the target and counter values are stored as strings, while
                // type_id is stored as an int.
                contentValues.put("create_timestamp", String.valueOf(create_timestamp));
                contentValues.put("last_update_timestamp", String.valueOf(update_timestamp));
                contentValues.put("title", title);
                contentValues.put("target", target);
                contentValues.put("counter", "0");
                contentValues.put("type_id", tasbeeh_type_id);
                contentValues.put("title", title);


                try {

                    // finish runs only when the insert does not throw; otherwise the error is
                    // logged and the form stays open with its input.
                    ConstantData.dbAdapter.insertTableData("tasbeeh_table", contentValues);
                    finish();

                } catch (Exception e) {

                    Log.e("insertTableData", "" + e.toString());

                }
                // Runs after the try block, so the preference is set even when the insert logged
                // an exception.
                QCP_SharedPreference.putBoolean("Is_updated", true);
            }
        }


    }

    protected void openDialog_for_slect_tasbih_type(int selectedindex) {
        try {


            final CharSequence[] options = {getString(R.string.Allah_name),

                    getString(R.string.Kalima),

                    getString(R.string.Verse_Surah),

                    getString(R.string.Durood),

                    getString(R.string.General)

            };


            AlertDialog.Builder typeBuilder = new AlertDialog.Builder(
                    this);

            typeBuilder.setIcon(R.mipmap.icon_launcher);

            typeBuilder.setTitle(getString(R.string.select_Tasbeeh_Type));

            typeBuilder.setNegativeButton(getResources().getString(R.string.Cancel),

                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,

                                            int which) {
                        }
                    });

            // Picking an option dismisses the dialog at once and maps the zero-based choice to a
            // one-based id, so choice 2 stores 3 and labels the field Verse/Surah. Cancel leaves
            // the previous selection unchanged.
            typeBuilder.setSingleChoiceItems(options, selectedindex,
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,

                                            int which) {


                            dialog.dismiss();

                            if (which == 0) {

                                tasbeeh_type_id = 1;


                                binding.txtSlectTasbihType.setText(getString(R.string.Allah_name));


                            } else if (which == 1) {

                                tasbeeh_type_id = 2;
                                binding.txtSlectTasbihType.setText(getString(R.string.Kalima));


                            } else if (which == 2) {
                                tasbeeh_type_id = 3;
                                binding.txtSlectTasbihType.setText(getString(R.string.Verse_Surah));


                            } else if (which == 3) {
                                tasbeeh_type_id = 4;
                                binding.txtSlectTasbihType.setText(getString(R.string.Durood));


                            } else if (which == 4) {
                                tasbeeh_type_id = 5;
                                binding.txtSlectTasbihType.setText(getString(R.string.General));

                            }


                        }

                    });


            AlertDialog dialog = typeBuilder.create();


            dialog.show();


        } catch (Exception e) {

            Log.e("Error playing file:- ", "" + e.toString());

        }

    }
}
