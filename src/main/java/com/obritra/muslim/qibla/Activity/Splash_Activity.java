/*
 * Runs the launch screen: it initialises the GreedyGame SDK, stores the current timestamp,
 * subscribes once to the "Shop" messaging topic and prepares the bundled database in the app's
 * databases directory. It then posts a delayed launch: 5 seconds normally, or 2 seconds when ads
 * are removed, in which case the open-ad path is skipped. The launch runs only when
 * ViewUtils.Is_Open_Ad_Show is false and goes through the static call_start_main_screen. That
 * method starts MainActivity in a cleared task, optionally opens the product screen for a "Shop"
 * notification, and finishes the splash. Static fields isExist and appCompatActivity are shared
 * with other code, and lifecycle callbacks cancel or re-post the pending launch.
 */
package com.obritra.muslim.qibla.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.interfaces.GreedyGameAdsEventsListener;
import com.greedygame.core.models.general.InitErrors;
import com.obritra.muslim.qibla.AppOpenManager;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DatabaseHelper;
import com.obritra.muslim.qibla.databinding.SplashActivityBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class Splash_Activity extends AppCompatActivity {
    /**
     * Static flag for whether the splash is still waiting to launch. onResume re-posts the launch
     * only while it is true, and every exit path sets it false.
     */
    public static boolean isExist= true;
    public static AppCompatActivity appCompatActivity;
    public static boolean isFromNotification = false;
    private Timer timer;
    private Handler handler;
    private TimerTask timerTask;
    private Runnable launchRunnable;
    private String str_login_type = null, str_path;
    private boolean Ad_Remove_Flag = false;
    private static FirebaseAnalytics mFirebaseAnalytics;
    public QCP_SharedPreference QCP_sharedPreference;
    boolean isSubscription_shop;
    private SplashActivityBinding binding;
    /**
     * Delay in milliseconds for the launch runnable. It is cut to 2000 when ads are removed, and
     * onResume reuses it, so each resume restarts the full wait.
     */
    private int SPLASH_DISPLAY_LENGTH = 5000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        try {
            // Portrait is forced only below API 26, and any exception from the request is ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
        }
        setContentView(binding.getRoot());
        set_MobileAds();
        appCompatActivity = this;
        QCP_sharedPreference = QCP_SharedPreference.getInstance(this);
        Calendar calendar = Calendar.getInstance();
        long currentDate = calendar.getTimeInMillis();
        QCP_sharedPreference.putLong("Curr_Timestamp", currentDate);

        // The default false means the splash runs the ad path unless the ad-removal preference was
        // explicitly stored as true.
        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count", false);

        isSubscription_shop = QCP_sharedPreference.getBoolean("KEY_SHOP_Enable",false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        manageSubscription_game_shop();
        try {
            File file = getDatabasePath("ramdan.sqlite3");
            String str_dbFile_path = file.getAbsolutePath();
            Log.e("str_dbFile_path", str_dbFile_path);
            // Keeps the directory part of the database path. Example:
            // ".../databases/ramdan.sqlite3" becomes ".../databases". The fallback builds the same
            // directory from the parent of the files dir.
            str_path = str_dbFile_path.substring(0, str_dbFile_path.lastIndexOf("/"));
            Log.e("str_path", str_path);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            str_path = getFilesDir().getParent() + "/databases";
            Log.e("str_path", str_path);
        }
        try {
            DatabaseHelper myDbHelper = new DatabaseHelper(this,str_path);
            myDbHelper.prepareDatabase();
        } catch (IOException ioe) {
            Log.e("IOException", ioe.getMessage());
        }
        try {
            if (Ad_Remove_Flag) {
                SPLASH_DISPLAY_LENGTH = 2000;
            } else {
                // The open-ad timer runs first, so Is_Open_Ad_Show reflects its outcome before it
                // decides whether to request an open ad.
                ViewUtils.openAd_show_timer(this);
                if (ViewUtils.Is_Open_Ad_Show) {
                    ViewUtils.open_ads_GREEDY_GAME(this, true);
                }
            }
            isExist = true;
            // The Handler is created on the main thread in onCreate, so the posted runnable
            // already runs there and runOnUiThread executes its block immediately.
            handler = new Handler();

            handler.postDelayed(launchRunnable = new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // While an open ad is flagged as showing, this delayed launch does
                            // nothing, so the splash does not navigate on its own.
                            if (!ViewUtils.Is_Open_Ad_Show) {

                                Splash_Activity.call_start_main_screen(Splash_Activity.this);
                            }
                        }
                    });
                }

            }, SPLASH_DISPLAY_LENGTH);

        } catch (Exception e2) {
            Log.e("Default Locale: ", e2.toString());
        }
    }


    private void set_MobileAds() {
        AppConfig appConfig = new AppConfig.Builder(this)
                .withAppId(getString(R.string.GREEDY_GAME_API_KEY))
                .build();
        GreedyGameAds.initWith(appConfig, new GreedyGameAdsEventsListener() {
            @Override
            public void onInitSuccess() {
                Log.e("GreedyGameAds ", " onInitSuccess ");
            }

            @Override
            public void onInitFailed(InitErrors initErrors) {
                Log.e("GreedyGameAds onInitFailed ", "  " + initErrors.toString());
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the splash drops the pending transition. onResume posts it again.
        handler_remove();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appCompatActivity = this;
        if (handler != null && launchRunnable != null && isExist) {
            handler.removeCallbacks(launchRunnable);
            handler.postDelayed(launchRunnable, SPLASH_DISPLAY_LENGTH);
        }
    }

    private void manageSubscription_game_shop() {
        try {

            // Subscribes only until one attempt succeeds: the preference flips to true in the
            // success callback. A failed attempt leaves it false, so the next launch retries.
            if(!isSubscription_shop){
                FirebaseMessaging.getInstance().subscribeToTopic("Shop").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        QCP_SharedPreference.putBoolean("KEY_SHOP_Enable", true);
                         Log.e("Success_Shop","Success_Shop");
                    }
                });
            }else {
                Log.e("isSubscription_shop","true");
            }

        }catch (Exception e){
            Log.e("FirebaseMessaging_Shop",e.toString());
        }
    }

    /**
     * Reads the launch intent of the passed activity, so it must be called with the activity that
     * was started from the notification. messageID takes precedence: with messageID "promo" and
     * type "Shop", only "promo" is checked and nothing opens.
     */
    private static void openProduct(Activity appCompatActivity) {

        Bundle extras = appCompatActivity.getIntent().getExtras();
        if (extras != null && extras.getString("messageID") != null) {
            getBundel(extras.getString("messageID"), appCompatActivity);
        }else if (extras != null && extras.getString("type") != null) {
            getBundel(extras.getString("type"), appCompatActivity);
        }
    }
    /**
     * Only a case-insensitive "Shop" acts. It logs an analytics event through the static instance
     * set in onCreate and starts Product_Activity on top of the new main screen.
     */
    private static void getBundel(String messageID, Activity appCompatActivity) {

        if (messageID.equalsIgnoreCase("Shop")) {
            Log.e("Body_Shop", "=" +messageID);
            Bundle bundle = new Bundle();
            bundle.putString("Product", "Shop_Open");
            mFirebaseAnalytics.logEvent("Shop_Open", bundle);
            appCompatActivity.startActivity(new Intent(appCompatActivity, Product_Activity.class));
        }

    }

    /**
     * isExist is cleared first so a later onResume will not re-post the launch. The app-open
     * statics are dropped, MainActivity starts in a cleared task, the product screen may follow,
     * and finishAffinity closes the splash. Exceptions are only logged.
     */
    public static void call_start_main_screen(Activity appCompatActivity) {
        try {
            isExist = false;
            AppOpenManager.appOpenAd = null;
            AppOpenManager.fullScreenContentCallback = null;
            if (appCompatActivity != null) {
            {
                Intent intent = new Intent(appCompatActivity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appCompatActivity.startActivity(intent);
                openProduct(appCompatActivity);
                appCompatActivity.finishAffinity();
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("call_start_main_screen", e.toString());
        }
    }

    /**
     * Removes every pending callback and message on the splash handler, including the launch
     * runnable, and also drops the app-open ad.
     */
    private void handler_remove() {
        try {
            if (handler != null) {
                AppOpenManager.appOpenAd  = null;
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // timer is never assigned in this class, so this check only guards the cancel call.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Marking the splash as no longer waiting, then clearing the handler, stops a pending
        // launch from starting the main screen after the user backs out.
        isExist = false;
        AppOpenManager.appOpenAd  = null;
        handler_remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExist = false;
        AppOpenManager.appOpenAd = null;
        handler_remove();
        // Clears the static reference only if it still points to this instance, so a newer splash
        // that set it in onCreate or onResume keeps its value.
        if (appCompatActivity == this) {
            appCompatActivity = null;
        }
    }

}
