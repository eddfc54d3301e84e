/*
 * Hosts one feature screen chosen by the "title" string extra. onCreate reads the ad-removal
 * preference and calls Open_Main_Init, which sets the header text, hands the title to Set_Fragment
 * to place the matching fragment in R.id.container, and decides whether the banner ad container is
 * shown. Set_Fragment and onActivityResult share the fragmentTransaction field. For the mosque
 * finder without ad removal, the transaction is begun but not committed and the reward popup is
 * started with request code 101. That same transaction is committed in onActivityResult once the
 * popup returns RESULT_OK.
 */
package com.obritra.muslim.qibla.DarkTheme.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obritra.muslim.qibla.Activity.Reward_Add_POPUP_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ContentmainNewBinding;
import com.obritra.muslim.qibla.fragment.QCP_Allah_names;
import com.obritra.muslim.qibla.fragment.QCP_Duas;
import com.obritra.muslim.qibla.fragment.QCP_Info;
import com.obritra.muslim.qibla.fragment.QCP_Islamic_Calender_New;
import com.obritra.muslim.qibla.fragment.QCP_Monthly_Prayer_Time;
import com.obritra.muslim.qibla.fragment.QCP_Mousque_Finder;
import com.obritra.muslim.qibla.fragment.QCP_Quran_Favorite_surah;
import com.obritra.muslim.qibla.fragment.QCP_Ramadan_Timings;
import com.obritra.muslim.qibla.ui.Fragment.SettingFragment;
import com.obritra.muslim.qibla.fragment.QCP_Six_Kalma;
import com.obritra.muslim.qibla.fragment.QCP_Tasbeeh;
import com.obritra.muslim.qibla.utils.ViewUtils;

public class Open_Activity_Fragment extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout adContainerView;
    private ContentmainNewBinding binding;
    private QCP_SharedPreference qcp_sharedPreference;
    private boolean Ad_Remove_Flag;
    private FragmentManager fragmentManager;
    /**
     * Holds the transaction begun in Set_Fragment; onActivityResult commits it later, so
     * Set_Fragment must have run before a result for request 101 arrives.
     */
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentmainNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        qcp_sharedPreference = QCP_SharedPreference.getInstance(Open_Activity_Fragment.this);
        // The flag is read once and stays fixed for this activity's lifetime; it decides both
        // whether banner ads load and whether the mosque finder is gated behind the reward popup.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        Open_Main_Init();
    }

    private void Open_Main_Init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The same extra labels the header and selects the fragment, so it must equal one of
            // the drawer title strings for any content to appear.
            binding.txtHeaderTitle.setText(intent.getStringExtra("title"));
            Set_Fragment(intent.getStringExtra("title"));
        }
        binding.imgBackArrow.setOnClickListener(this);
        adContainerView = findViewById(R.id.ad_view_container);
        // When ads are removed, the container's visibility is left as the layout sets it;
        // otherwise the Islamic calendar screen hides it and every other title loads a banner into
        // it.
        if (!Ad_Remove_Flag) {
            if (intent.getStringExtra("title").equalsIgnoreCase(getResources().getString(R.string.title_drawer_Islamic_cal))) {
                adContainerView.setVisibility(View.GONE);
            } else {
                ViewUtils.banners_Ads(Open_Activity_Fragment.this, Open_Activity_Fragment.this, Ad_Remove_Flag, adContainerView);
                adContainerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Compares the title case-insensitively against each drawer title string in turn and replaces
     * the container content with the first matching fragment, tagged by its class name. A title
     * matching none leaves the container empty and the transaction uncommitted. For example, a
     * title equal to the Settings string, in any letter case, installs SettingFragment under the
     * tag "QCP_Setting".
     */
    private void Set_Fragment(String title) {

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Ramadan_Timings))) {
            QCP_Ramadan_Timings QCP_Ramadan_Timings = new QCP_Ramadan_Timings();
            fragmentTransaction.replace(R.id.container, QCP_Ramadan_Timings, "QCP_Ramadan_Timings").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.Allah_name))) {
            QCP_Allah_names QCPAllahNames = new QCP_Allah_names();
            fragmentTransaction.replace(R.id.container, QCPAllahNames, "QCP_Allah_names").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Mosques_Finder))) {

            // Without ad removal the mosque finder opens only after the reward popup returns OK
            if (!Ad_Remove_Flag) {
                Intent reward_Popup = new Intent(Open_Activity_Fragment.this, Reward_Add_POPUP_Activity.class);
                // Leaves fragmentTransaction open; onActivityResult completes it with the mosque
                // finder.
                startActivityForResult(reward_Popup, 101);
            } else {
                QCP_Mousque_Finder qcpMousqucFnder = new QCP_Mousque_Finder();
                fragmentTransaction.replace(R.id.container, qcpMousqucFnder, "QCP_Mousque_Finder").commit();
            }


        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Kalimas))) {
            QCP_Six_Kalma QcpSixKalma = new QCP_Six_Kalma();
            fragmentTransaction.replace(R.id.container, QcpSixKalma, "QCP_Six_Kalma").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Islamic_dua))) {
            QCP_Duas qcpDuas = new QCP_Duas();
            fragmentTransaction.replace(R.id.container, qcpDuas, "QCP_Duas").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Monthly_Prayer_Timings))) {
            QCP_Monthly_Prayer_Time qcpMonthlyPrayerTime = new QCP_Monthly_Prayer_Time();
            fragmentTransaction.replace(R.id.container, qcpMonthlyPrayerTime, "QCP_Monthly_Prayer_Time").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Islamic_cal))) {
            QCP_Islamic_Calender_New qcpIslamicCalender = new QCP_Islamic_Calender_New();
            fragmentTransaction.replace(R.id.container, qcpIslamicCalender, "QCP_Islamic_Calender_New").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Quran_Bookmarks))) {
            QCP_Quran_Favorite_surah qcpQuranFavoritesurah = new QCP_Quran_Favorite_surah();
            fragmentTransaction.replace(R.id.container, qcpQuranFavoritesurah, "QCP_Quran_Favorite_surah").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Tasbih))) {
            // Only the tasbih branch hides the header bar.
            binding.llHeaderMain.setVisibility(View.GONE);
            QCP_Tasbeeh qcpTasbeeh = new QCP_Tasbeeh();
            fragmentTransaction.replace(R.id.container, qcpTasbeeh, "QCP_Tasbeeh").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Settings))) {
            SettingFragment qcpSetting = new SettingFragment();
            fragmentTransaction.replace(R.id.container, qcpSetting, "QCP_Setting").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Info))) {
            QCP_Info qcpinfo = new QCP_Info();
            fragmentTransaction.replace(R.id.container, qcpinfo, "QCP_Info").commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_arrow) {
            finish();
        }
    }

    /**
     * Public so that other code holding this activity can close it; it has the same effect as the
     * back arrow.
     */
    public void Activity_Kill() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used for the reward popup in Set_Fragment; on RESULT_CANCELED
        // nothing is added, so the container stays empty.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                Log.e("RESULT", "RESULT_OK");

                QCP_Mousque_Finder qcpMousqucFnder = new QCP_Mousque_Finder();
                fragmentTransaction.replace(R.id.container, qcpMousqucFnder, "QCP_Mousque_Finder").commit();

            } else if (resultCode == RESULT_CANCELED) {
                Log.e("RESULT", "RESULT_CANCELED");
            }
        }
    }
}
