/*
 * Loads an AdMob app-open ad and shows it over the splash screen, then lets
 * Splash_Activity.call_start_main_screen move the splash on to the main screen. The constructor
 * registers this object for activity callbacks and for process lifecycle events. The activity
 * callbacks keep currentActivity pointing at the latest activity, and onStart tries
 * showAdIfAvailable whenever the app comes to the foreground while the splash exists.
 * showAdIfAvailable falls back to fetchAd when no ad is ready, and a successful load calls
 * showAdIfAvailable again. The static flag ConstantData.openAdDisplayedInLifeCycle stops further
 * loads and shows once set, and the splash is then sent straight on.
 */
package com.obritra.muslim.qibla;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obritra.muslim.qibla.Activity.Splash_Activity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.utils.AppAdmob;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    /**
     * Holds the loaded ad; null means there is nothing to show, and dismissal resets it to null so
     * isAdAvailable reports false afterwards.
     */
    public static AppOpenAd appOpenAd = null;

    public static com.google.android.gms.ads.FullScreenContentCallback fullScreenContentCallback=null;

    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final AppApplication myApplication;
    private  Activity currentActivity=null;
    /**
     * Set once the ad is on screen and cleared on dismissal; while it is true, showAdIfAvailable
     * takes the fetchAd path instead of showing again.
     */
    private static boolean isShowingAd = false;

    /**
     * Epoch milliseconds of the last successful load, compared with the current time so that
     * cached ads expire after four hours.
     */
    private long loadTime = 0;

    public AppOpenManager(AppApplication myApplication)
    {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once if a fresh ad is cached. Otherwise it loads only when the ad is not yet
     * handled in this lifecycle, the splash exists and it was not opened from a notification; if
     * any of those fails, the splash (if present) is advanced.
     */
    public void fetchAd() {

        if (isAdAvailable())
        { return; }

        if(!ConstantData.openAdDisplayedInLifeCycle && Splash_Activity.isExist && !Splash_Activity.isFromNotification)
        {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                    Log.e("AppOpenManager ", "onAppOpenAdLoaded");
                    // The load finishes asynchronously and the splash may be gone by then, so
                    // showing is tried only while it still exists.
                    if(Splash_Activity.isExist)
                    {
                        showAdIfAvailable();
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError)
                {
                    super.onAdFailedToLoad(adError);
                    Log.e(LOG_TAG, "onAppOpenAdFailedToLoad error " + adError.toString());
                }
            };

            Log.e("currentActivity-------->",""+currentActivity);

            // The ad unit string and the request are both built from an activity, so with none
            // tracked no load starts and nothing further happens here.
            if(currentActivity != null)
            {
                String adUnitId = currentActivity.getResources().getString(R.string.
                        GOOGLE_Admob_AppOpenAdKey);

                AdRequest request = AppAdmob.Companion.getAdsRequest(currentActivity);

                AppOpenAd.load(
                        myApplication, adUnitId, request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        }
        else{
            if(Splash_Activity.isExist)
            {
                Splash_Activity.call_start_main_screen(Splash_Activity.appCompatActivity);
            }
        }

    }

    public void showAdIfAvailable() {
        // Every condition must hold to show; if any fails, fetchAd runs, and it either loads a new
        // ad or advances the splash.
        if (!isShowingAd && isAdAvailable() && !ConstantData.openAdDisplayedInLifeCycle && Splash_Activity.isExist && !Splash_Activity.isFromNotification)
        {
            Log.e("AppOpenManager", "showAdIfAvailable Will show ad.");

            fullScreenContentCallback =
                    new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent()
                        {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            fullScreenContentCallback = null;
                            isShowingAd = false;
                            // Dismissal clears the ad and this callback, marks the ad handled and
                            // advances the splash, which completes the splash-to-main hand-off.
                            ConstantData.openAdDisplayedInLifeCycle = true;
                            Log.e("AppOpenManager onAdDismissedFullScreenContent",""+ ConstantData.openAdDisplayedInLifeCycle);
                            if(Splash_Activity.isExist)
                            {
                                Splash_Activity.call_start_main_screen(Splash_Activity.appCompatActivity);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError)
                        {
                            // A failed show still marks the ad as handled, so later onStart or
                            // load calls do not offer it again.
                            ConstantData.openAdDisplayedInLifeCycle = true;
                            Log.e(LOG_TAG, " onAdFailedToShowFullScreenContent " + adError.getMessage());
                            fullScreenContentCallback = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            fullScreenContentCallback = null;
                            isShowingAd = true;
                            ConstantData.openAdDisplayedInLifeCycle = true;
                            Log.e("AppOpenManager onAdShowedFullScreenContent ", ""+ConstantData.openAdDisplayedInLifeCycle);
                        }
                    };

            // The flag is set before show is called, so an onStart or load callback that arrives
            // during the show cannot start a second one.
            if(!ConstantData.openAdDisplayedInLifeCycle && Splash_Activity.isExist && !Splash_Activity.isFromNotification)
            {
                Log.e("AppOpenManager openAdDisplayedInLifeCycle",""+ConstantData.openAdDisplayedInLifeCycle);
                ConstantData.openAdDisplayedInLifeCycle = true;

                Log.e("AppOpenManager currentActivity name @@@------------->",""+ (currentActivity != null ? getActivityName(currentActivity) : null));
                try {
                    // The ad is shown only over Splash_Activity, matched against the fully
                    // qualified class name that the package manager reports.
                    if(appOpenAd != null && currentActivity != null && getActivityName(currentActivity).equals("com.obritra.muslim.qibla.Activity.Splash_Activity"))
                    {
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                    }
                }
                catch (Exception exception)
                {

                }
            }
            else
            {
                if(Splash_Activity.isExist)
                {
                    Splash_Activity.call_start_main_screen(Splash_Activity.appCompatActivity);
                }
            }

        }
        else
        {
            Log.e(LOG_TAG, "showAdIfAvailable Can not show ad.");
            fetchAd();
        }
    }

    /**
     * For an ad loaded 3.5 hours ago the difference is 12,600,000 ms, below 4 × 3,600,000 =
     * 14,400,000, so the ad counts as fresh.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        // A cached ad counts only if it is under four hours old; before any load, appOpenAd is
        // null, so the zero loadTime never matters.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Each activity callback below stores its activity, so currentActivity follows whichever
        // activity most recently changed state.
        currentActivity=activity;

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity=activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity=activity;

        Log.e("AppOpenManager","onResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity=activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        currentActivity=activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even while another activity is still active, until the next
        // callback stores one again.
        currentActivity=null;
        PackageManager pm = activity.getPackageManager();
        try
        {
            ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), 0);
            Log.e("app", "onActivityDestroyed Activity name:" + info.name);

            if(info.name.equals(" Activities.Main.MainActivity")){
                Log.e("AppOpenManager onActivityDestroyed","Activity name:" + info.name);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        Log.e(LOG_TAG, "onActivityDestroyed");
    }

    /**
     * Runs when the whole process comes to the foreground, not per activity, so returning from the
     * background can show the ad again while the splash exists.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        if (Splash_Activity.isExist)
        {
            showAdIfAvailable();
        }
        Log.e("AppOpenManager", "onStart");
        Log.e("AppOpenManager:openAdDisplayedInLifeCycle",""+ ConstantData.openAdDisplayedInLifeCycle);
    }

    /**
     * Returns the fully qualified class name from the package manager, or an empty string if the
     * component is not found, which never matches the splash name.
     */
    String getActivityName(Activity context)
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            ActivityInfo info = pm.getActivityInfo(context.getComponentName(), 0);
            Log.e("inside getActivityName"," Activity name:" + info.name);

            return  info.name;

        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
