package com.obritra.muslim.qibla.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.obritra.muslim.qibla.AppApplication
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.prefs.AppSharedPreference

/**
 * AdMob ads of the app: banner, interstitial and app open with their timers, rewarded and rewarded
 * interstitial. Users who removed ads (Ad_Remove_Count) get none. A failed load is retried with the
 * next priority, "high" then "medium" then "all"; after "all" the caller's no-ad path runs.
 */
class AppAdmob {

    companion object {

        private const val TAG = "AppAdmob"
        private const val KEY_INTERSTITIAL_TIMESTAMP = "Ad_Interstitial_Timestamp"

        /**
         * Remote config values (FBRemoteConfig). The two timers are in seconds; a value stored in
         * preferences under the same key as the remote one takes precedence.
         */
        var interstitialAdTime: String = "30"
        var openAdTime: String = "30"
        @JvmField
        var nativeAdFrequency: String = "5"
        var rewardAdType: String = "1"

        private var interstitialAd: InterstitialAd? = null
        var rewardedAd: RewardedAd? = null
        var rewardedInterstitialAd: RewardedInterstitialAd? = null

        interface OnAdLoadListener {
            fun onAdsLoadError()
        }

        interface OnAdShowListener {
            fun onAdsShowError()
            fun onAdShowDismissed()
            fun onAdsShowEarnedReward(earnedReward: Int)
        }

        private fun isAdRemoved(context: Context): Boolean =
            AppSharedPreference.getInstance(context).getBoolean("Ad_Remove_Count", false)

        private fun nextPriority(priority: String): String? = when (priority) {
            "high" -> "medium"
            "medium" -> "all"
            else -> null
        }

        /** Seconds from the stored preference, else from the remote config value. */
        private fun seconds(context: Context, key: String, value: String): Long =
            AppSharedPreference.getInstance(context).getString(key, value)?.trim()?.toLongOrNull()
                ?: value.toLongOrNull() ?: 0L

        /**
         * Called once consent allows ads: stores the consent flag that AppApplication and the
         * splash read on later launches, starts the SDK and preloads the app open ad.
         */
        fun initializeMobileSDK(context: Context, appOpenAdManager: AppApplication.AppOpenAdManager?) {
            AppSharedPreference.getInstance(context)
            AppSharedPreference.putBoolean(AppSharedPreference.KEY_IS_CONSENT, true)
            if (isAdRemoved(context)) return
            MobileAds.initialize(context)
            appOpenAdManager?.loadAd(context, "high")
        }

        fun getAdsRequest(context: Context): AdRequest = AdRequest.Builder().build()

        /**
         * Puts an adaptive banner in the container. The container shows while a banner is loaded
         * and is hidden when none loads or ads are removed.
         */
        fun loadBannerAds(activity: Activity?, container: ViewGroup?, priority: String) {
            if (activity == null || container == null || activity.isFinishing) return
            if (isAdRemoved(activity)) {
                container.visibility = View.GONE
                return
            }
            try {
                val adView = AdView(activity)
                adView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_KEY)
                adView.setAdSize(ConstantData.getAdSize(activity))
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        container.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        AppLog.e("$TAG banner onAdFailedToLoad $priority ${error.message}")
                        container.removeView(adView)
                        adView.destroy()
                        val next = nextPriority(priority)
                        if (next != null) loadBannerAds(activity, container, next)
                        else container.visibility = View.GONE
                    }
                }
                container.removeAllViews()
                container.addView(adView)
                adView.loadAd(getAdsRequest(activity))
            } catch (e: Exception) {
                AppLog.e("$TAG loadBannerAds $e")
            }
        }

        /** Starts the interstitial interval from now. */
        fun setInterstitialAdTimer(context: Context) {
            AppSharedPreference.getInstance(context)
                .putLong(KEY_INTERSTITIAL_TIMESTAMP, System.currentTimeMillis())
        }

        /**
         * Shows the loaded interstitial on the given activity once the interval has passed and
         * returns true; otherwise returns false, loading an ad for next time if none is held.
         */
        fun checkInterstitialAdTimer(activity: Activity?, appCompatActivity: AppCompatActivity?): Boolean {
            if (activity == null || appCompatActivity == null || activity.isFinishing || isAdRemoved(activity))
                return false
            val elapsed = System.currentTimeMillis() -
                    AppSharedPreference.getInstance(activity).getLong(KEY_INTERSTITIAL_TIMESTAMP)
            if (elapsed < seconds(activity, "android_admob_interstitial_time", interstitialAdTime) * 1000)
                return false
            val ad = interstitialAd
            if (ad == null) {
                loadInterstitialAd(activity, null, "high")
                return false
            }
            interstitialAd = null
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    setInterstitialAdTimer(activity)
                }

                override fun onAdDismissedFullScreenContent() {
                    setInterstitialAdTimer(activity)
                    loadInterstitialAd(activity, null, "high")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AppLog.e("$TAG interstitial onAdFailedToShow ${adError.message}")
                    loadInterstitialAd(activity, null, "high")
                }
            }
            ad.show(appCompatActivity)
            return true
        }

        /** True when the interval since the last app open ad (Ad_Open_Timestamp) has passed. */
        fun checkAppOpenAdTimer(activity: Activity?): Boolean {
            if (activity == null || isAdRemoved(activity)) return false
            val elapsed = System.currentTimeMillis() -
                    AppSharedPreference.getInstance(activity).getLong("Ad_Open_Timestamp")
            return elapsed >= seconds(activity, "android_admob_open_ad_time", openAdTime) * 1000
        }

        fun loadInterstitialAd(activity: Activity?, listener: OnAdLoadListener?, priority: String) {
            if (activity == null || isAdRemoved(activity)) return
            InterstitialAd.load(activity, activity.getString(R.string.GOOGLE_Admob_Interstitial_KEY),
                getAdsRequest(activity), object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        AppLog.e("$TAG interstitial onAdFailedToLoad $priority ${error.message}")
                        interstitialAd = null
                        val next = nextPriority(priority)
                        if (next != null) loadInterstitialAd(activity, listener, next)
                        else listener?.onAdsLoadError()
                    }
                })
        }

        fun loadRewardedAd(activity: Activity, context: Context, listener: OnAdLoadListener, priority: String) {
            RewardedAd.load(context, context.getString(R.string.GOOGLE_Admob_Rewarded_KEY),
                getAdsRequest(context), object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        AppLog.e("$TAG rewarded onAdFailedToLoad $priority ${error.message}")
                        rewardedAd = null
                        val next = nextPriority(priority)
                        if (next != null) loadRewardedAd(activity, context, listener, next)
                        else listener.onAdsLoadError()
                    }
                })
        }

        fun loadRewardedInterstitialAd(activity: Activity, context: Context, listener: OnAdLoadListener, priority: String) {
            RewardedInterstitialAd.load(context, context.getString(R.string.GOOGLE_Admob_RewardedInterstitial_KEY),
                getAdsRequest(context), object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        rewardedInterstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        AppLog.e("$TAG rewardedInterstitial onAdFailedToLoad $priority ${error.message}")
                        rewardedInterstitialAd = null
                        val next = nextPriority(priority)
                        if (next != null) loadRewardedInterstitialAd(activity, context, listener, next)
                        else listener.onAdsLoadError()
                    }
                })
        }

        /** The show callbacks shared by both rewarded formats; the held ad is used once. */
        private fun showCallback(showListener: OnAdShowListener) = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                showListener.onAdShowDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AppLog.e("$TAG rewarded onAdFailedToShow ${adError.message}")
                showListener.onAdsShowError()
            }
        }

        /** With no loaded ad the show fails at once (onAdsShowError). */
        fun showRewardedAd(activity: Activity, context: Context, loadListener: OnAdLoadListener, showListener: OnAdShowListener) {
            val ad = rewardedAd
            if (ad == null) {
                showListener.onAdsShowError()
                return
            }
            rewardedAd = null
            ad.fullScreenContentCallback = showCallback(showListener)
            ad.show(activity) { showListener.onAdsShowEarnedReward(it.amount) }
        }

        fun showRewardedInterstitialAd(activity: Activity, context: Context, loadListener: OnAdLoadListener, showListener: OnAdShowListener) {
            val ad = rewardedInterstitialAd
            if (ad == null) {
                showListener.onAdsShowError()
                return
            }
            rewardedInterstitialAd = null
            ad.fullScreenContentCallback = showCallback(showListener)
            ad.show(activity) { showListener.onAdsShowEarnedReward(it.amount) }
        }
    }
}
