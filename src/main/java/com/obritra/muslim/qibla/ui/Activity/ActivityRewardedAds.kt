/*
 * Gates a screen behind a rewarded ad and hands the outcome back to the caller through the
 * activity result. On create it either finishes at once when the stored ad-removal flag is set, or
 * picks one of two paths: a rewarded interstitial shown by itself after a five-second countdown,
 * or a rewarded ad shown when the user taps Watch Now. AppAdmob calls back into this activity for
 * show errors, earned rewards and dismissal, and rewardAmount records whether a reward arrived
 * before the ad was dismissed. Each result this class sets is RESULT_OK, but only the ad-removed
 * and rewarded paths copy the caller's extras into it.
 */
package com.obritra.muslim.qibla.ui.Activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.DialogRewardedAdsBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.AppToast
import com.obritra.muslim.qibla.utils.NetworkUtils

class ActivityRewardedAds : BaseActivityMain(), View.OnClickListener,
    AppAdmob.Companion.OnAdLoadListener, AppAdmob.Companion.OnAdShowListener {

    private var binding: DialogRewardedAdsBinding? = null
    private var screenType = ""
    /**
     * -1 means no reward has been reported yet; onAdsShowEarnedReward overwrites it, and
     * onAdShowDismissed treats any value of zero or more as earned.
     */
    private var rewardAmount: Int = -1
    /**
     * The caller's extras, kept so they can be handed back unchanged in the result when access is
     * granted.
     */
    private var bundleData: Bundle? = null
    private var adRemoveFlag: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole seconds shown in the countdown label, rounded up by onTick.
     */
    private var timeRemaining: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DialogRewardedAdsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        onClick()
        bundleData = intent.extras
        if (bundleData != null) {
            screenType = bundleData!!.getString("screenType") ?: ""
        }

        adRemoveFlag = AppSharedPreference.getInstance(this@ActivityRewardedAds)
            .getBoolean("Ad_Remove_Count")
        // With ads removed, the caller's extras go straight back, so no ad is loaded or shown.
        if (adRemoveFlag) {
            val mIntent = Intent()
            bundleData?.let { mIntent.putExtras(it) }
            setResult(RESULT_OK, mIntent)
            finish()
        } else {
            // Only these two screenType values change the title; any other value keeps the
            // layout's default text.
            if (screenType == "Mosques Finder") {
                binding!!.tvTitle.text = getString(R.string.title_drawer_Mosques_Finder)
            } else if (screenType == "Select Manual Location") {
                binding!!.tvTitle.text = getString(R.string.Manual_Location)
            }

            try {
                if (NetworkUtils.isNetworkAvailable(this@ActivityRewardedAds)) {
                    val interROrRI = AppSharedPreference.getInstance(this@ActivityRewardedAds)
                        .getString("android_admob_rewarded_type", "1")
                    // Type "1", which is also the default when nothing is stored, selects the
                    // rewarded interstitial with the automatic countdown; any other value waits
                    // for a tap on Watch Now. The comparison ignores case.
                    if (interROrRI.equals("1", true)) {
                        binding!!.tvWatchNow.visibility = View.GONE
                        binding!!.tvVideoStarting.visibility = View.VISIBLE
                        // AppAdmob keeps loaded ads in shared fields, so a new load starts only
                        // when none is cached.
                        if (AppAdmob.rewardedInterstitialAd == null) {
                            AppAdmob.loadRewardedInterstitialAd(
                                this@ActivityRewardedAds,
                                this@ActivityRewardedAds,
                                this@ActivityRewardedAds,
                                "high"
                            )
                        }
                        // The countdown starts without waiting for the load to finish, so onFinish
                        // asks AppAdmob to show whatever is ready after five seconds.
                        createTimer()
                    } else {
                        binding!!.tvWatchNow.visibility = View.VISIBLE
                        binding!!.tvVideoStarting.visibility = View.GONE
                        if (AppAdmob.rewardedAd == null) {
                            AppAdmob.loadRewardedAd(
                                this@ActivityRewardedAds,
                                this@ActivityRewardedAds,
                                this@ActivityRewardedAds,
                                "high"
                            )
                        }
                    }
                } else {
                    ConstantData.DialogInterNet(this@ActivityRewardedAds)
                }
            } catch (e: Exception) {
                Log.e("rewardedAd_loadAd:", "" + e.message)
            }
        }
    }

    private fun onClick() {
        binding!!.tvClose.setOnClickListener(this)
        binding!!.tvWatchNow.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        if (v.id == R.id.tvClose) {
            onBackPressed()
        } else if (v.id == R.id.tvWatchNow) {
            try {
                if (!NetworkUtils.isNetworkAvailable(this@ActivityRewardedAds)) {
                    ConstantData.DialogInterNet(this@ActivityRewardedAds)
                } else {
                    // Stops any pending countdown so its onFinish cannot start a second show.
                    countDownTimer?.cancel()
                    AppAdmob.showRewardedAd(
                        this@ActivityRewardedAds,
                        this@ActivityRewardedAds,
                        this@ActivityRewardedAds,
                        this@ActivityRewardedAds
                    )
                }

            } catch (e: Exception) {
                Log.e("rewardedAd_show:", "" + e)
            }
        }
    }

    private fun createTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // Runs for 5000 ms and ticks every 50 ms, which keeps the seconds label current.
        countDownTimer = object : CountDownTimer(5 * 1000.toLong(), 50) {
            override fun onTick(millisUnitFinished: Long) {
                // Integer division plus one rounds up. For example, 4320 ms left gives 4 + 1 = 5,
                // and 999 ms left gives 0 + 1 = 1, so the label never shows 0.
                timeRemaining = millisUnitFinished / 1000 + 1
                val format = String.format(
                    getString(R.string.video_start_in_seconds),
                    timeRemaining.toString()
                )
                binding!!.tvVideoStarting.text = format
            }

            override fun onFinish() {
                AppAdmob.showRewardedInterstitialAd(
                    this@ActivityRewardedAds,
                    this@ActivityRewardedAds,
                    this@ActivityRewardedAds,
                    this@ActivityRewardedAds
                )
            }
        }
        countDownTimer!!.start()
    }

    private fun timerCancel() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            // Clearing the field keeps a later call from cancelling a stale timer.
            countDownTimer = null
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeThisScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        /* canceling timers */
        timerCancel()
    }

    override fun onAdsLoadError() {
    }

    /**
     * A failed show returns an empty result intent, not the caller's extras.
     */
    override fun onAdsShowError() {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later))
        closeThisScreen()
    }

    fun closeThisScreen() {
        timerCancel()
        val mIntent = Intent()
        setResult(RESULT_OK, mIntent)
        finish()
    }

    override fun onAdShowDismissed() {
        // Zero still counts as earned; only the initial -1 means the ad closed before any reward
        // was reported.
        if (rewardAmount >= 0) {
            val mIntent = Intent()
            bundleData?.let { mIntent.putExtras(it) }
            setResult(RESULT_OK, mIntent)
            finish()
        } else {
            AppToast.sBottom(
                this@ActivityRewardedAds,
                getString(R.string.something_went_wrong_please_try_again_later)
            )
            val mIntent = Intent()
            setResult(RESULT_OK, mIntent)
            finish()
        }
    }

    /**
     * This only records the amount; the result is set later, when onAdShowDismissed runs.
     */
    override fun onAdsShowEarnedReward(earnedReward: Int) {
        rewardAmount = earnedReward
    }
}
