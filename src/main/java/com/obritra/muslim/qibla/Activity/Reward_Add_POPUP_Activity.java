/*
 * Shows a popup that offers a rewarded video and reports the outcome to its caller through the
 * activity result. On creation it either returns RESULT_OK at once when the ad-removal preference
 * is set, or starts loading a GreedyGame rewarded ad into the static ViewUtils.rewardedAd field,
 * which other popups also use. The watch button shows that ad if the field still holds one. The
 * listener records a reward in reward_amount, and when the ad closes it sets RESULT_OK only if a
 * reward arrived, then leaves. Load or show failures null the shared field, so a later tap gets
 * the no-fill dialog instead.
 */
package com.obritra.muslim.qibla.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.models.general.AdErrors;
import com.greedygame.core.rewarded_ad.general.GGRewardedAd;
import com.greedygame.core.rewarded_ad.general.GGRewardedAdsEventListener;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.DarkTheme.Activity.Open_Activity_Fragment;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityRewardAddPopUpBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

public class Reward_Add_POPUP_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays -1 until onReward sets it to 5, and onAdClosed treats any value of 0 or more as
     * earned. Example: closing the ad early leaves -1, no result is set, and the caller gets the
     * default RESULT_CANCELED.
     */
    private int reward_amount = -1;
    private ActivityRewardAddPopUpBinding binding;
    private Bundle bundle_data;
    private String str_cat_name;
    private boolean adRemoveFlag = false;
    private QCP_SharedPreference qcp_sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRewardAddPopUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        // Users who removed ads skip the popup entirely: an empty RESULT_OK intent is returned and
        // no ad is requested.
        adRemoveFlag = qcp_sharedPreference.getBoolean("Ad_Remove_Count");
        if (adRemoveFlag) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            try {
                // When offline, no ad is requested and ViewUtils.rewardedAd is not reassigned, so
                // a later tap sees whatever value the field already held.
                if (!ConstantData.isInternetConnectionAvailable(this)) {
                    Toast.makeText(this, getString(R.string.No_Internet_Connection), Toast.LENGTH_SHORT).show();
                } else {
                    rewardedAd_loadAd_GREEDY_GAME(this, this);
                }
            } catch (Exception e) {
                Log.e("rewardedAd_loadAd:", "" + e.getMessage());
            }
        }
        // Runs on both branches. The binding is inflated above, so attaching listeners is valid
        // even after finish() was requested.
        click_view();
    }

    private void click_view() {
        binding.imgClose.setOnClickListener(this);
        binding.flWatchNow.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Close goes through onBackPressed without calling setResult, so the caller sees a cancel.
        if (v.getId() == R.id.img_close) {
            onBackPressed();
        } else if (v.getId() == R.id.fl_watch_now) {
            if (ConstantData.isInternetConnectionAvailable(this)) {
                try {
                    if (!ConstantData.isInternetConnectionAvailable(Reward_Add_POPUP_Activity.this)) {
                        Toast.makeText(this, getString(R.string.dialog_Title_No_InternetConncetion), Toast.LENGTH_SHORT).show();
                    } else {
                        // Null means no ad is held, because loading failed, showing failed or an
                        // earlier ad was closed. The dialog's OK finishes without setting a
                        // result, and any exception from the follow-up call is only logged.
                        if (ViewUtils.rewardedAd == null) {
                            ViewUtils.showAlertDialog_Positive_Button(Reward_Add_POPUP_Activity.this, getString(R.string.dialog_OK), "", getString(R.string.rewarded_ad), getString(R.string.str_rewarded_no_fill_text), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        finish();
                                        ((Open_Activity_Fragment) getApplicationContext()).Activity_Kill();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("sendEmailVerification ", "" + e.toString());
                                    }
                                }
                            });
                        } else {
                            // The outcome of showing comes back through the listener attached in
                            // rewardedAd_loadAd_GREEDY_GAME, not through this call.
                            ViewUtils.rewardedAd.show(this);
                        }
                    }
                } catch (Exception e) {
                    Log.e("rewardedAd_show:", "" + e.toString());
                }
            } else {
                Toast.makeText(this, getString(R.string.dialog_Title_No_InternetConncetion), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds a new ad from the resource key and stores it in the shared field, replacing any
     * earlier one, before attaching the listener and starting the load. The activity parameter is
     * not used.
     */
    private void rewardedAd_loadAd_GREEDY_GAME(Activity activity, Context context) {
        ViewUtils.rewardedAd = new GGRewardedAd(context, context.getString(R.string.GREEDY_GAME_RewardedAd_KEY));
        ViewUtils.rewardedAd.setListener(new GGRewardedAdsEventListener() {
            @Override
            public void onReward() {
                Log.e(" GreedyGameAds rewardedAd ", " onReward ");
                try {
                    // The value only has to be non-negative for onAdClosed to grant the result.
                    reward_amount = 5;
                } catch (Exception e) {
                    Log.e("onUserEarnedReward: ", "" + e.toString());
                }
            }

            @Override
            public void onAdLoaded() {
                Log.e(" GreedyGameAds rewardedAd ", " onAdLoaded ");

            }

            @Override
            public void onAdLoadFailed(AdErrors errors) {
                Log.e(" GreedyGameAds rewardedAd ", " onAdLoadFailed "+errors.toString());
                // With the field cleared, a later watch tap shows the no-fill dialog instead of
                // calling show on an ad that never loaded.
                ViewUtils.rewardedAd = null;
            }

            @Override
            public void onAdShowFailed() {
                Log.e(" GreedyGameAds rewardedAd ", " onAdShowFailed ");
                 // Same reset as a failed load, so a second tap does not retry the ad that failed
                 // to show.
                 ViewUtils.rewardedAd = null;
            }

            @Override
            public void onAdOpened() {
                Log.e(" GreedyGameAds rewardedAd ", " onAdOpened ");
            }

            @Override
            public void onAdClosed() {
                Log.e(" GreedyGameAds rewardedAd ", " onAdClosed ");
                // The shared field is cleared before leaving, so it does not keep the one just
                // shown; the next popup loads its own ad.
                ViewUtils.rewardedAd = null;
                // Lets RESULT_OK through only when onReward ran before the close. Otherwise the
                // popup leaves with no result set.
                if (reward_amount >= 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
                // super.onBackPressed finishes the activity, which delivers the result set just
                // above to the caller.
                onBackPressed();
            }
        });

        ViewUtils.rewardedAd.loadAd();


    }

}
