/*
 * Application subclass that sets up app-wide services at start-up, keeps the theme preference in
 * step with the system night mode, offers a shared Volley request queue and, when consent is
 * stored and ads are not removed, shows app open ads whenever the process comes to the foreground.
 * Activity callbacks keep track of the activity that was started most recently, and the process
 * lifecycle observer hands that activity to AppOpenAdManager once AppAdmob's timer allows it.
 * AppOpenAdManager keeps at most one loaded ad, which it treats as valid for four hours. It loads
 * ads through a high, medium and all floor fallback, stores a timestamp under "Ad_Open_Timestamp"
 * when an ad is shown or closed, and preloads the next ad after each dismissal or show failure.
 */
package com.obritra.muslim.qibla

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.adapty.Adapty
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.AppCheck
import com.obritra.muslim.qibla.utils.AppEnvironment
import com.obritra.muslim.qibla.utils.AppLog
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.ViewUtils
import dagger.hilt.android.HiltAndroidApp
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_AppApplication as the base class, and this same object is registered as its
 * own activity lifecycle callback.
 */
@HiltAndroidApp
class AppApplication : Hilt_AppApplication(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    companion object {
        /**
         * The class's own log lines use appTag, not this constant.
         */
        const val TAG = "AppAdmob"

        /**
         * Set in onCreate and null before it; the getter is synchronized and only this class can
         * assign it.
         */
        @get:Synchronized
        var instance: AppApplication? = null
            private set
    }

    /**
     * Created lazily by the requestQueue getter.
     */
    private var mRequestQueue: RequestQueue? = null
    /**
     * Non-null only when consent is stored and ads are not removed; every ad path checks it before
     * doing anything.
     */
    private var appOpenAdManager: AppOpenAdManager? = null
    private val appTag = "AppApplication"
    /**
     * The activity that was started most recently while no ad was showing; it is cleared when that
     * same activity is destroyed and is read by the process ON_START handler.
     */
    private var currentActivity: Activity? = null
    /**
     * First read from KEY_Theme, then overwritten from the system night mode.
     */
    private var appMode = 0
    private var adRemoveFlag: Boolean = false
    /**
     * Assigned in onCreate before anything reads it.
     */
    private lateinit var consentInformation: ConsentInformation

    override fun onCreate() {
        // The policies are installed before super.onCreate so that they also cover the work done
        // there and everything after it.
        if (AppEnvironment.isDebug()) {
            try {
                val vmPolicy = StrictMode.VmPolicy.Builder().detectAll()
                StrictMode.setVmPolicy(vmPolicy.build())
            } catch (e: Exception) {
                AppLog.e(appTag + " StrictMode setVmPolicy " + e)
            }
            try {
                val threadPolicy = StrictMode.ThreadPolicy.Builder().detectAll()
                // Main-thread disk reads and writes are allowed, so they are not flagged, while
                // every other thread check stays on.
                threadPolicy.permitDiskReads()
                threadPolicy.permitDiskWrites()

                StrictMode.setThreadPolicy(threadPolicy.build())
            } catch (e: Exception) {
                AppLog.e(appTag + " StrictMode setThreadPolicy " + e)
            }
        }
        super.onCreate()
        instance = this

        AppCheck.setAppCheck(this)
        Adapty.activate(
            applicationContext,
            "YOUR_ADAPTY_PUBLIC_KEY"
        )

        // Read only once here, so a change to Ad_Remove_Count affects ads only from the next
        // process start.
        adRemoveFlag =
            AppSharedPreference.getInstance(this)
                .getBoolean("Ad_Remove_Count", false)

        try {
            // If an exception is thrown here, appMode keeps whatever value it had and the handler
            // only logs it.
            val isNightMode = ViewUtils.get_App_Mode(this)
            appMode = AppSharedPreference.getInstance(this)
                .getInt("KEY_Theme", ConstantData.MODE_DEFAULT)
            // KEY_Theme follows the system on every launch: MODE_NIGHT when the system is in
            // night mode, otherwise MODE_DAY.
            if (isNightMode) {
                appMode = ConstantData.MODE_NIGHT
                AppSharedPreference.getInstance(this)
                    .putInt("KEY_Theme", ConstantData.MODE_NIGHT)
            } else {
                AppSharedPreference.getInstance(this)
                    .putInt("KEY_Theme", ConstantData.MODE_DAY)
            }
        } catch (e: java.lang.Exception) {
            Log.e("Theme set_App_Mode ", " $e")
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(this@AppApplication)
        consentInformation.consentStatus

        val isConsent =
            AppSharedPreference.getInstance(this@AppApplication)
                .getBoolean("consent")
        AppLog.e("AppAdmob, onCreate: $isConsent")
        // Ad wiring needs both conditions: with either one missing, no callbacks, manager, SDK
        // init or foreground observer are set up.
        if (isConsent && !adRemoveFlag) {
            this.registerActivityLifecycleCallbacks(this)
            appOpenAdManager = AppOpenAdManager()
            // The manager is passed to AppAdmob's SDK initialisation.
            AppAdmob.initializeMobileSDK(this, appOpenAdManager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        }
    }

    /**
     * MultiDex.install runs here, before onCreate, so that classes in secondary dex files can be
     * loaded on devices without native multidex support.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Property initializers run during construction, so this observer already exists when onCreate
     * registers it with ProcessLifecycleOwner.
     */
    private val lifecycleEventObserver: LifecycleEventObserver =
        LifecycleEventObserver { source, event ->
            when (event) {
                // Process ON_START means the app came to the foreground. Nothing happens until an
                // activity has been tracked, and AppAdmob.checkAppOpenAdTimer decides whether
                // enough time has passed to show an ad.
                Lifecycle.Event.ON_START -> {
                    if (currentActivity != null) {
                        try {
                            AppLog.e("$appTag onMoveToForeground ON_START")
                            val isAdShow =
                                AppAdmob.checkAppOpenAdTimer(
                                    currentActivity
                                )
                            AppLog.e("$appTag onMoveToForeground isAdShow $isAdShow")
                            if (isAdShow) {
                                if (appOpenAdManager != null) {
                                    if (appOpenAdManager != null) appOpenAdManager!!.showAdIfAvailable(
                                        currentActivity!!
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure in the timer check or the show call is logged and
                            // swallowed, so foregrounding the app does not crash.
                            AppLog.e("$appTag onMoveToForeground $e")
                        }
                    }
                }
                Lifecycle.Event.ON_RESUME -> {
                    AppLog.e("$appTag onMoveToForeground onAppInForeground")
                }
                Lifecycle.Event.ON_PAUSE -> {
                    AppLog.e("$appTag onMoveToForeground onAppInBackground")
                }
                Lifecycle.Event.ON_DESTROY -> {
                    AppLog.e("$appTag onMoveToForeground onAppDestroyed")
                }
                else -> {
                    AppLog.e("$appTag onMoveToForeground else $event")
                }
            }
        }

    /**
     * Each request gets appTag as its tag and a DefaultRetryPolicy of 0 ms initial timeout, 1
     * retry and backoff multiplier 1. The queue's cache is cleared before the request is added, so
     * no earlier response is kept.
     */
    fun <T> addToRequestQueue(req: Request<T>) {
        req.tag = appTag
        req.retryPolicy = DefaultRetryPolicy(0, 1, 1f)
        requestQueue.cache.clear()
        requestQueue.add(req)
    }

    //----------------------------------Volly-Request---------------------------------------;
    private val requestQueue: RequestQueue
        get() {
            // The queue is created once with the application context, and a finished-request
            // listener clears its cache after every request.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(applicationContext)
                mRequestQueue!!.addRequestFinishedListener<Any> { mRequestQueue!!.cache.clear() }
            }
            // The cache is also cleared on every access, not only when the queue is first created.
            mRequestQueue!!.cache.clear()
            return mRequestQueue!!
        }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * While an ad is showing, the ad's own activity does not replace the tracked activity. Without
     * a manager nothing is tracked, so the foreground handler does nothing.
     */
    override fun onActivityStarted(activity: Activity) {
        if (appOpenAdManager != null) {
            if (!appOpenAdManager!!.isShowingAd) {
                currentActivity = activity
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked instance is cleared, so destroying some other activity keeps the
        // current one, and a destroyed activity is not kept.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    /**
     * Tells the caller which of three outcomes an app open ad request ended in.
     */
    interface OnShowAdCompleteListener {
        fun onAdDismissed()
        fun onAdFailed()
        fun onAdNotAvailable()
    }

    //appOpenAd
    class AppOpenAdManager {
        var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        var isShowingAd = false
        /**
         * Epoch milliseconds set in onAdLoaded; it stays 0 until the first load succeeds.
         */
        private var loadTime: Long = 0

        fun loadAd(context: Context?, eCPMFloor: String) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (context == null)
                return

            // A load that is already running or a valid cached ad makes this call do nothing, so
            // repeated calls do not stack requests.
            if (isLoadingAd || isAdAvailable()) {
                AppLog.e("AppAdmob OpenAd unused ad or one is already loading")
                return
            }
            try {
                isLoadingAd = true
                val request: AdRequest = AppAdmob.getAdsRequest(context)
                // The load is started on the main dispatcher because the Mobile Ads SDK expects
                // load calls on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    if (context == null)
                        return@launch

                    // The floor string picks the ad unit: "high" picks the High unit, "medium" the
                    // Medium unit, and any other value, such as "all", the All unit.
                    val adId: String = if (eCPMFloor == "high") {
                        context.resources.getString(R.string.GOOGLE_Admob_OpenAd_High)
                    } else if (eCPMFloor == "medium") {
                        context.resources.getString(R.string.GOOGLE_Admob_OpenAd_Medium)
                    } else {
                        context.resources.getString(R.string.GOOGLE_Admob_OpenAd_All)
                    }

                    AppOpenAd.load(
                        context, adId, request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdLoaded(ad: AppOpenAd) {
                                AppLog.e("AppAdmob OpenAd Ad was loaded. eCPMFloor $eCPMFloor")
                                appOpenAd = ad
                                isLoadingAd = false
                                loadTime = Date().time

                                FBAnalytics.onFirebaseEventLog(
                                    context,
                                    "ad_open_load"
                                )
                            }

                            // On failure the next lower floor is tried: high goes to medium,
                            // medium goes to all, and all stops. The bundle records the floor that
                            // failed.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                AppLog.e("AppAdmob OpenAd onAdFailedToLoad ${loadAdError.message}")
                                AppLog.e("AppAdmob OpenAd onAdFailedToLoad eCPMFloor $eCPMFloor")
                                // The flag is reset before the fallback call, because loadAd would
                                // otherwise see a load in progress and return at once.
                                isLoadingAd = false
                                val bundle = Bundle()
                                if (eCPMFloor == "high") {
                                    loadAd(context, "medium")
                                    bundle.putString("eCPM_floor", "high")
                                } else if (eCPMFloor == "medium") {
                                    loadAd(context, "all")
                                    bundle.putString("eCPM_floor", "medium")
                                } else {
                                    bundle.putString("eCPM_floor", "all")
                                }

                                bundle.putString("error_reason", loadAdError.toString())
                                FBAnalytics.onFirebaseEventLog(
                                    context,
                                    "ad_open_load_failed",
                                    bundle
                                )
                            }
                        })
                }
            } catch (ex: Exception) {
                AppLog.e("AppAdmob OpenAd loadAd")
            }
        }

        /**
         * Example: with an ad loaded at 10:00, at 13:59 the difference is about 3.98 h, which is
         * below 4 × 3600000 ms, so the result is true; from 14:00 on it is false.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /**
         * An ad counts as available only if one is cached and it was loaded less than four hours
         * ago.
         */
        private fun isAdAvailable(): Boolean {
            return if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)) {
                true
            } else {
                false
            }
        }

        /**
         * Shows the ad if one isn't already showing.
         *
         * @param activity The activity that shows the app open ad.
         */
        fun showAdIfAvailable(activity: Activity) {
            // A finishing activity makes this return with no callback; otherwise it delegates with
            // a listener that ignores every outcome.
            if (activity.isFinishing) return
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onAdDismissed() {
                        // Empty because the user will go back to the activity that shows the ad.
                    }

                    override fun onAdFailed() {
                    }

                    override fun onAdNotAvailable() {
                        // Empty because the user will go back to the activity that shows the ad.
                    }
                })
        }

        /**
         * A null or finishing activity reports onAdNotAvailable. An ad that is already showing
         * returns without any listener call. A missing or expired ad reports onAdNotAvailable and
         * starts a load at the high floor, so a later call can show it.
         */
        fun showAdIfAvailable(
            activity: Activity?,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            if (activity == null || activity.isFinishing) {
                onShowAdCompleteListener.onAdNotAvailable()
                return
            }
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                AppLog.e("AppAdmob AppOpenAdManager The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                AppLog.e("AppAdmob AppOpenAdManager The app open ad is not ready yet.")
                onShowAdCompleteListener.onAdNotAvailable()
                loadAd(activity, "high")
                return
            }

            // The callback is attached before show() so that every full-screen event for this ad
            // reaches it.
            appOpenAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        AppLog.e("AppAdmobAppOpenAdManager Ad dismissed fullscreen content.")
                        // Closing the ad clears it, allows a new show, records the close time,
                        // notifies the caller and preloads the next ad from the high floor.
                        appOpenAd = null
                        isShowingAd = false
                        val cal: Calendar = Calendar.getInstance()
                        val timestamp: Long = cal.timeInMillis
                        AppSharedPreference.getInstance(activity)
                            .putLong("Ad_Open_Timestamp", timestamp)
                        onShowAdCompleteListener.onAdDismissed()
                        loadAd(activity, "high")

                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_open_close"
                        )
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AppLog.e("AppAdmob AppOpenAdManager" + adError.message)
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        val bundle = Bundle()
                        bundle.putString("error_reason", adError.toString())
                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_open_show_failed",
                            bundle
                        )

                        val cal: Calendar = Calendar.getInstance()
                        val timestamp: Long = cal.timeInMillis
                        AppSharedPreference.getInstance(activity)
                            .putLong("Ad_Open_Timestamp", timestamp)
                        onShowAdCompleteListener.onAdFailed()
                        loadAd(activity, "high")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        AppLog.e("AppAdmob AppOpenAdManager Ad showed fullscreen content.")
                        // The timestamp is written when the ad appears as well as when it closes
                        // or fails to show.
                        val cal: Calendar = Calendar.getInstance()
                        val timestamp: Long = cal.timeInMillis
                        AppSharedPreference.getInstance(activity)
                            .putLong("Ad_Open_Timestamp", timestamp)

                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_open_show"
                        )
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AppLog.e("AppAdmobAppOpenAdManager onAdClicked")
                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_open_click"
                        )
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        AppLog.e("AppAdmobAppOpenAdManager onAdImpression")
                        FBAnalytics.onFirebaseEventLog(
                            activity,
                            "ad_open_impression"
                        )
                    }
                }
            // The flag is set before show(), so the ad's own activity start is not tracked and
            // nested calls return early. Only the dismiss or show-failure callbacks reset it.
            isShowingAd = true
            appOpenAd?.show(activity)

        }
    }

    /**
     * When appOpenAdManager is null (consent stored after start-up) the listener hears
     * onAdNotAvailable, as it does for a missing or finishing activity.
     */
    fun showAdOpen(activity: Activity?, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // Delegates to the manager, where an ad that is already showing returns without calling
        // the listener, so a caller waiting on a callback gets none in that case.
        if (activity == null || activity.isFinishing || appOpenAdManager == null) {
            onShowAdCompleteListener.onAdNotAvailable()
            return
        }

        appOpenAdManager?.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

}
