/*
 * Hosts a single feature screen chosen by the "title" intent extra, which is compared
 * case-insensitively with drawer title strings. On first creation Set_Fragment puts the matching
 * fragment in the container, hides the header for full-screen features and forces landscape for
 * monthly prayer times. On recreation the fragment manager restores the fragment itself, so only
 * the header is hidden again. Each opening then sets up the banner ad, and a first creation shows
 * at most one prompt: an interstitial ad, else the ratings dialog, else the in-app purchase sheet.
 * onActivityResult handles a request-101 result by reloading the mosque finder or closing the
 * screen.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.InAppBilling.AppPurchase;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ContentmainNewBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Fragment.AllahNamesFragment;
import com.obritra.muslim.qibla.ui.Fragment.DuasFragment;
import com.obritra.muslim.qibla.ui.Fragment.InfoFragment;
import com.obritra.muslim.qibla.ui.Fragment.IslamicCalenderFragment;
import com.obritra.muslim.qibla.ui.Fragment.MonthlyPrayerTimeFragment;
import com.obritra.muslim.qibla.ui.Fragment.MousqueFinderFragment;
import com.obritra.muslim.qibla.ui.Fragment.QuranFavoriteAyatsFragment;
import com.obritra.muslim.qibla.ui.Fragment.RamadanTimingsFragment;
import com.obritra.muslim.qibla.ui.Fragment.SettingFragment;
import com.obritra.muslim.qibla.ui.Fragment.SixKalmaFragment;
import com.obritra.muslim.qibla.ui.Fragment.TasbeehFragment;
import com.obritra.muslim.qibla.ui.Fragment.ZakatFragment;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppRatings;
import com.obritra.muslim.qibla.utils.AppToast;

public class OpenActivityFragment extends BaseActivityMain implements View.OnClickListener, AppRatings.Companion.OnAppReviewListener {

    private AppSharedPreference qcp_sharedPreference;

    private FragmentTransaction fragmentTransaction;
    private boolean Ad_Remove_Flag;
    private ContentmainNewBinding binding;
    private LinearLayout adContainerView;
    boolean adShow = false;
    /**
     * Set in onCreate and read in Open_Main_Init to skip both fragment setup and prompts when the
     * activity is rebuilt.
     */
    private boolean restoredState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentmainNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        qcp_sharedPreference = AppSharedPreference.getInstance(this);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        // On recreation the fragment manager brings the previous fragment back, and replacing it
        // again would discard that fragment's state.
        restoredState = savedInstanceState != null;
        Open_Main_Init();
    }

    private void Open_Main_Init() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // The title extra is required: Set_Fragment, display_banners_Ads and the ad check
            // below all call equalsIgnoreCase on it.
            String mTag = mIntent.getStringExtra("title");
            binding.txtHeaderTitle.setText(mTag);
            // The rebuilt layout starts with the header visible, so the three full-screen features
            // (Ramadan timings, monthly prayer timings, Tasbih) hide it again here.
            if (!restoredState)
                Set_Fragment(mIntent.getStringExtra("title"));
            else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Ramadan_Timings))
                    || mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Monthly_Prayer_Timings))
                    || mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Tasbih)))
                binding.llHeaderMain.setVisibility(View.GONE);
        }

        binding.imgBackArrow.setOnClickListener(this);

        // Must be found before display_banners_Ads, which sets its visibility on every path.
        adContainerView = findViewById(R.id.ad_view_container);

        display_banners_Ads(mIntent);

        // Prompts run only on first creation, so a rotation or restore never shows a second ad or
        // dialog.
        if (restoredState) return;

        // The mosque finder never gets an interstitial here; for other screens AppAdmob decides
        // from its timer whether one is shown.
        if (!mIntent.getStringExtra("title").equalsIgnoreCase(getResources().getString(R.string.title_drawer_Mosques_Finder)))
            adShow = AppAdmob.Companion.checkInterstitialAdTimer(this, this);
        boolean ratingsDialogShown = false;

        if (!adShow) {
            ratingsDialogShown = checkForAppRatings();

        }

        // Reached only when neither an interstitial nor the ratings dialog was shown, so one
        // opening never shows more than one of the three prompts.
        if (adShow == false && !ratingsDialogShown) {

            AppPurchase.Companion.checkInAppPurchaseBottomFragment(this);

        }

    }

    /**
     * Reads the ad-removal flag again rather than trusting the value from onCreate. When ads are
     * not removed, the Islamic calendar, Quran bookmarks, Zakat and Tasbih screens hide the
     * container and every other screen loads a banner with the "high" argument.
     */
    public void display_banners_Ads(Intent mIntent) {
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        // For Show Banner Ads
        if (Ad_Remove_Flag != true) {
            if (mIntent.getStringExtra("title").equalsIgnoreCase(getResources().getString(R.string.title_drawer_Islamic_cal))) {
                adContainerView.setVisibility(View.GONE);

            } else if (mIntent.getStringExtra("title").equalsIgnoreCase(getResources().getString(R.string.title_drawer_Quran_Bookmarks))) {
                adContainerView.setVisibility(View.GONE);

            } else if (mIntent.getStringExtra("title").equalsIgnoreCase(getResources().getString(R.string.title_drawer_Zakat))) {
                adContainerView.setVisibility(View.GONE);

            } else if (mIntent.getStringExtra("title").equalsIgnoreCase(getResources().getString(R.string.title_drawer_Tasbih))) {
                adContainerView.setVisibility(View.GONE);

            } else {
                AppAdmob.Companion.loadBannerAds(this, adContainerView, "high");
                adContainerView.setVisibility(View.VISIBLE);
            }

        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch commits its own transaction with a fixed fragment tag; a title matching no
     * branch commits nothing and leaves the container empty.
     */
    private void Set_Fragment(String mTag) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Ramadan_Timings))) {
            binding.llHeaderMain.setVisibility(View.GONE);
            fragmentTransaction.replace(R.id.container, new RamadanTimingsFragment(),
                    "QCP_Ramadan_Timings").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.Allah_name))) {
            fragmentTransaction.replace(R.id.container, new AllahNamesFragment(),
                    "QCP_Allah_names").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Mosques_Finder))) {
            fragmentTransaction.replace(R.id.container, new MousqueFinderFragment(),
                    "QCP_Mousque_Finder").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Kalimas))) {
            fragmentTransaction.replace(R.id.container, new SixKalmaFragment(),
                    "QCP_Six_Kalma").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Islamic_dua))) {
            fragmentTransaction.replace(R.id.container, new DuasFragment(),
                    "QCP_Duas").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Monthly_Prayer_Timings))) {
            binding.llHeaderMain.setVisibility(View.GONE);
            // Changing the requested orientation can recreate the activity; the restoredState
            // branch in Open_Main_Init then hides the header again without adding the fragment a
            // second time.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fragmentTransaction.replace(R.id.container, new MonthlyPrayerTimeFragment(),
                    "QCP_Monthly_Prayer_Time").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Islamic_cal))) {
            fragmentTransaction.replace(R.id.container, new IslamicCalenderFragment(), "QCP_Islamic_Calender_New").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Quran_Bookmarks))) {
            fragmentTransaction.replace(R.id.container, new QuranFavoriteAyatsFragment(),
                    "QCP_Quran_Favorite_surah").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Tasbih))) {
            binding.llHeaderMain.setVisibility(View.GONE);
            fragmentTransaction.replace(R.id.container, new TasbeehFragment(),
                    "QCP_Tasbeeh").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Settings))) {
            fragmentTransaction.replace(R.id.container, new SettingFragment(),
                    "QCP_Setting").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Zakat))) {
            fragmentTransaction.replace(R.id.container, new ZakatFragment(),
                    "QCP_Zakat").commit();

        } else if (mTag.equalsIgnoreCase(getResources().getString(R.string.title_drawer_Info))) {
            fragmentTransaction.replace(R.id.container, new InfoFragment(),
                    "QCP_Info").commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_arrow) {
            // The keyboard is hidden first so it doesn't stay open after the screen closes.
            ConstantData.hideSoftKeyboard(this);
            finish();
        }
    }

    /**
     * Public so other code holding this activity can close it.
     */
    public void Activity_Kill() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A request-101 result carrying extras shows a fresh mosque finder fragment; one without
        // data or without extras closes the screen. Other request codes are only logged when
        // cancelled.
        if (requestCode == 101) {
            if (data != null) {
                if (data.getExtras() != null) {
                    Log.e("RESULT", "RESULT_OK");
                    // The transaction from Set_Fragment is already committed, so start a new one
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, new MousqueFinderFragment(),
                            "QCP_Mousque_Finder").commit();
                } else
                    finish();

            } else
                finish();

        } else if (resultCode == RESULT_CANCELED) {
            Log.e("RESULT", "RESULT_CANCELED");
        }
    }

    /**
     * Shows the ratings dialog only when AppRatings reports a counter of 0, then stores 1 under
     * Rate_My_App. The returned value lets Open_Main_Init skip the purchase sheet when the dialog
     * was shown.
     */
    private boolean checkForAppRatings() {
        if (AppRatings.Companion.checkRatingsCounter(this) == 0) {
            AppRatings.Companion.showRatingsDialog(this, this);
            AppSharedPreference.getInstance(this).putInt("Rate_My_App", 1);
            return true;
        }
        return false;
    }

    @Override
    public void onReviewRequestSuccess() {

    }

    /**
     * A failed review request and a cancelled one both show the same bottom toast.
     */
    @Override
    public void onReviewRequestFailed(String error) {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later));
    }

    @Override
    public void onReviewRequestCancel() {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later));
    }

    @Override
    public void onReviewRequestCompleted() {
        // Stores -1 under Rate_My_App once a review completes, replacing the 1 stored when the
        // dialog was shown.
        AppSharedPreference.getInstance(this).putInt("Rate_My_App", -1);
    }
}
