/*
 * Edits the title, target and type of an existing tasbeeh row found by its create_timestamp. It
 * then writes every column back and reopens TasbeehCounterActivity with the new values. It reads
 * the extras under the same keys the counter screen sends and carries the counter through
 * unchanged. The last-update time is stamped when the screen opens.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.clickManage.SafeOnClickJava;
import com.obritra.muslim.qibla.databinding.TasbeehAddBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.Calendar;

public class TasbeehEditActivity extends BaseActivityMain{

	private TasbeehAddBinding binding;

	private int tasbeeh_counter = 1;
	private String create_timestamp,update_timestamp;

	private String str_title;

	private int tasbeeh_target, tasbeeh_type_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = TasbeehAddBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);
        FBAnalytics.onFirebaseEventLog(TasbeehEditActivity.this, "tasbih_add_edit_page_visit");
		Bundle bundle = getIntent().getExtras();

		// The stored last-update time is taken when the screen opens, not at the moment Save is
		// pressed.
		Calendar calendar = Calendar.getInstance();
		long now = calendar.getTimeInMillis() / 1000L;
		update_timestamp = String.valueOf(now);

		if(bundle != null){
			create_timestamp = bundle.getString("create_timestamp");
			str_title = bundle.getString("title");
			tasbeeh_target = bundle.getInt("target");
			tasbeeh_counter = bundle.getInt("counter");
			tasbeeh_type_id  = bundle.getInt("type_id");
		}

		AppSharedPreference qcp_sharedPreference = AppSharedPreference.getInstance(TasbeehEditActivity.this);
		qcp_sharedPreference.getBoolean("Ad_Remove_Count",false);

		binding.llHeaderTasbihadd.txtHeaderTitle.setText(getString(R.string.Edit_Tasbeeh));
		binding.llHeaderTasbihadd.imgOption.setVisibility(View.VISIBLE);
		binding.llHeaderTasbihadd.imgOption.setImageResource(R.mipmap.save);

		// This default label stays for any type id outside 1 to 5.
		String str_type = getString(R.string.Allah_name);

		if (tasbeeh_type_id == 1) {
			str_type = getString(R.string.Allah_name);
		} else if (tasbeeh_type_id == 2) {
			str_type = getString(R.string.Kalima);
		} else if (tasbeeh_type_id == 3) {
			str_type = getString(R.string.Verse_Surah);
		} else if (tasbeeh_type_id == 4) {
			str_type = getString(R.string.Durood);
		} else if (tasbeeh_type_id == 5) {
			str_type = getString(R.string.General);
		}

		binding.edtTarget.setText(String.valueOf(tasbeeh_target));
		binding.edtTitle.setText(str_title);
		binding.txtSlectTasbihType.setText(str_type);
		// Puts the cursor at the end of each prefilled field.
		binding.edtTitle.setSelection(binding.edtTitle.getText().length());
		binding.edtTarget.setSelection(binding.edtTarget.getText().length());

		SafeOnClickJava.setSafeOnClickListener(binding.txtSlectTasbihType, v ->
		{
			ConstantData.hideSoftKeyboard(TasbeehEditActivity.this);
			// Type ids 1 to 5 map to list positions 0 to 4; for example, type 3 preselects
			// position 2. An unset id of 0 preselects the first entry.
			int position = tasbeeh_type_id == 0 ? 0 : tasbeeh_type_id - 1;
			openDialog_for_slect_tasbih_type(position);
		});
		SafeOnClickJava.setSafeOnClickListener(binding.llHeaderTasbihadd.imgBackArrow,new View.OnClickListener() {
			public void onClick(View v) {
				ConstantData.hideSoftKeyboard(TasbeehEditActivity.this);
				finish();
			}
		});
		SafeOnClickJava.setSafeOnClickListener(binding.llHeaderTasbihadd.imgOption,new View.OnClickListener() {
			public void onClick(View v) {
				Save_Edit_Data();
			}
		});
	}
	 
	/**
	 * Checks run in order: title, empty target, type, then target above zero. The first failure
	 * shows an alert and nothing is saved.
	 */
	private void Save_Edit_Data() {
		str_title = binding.edtTitle.getText().toString();
		String str_target = binding.edtTarget.getText().toString();
		
		if(ConstantData.Text_is_Empty(TasbeehEditActivity.this, str_title)){
			ConstantData.display_alert_dialog(TasbeehEditActivity.this, getString(R.string.Alert), getString(R.string.Please_enter_title), false);
		} else if(ConstantData.Text_is_Empty(TasbeehEditActivity.this, str_target)){
			ConstantData.display_alert_dialog(TasbeehEditActivity.this, getString(R.string.Alert), getString(R.string.Please_enter_proper_target), false);
		}  else if(tasbeeh_type_id < 1){
			ConstantData.display_alert_dialog(TasbeehEditActivity.this, getString(R.string.Alert), getString(R.string.Please_select_tasbeeh_type), false);
		}  else if(Integer.parseInt(str_target) <= 0){
			ConstantData.display_alert_dialog(TasbeehEditActivity.this, getString(R.string.Alert), getString(R.string.Please_enter_proper_target), false);
		} else {
			// Overwrites every column of the row keyed by create_timestamp. Only after the update
			// succeeds does it open the counter screen and bump the shared interstitial counter.
			tasbeeh_target = Integer.parseInt(str_target);



			ContentValues contentValues = new ContentValues();
			contentValues.put("create_timestamp",	String.valueOf(create_timestamp));
			contentValues.put("last_update_timestamp",	String.valueOf(update_timestamp));
			contentValues.put("title",	str_title);
			contentValues.put("target",	tasbeeh_target);		
			contentValues.put("counter",	tasbeeh_counter);
			contentValues.put("type_id",	tasbeeh_type_id);

			try {
				ConstantData.dbAdapter.updateTableData("tasbeeh_table", contentValues, "create_timestamp=?", new String[]{create_timestamp});

				Log.e("tasbih_counter", ""+ConstantData.interstitialAd_tasbih_counter);
				call_Tasbeeh_Counter_Activity();
				ConstantData.interstitialAd_tasbih_counter++;
			}catch(Exception e){
				AppLog.e("insertTableData"+e);
			}
			// The shared "Is_updated" flag is raised after every save that passes validation.
			AppSharedPreference.putBoolean("Is_updated", true);
		}
	}



	protected void openDialog_for_slect_tasbih_type(int tasbihType) {
		try {

			final CharSequence[] items = {	getString(R.string.Allah_name),
					getString(R.string.Kalima),
					getString(R.string.Verse_Surah),
					getString(R.string.Durood),
					getString(R.string.General)};

			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setTitle(getString(R.string.select_Tasbeeh_Type));
			// The Cancel listener is empty because the dialog closes on its own when a button is
			// pressed.
			DialogInterface.OnClickListener button = (dialog, which) -> {

			};
			builder.setNegativeButton(getResources().getString(R.string.Cancel), button);
			// Picking a row dismisses the dialog, sets tasbeeh_type_id to the row index plus one
			// and updates the label. Nothing is stored until Save.
			builder.setSingleChoiceItems(items, tasbihType, (dialog, item) -> {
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
			});

			AlertDialog alert = builder.create();
			alert.show();
		}catch(Exception e){
			AppLog.e("Error playing file:- "+e);
		}
	}



	/**
	 * Puts the edited values under the keys TasbeehCounterActivity reads in onCreate, then
	 * finishes, so pressing back from the counter does not return to this form.
	 */
	public void call_Tasbeeh_Counter_Activity (){
		Intent intent = new Intent(getApplicationContext(), TasbeehCounterActivity.class);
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
}
