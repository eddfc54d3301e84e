/*
 * Offers a rewarded video before the manual-location feature and hands the outcome back as the
 * activity result. When the ad-removal preference is set it returns RESULT_OK immediately.
 * Otherwise, if online, it loads a GreedyGame rewarded ad into the static ViewUtils.rewardedAd
 * field shared with the other reward popup. Tapping watch shows that ad when present. The ad
 * listener then sets RESULT_OK on close only if onReward fired first, and the popup finishes
 * either way.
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
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityRewardAddPopUpManualLocationBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

public class Reward_Add_POPUP_Activity_manual_location extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts at -1 and becomes 5 in onReward. Any non-negative value at close counts as earned.
     * Example: the user closes the video before the reward, the value is still -1, and the caller
     * receives RESULT_CANCELED by default.
     */
    private int reward_amount = -1;
    private ActivityRewardAddPopUpManualLocationBinding binding;
    private Bundle bundle_data;
    private String str_cat_name;
    private boolean adRemoveFlag = false;
    private QCP_SharedPreference qcp_sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardAddPopUpManualLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        // A true flag means the caller gets an empty RESULT_OK intent and no ad work happens at
        // all.
        adRemoveFlag = qcp_sharedPreference.getBoolean("Ad_Remove_Count");
        if (adRemoveFlag) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            // Sets the same root view again and wires the buttons before loading, so the popup is
            // clickable while the ad loads.
            setContentView(binding.getRoot());
            click_view();
            try {
                // Being offline here skips the request, leaving the shared field untouched.
                if (!ConstantData.isInternetConnectionAvailable(this)) {
                    Toast.makeText(this, getString(R.string.No_Internet_Connection), Toast.LENGTH_SHORT).show();
                } else {
                        rewardedAd_loadAd_GREEDY_GAME(this, this);
                }
            } catch (Exception e) {
                Log.e("rewardedAd_loadAd:", "" + e.getMessage());
            }
        }
        // Wires the buttons a second time. Re-setting the same listener on each view has no
        // further effect.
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
        // The close button leaves through onBackPressed with no result set, so the caller treats
        // it as declined.
        if (v.getId() == R.id.img_close) {
            onBackPressed();
        } else if (v.getId() == R.id.fl_watch_now) {
            if (ConstantData.isInternetConnectionAvailable(this)) {
                try {
                    if (!ConstantData.isInternetConnectionAvailable(Reward_Add_POPUP_Activity_manual_location.this)) {
                        Toast.makeText(this, getString(R.string.dialog_Title_No_InternetConncetion), Toast.LENGTH_SHORT).show();
                    } else {
                        // Null here means load or show failed, a previous ad was closed, or no ad was
                        // ever requested because the device was offline at onCreate. In that case the no-fill dialog is
                        // shown and OK just closes the popup.
                        if (ViewUtils.rewardedAd == null) {
                            // Unlike the other reward popup, OK here only finishes this activity.
                            // Any exception from finish is logged and swallowed.
                            ViewUtils.showAlertDialog_Positive_Button(Reward_Add_POPUP_Activity_manual_location.this, getString(R.string.dialog_OK), "", getString(R.string.rewarded_ad), getString(R.string.str_rewarded_no_fill_text), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                         finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("sendEmailVerification ", "" + e.toString());
                                    }
                                }
                            });
                        } else {
                            // Show is asynchronous in effect: reward, failure and close all arrive
                            // through the listener registered at load time.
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
     * Replaces whatever ad the shared field held with a new one built from the resource key,
     * attaches this activity's listener and starts loading. The activity argument is unused, and
     * the context supplies both the ad's context and the key string.
     */
    private void rewardedAd_loadAd_GREEDY_GAME(Activity activity, Context context) {
        ViewUtils.rewardedAd = new GGRewardedAd(context, context.getString(R.string.GREEDY_GAME_RewardedAd_KEY));
        ViewUtils.rewardedAd.setListener(new GGRewardedAdsEventListener() {
            @Override
            public void onReward() {
                Log.e(" GreedyGameAds rewardedAd ", " onReward ");
                try {
                    // Any non-negative number works here, because onAdClosed only checks that the
                    // value is 0 or more.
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
                // Nulls the field so the next watch tap routes to the no-fill dialog rather than
                // showing an unloaded ad.
                ViewUtils.rewardedAd = null;
            }

            @Override
            public void onAdShowFailed() {
                Log.e(" GreedyGameAds rewardedAd ", " onAdShowFailed ");
                // A failed show is treated like a failed load: the ad is dropped and later taps
                // get the no-fill dialog.
                ViewUtils.rewardedAd = null;
            }

            @Override
            public void onAdOpened() {
                Log.e(" GreedyGameAds rewardedAd ", " onAdOpened ");
            }

            @Override
            public void onAdClosed() {
                Log.e(" GreedyGameAds rewardedAd ", " onAdClosed ");
                // Clearing the shared field before finishing makes the next popup request its own
                // ad with its own listener.
                ViewUtils.rewardedAd = null;
                // RESULT_OK is set only when a reward came before the close. A skipped video falls
                // through to leaving with the default cancel result.
                if (reward_amount >= 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
                // Finishing here hands the result set just above back to the caller.
                onBackPressed();
            }
        });
        ViewUtils.rewardedAd.loadAd();


    }

}
