/*
 * Launch screen that prepares the app, then hands off to the introduction or main screen. onCreate
 * picks a theme by API level, hides the system bars and starts remote config. It also stores the
 * launch timestamp, subscribes once to the Shop push topic, prepares the database through
 * DatabaseHelper, posts an 8-second delayed step and applies the saved language. The delayed step
 * either continues straight through call_start_main_screen or, when ads are not removed, the
 * app-open timer allows it and consent was given, shows an app-open ad whose listener outcomes all
 * continue the same way. call_start_main_screen also opens the product screen when the launch
 * intent carries a Shop message.
 */
package com.obritra.muslim.qibla.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obritra.muslim.qibla.AppApplication;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.database.DatabaseHelper;
import com.obritra.muslim.qibla.databinding.SplashActivityBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.ProductActivity;
import com.obritra.muslim.qibla.ui.Introduction.IntroductionActivity;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.FBRemoteConfig;

import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;

public class SplashActivity extends BaseActivityMain implements FBRemoteConfig.Companion.OnRemoteConfigListener  {

    /**
     * Static so the static getBundel can log with it; an onCreate must have set it before
     * getBundel handles a Shop extra.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    public AppSharedPreference QCP_sharedPreference;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Timer timer;
    private Handler handler;

    private ConsentInformation consentInformation;
    /**
     * Read from Ad_Remove_Count; when true the delayed step skips the app-open ad path entirely.
     */
    private boolean Ad_Remove_Flag = false;
    public static boolean isFromNotification = false;
    /**
     * Points at the live splash instance. It is set in onCreate and onResume and cleared in
     * onDestroy only if it still refers to this instance, so a newer splash is not cleared by an
     * older one being destroyed.
     */
    public static AppCompatActivity appCompatActivity;
    /**
     * Mirrors KEY_SHOP_Enable; once a Shop topic subscription has succeeded, later launches skip
     * subscribing.
     */
    boolean isSubscription_shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // API 26 alone gets the transparent theme. Every other level uses RemoveAppSplashTheme,
        // and only levels below 26 are also locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Transparent_Oreos);
        } else {
            setTheme(R.style.RemoveAppSplashTheme);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        BindingActivityClass();
        FBAnalytics.onFirebaseEventLog(this, "splash_page_visit");
        hideSystemUI();

        FBRemoteConfig.Companion.setFirebaseRemoteConfig(this,this);

        appCompatActivity = SplashActivity.this;
        QCP_sharedPreference = AppSharedPreference.getInstance(this);

        checkForTimeFormat();
        Calendar calendar = Calendar.getInstance();
        long timeInMilliseconds = calendar.getTimeInMillis();
        // Stores the launch time in epoch milliseconds under Curr_Timestamp.
        QCP_sharedPreference.putLong("Curr_Timestamp", timeInMilliseconds);

        // Consent gates the app-open ad in the delayed step; without it the step goes straight to
        // the next screen.
        boolean Consent = QCP_sharedPreference.getBoolean("consent");
        Ad_Remove_Flag = QCP_sharedPreference.getBoolean("Ad_Remove_Count", false);
        isSubscription_shop = QCP_sharedPreference.getBoolean("KEY_SHOP_Enable", false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        manageSubscription_game_shop();


        // initialize database start
        String str_path, str_dbFile_path;
        try {
            // Takes the directory part of the database path: a path ending in
            // /databases/ramdan.sqlite3 yields everything before the last slash. If resolving it
            // throws, the parent of the files directory plus /databases is used instead.
            str_dbFile_path = this.getDatabasePath("ramdan.sqlite3").getAbsolutePath();
            Log.e("str_dbFile_path", str_dbFile_path + "");
            str_path = str_dbFile_path.substring(0, str_dbFile_path.lastIndexOf("/"));
            Log.e("str_path", str_path + "");
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            str_path = getFilesDir().getParent() + "/databases";
            Log.e("str_path", str_path + "");
        }
        try {
            DatabaseHelper myDbHelper = new DatabaseHelper(this, str_path);
            // A failed preparation is only logged, and startup continues.
            myDbHelper.prepareDatabase();
        } catch (IOException ioe) {
            Log.e("IOException", ioe.getMessage());
        }
        // initialize database end

        try {
            handler = new Handler();
            // Posted to the looper of the thread running onCreate and run after 4000 + 4000 = 8000
            // ms. runOnUiThread then runs the body right away when that thread is the UI thread.
            handler.postDelayed(() -> runOnUiThread(() -> {
                if (Ad_Remove_Flag) {
                    call_start_main_screen(SplashActivity.this);
                } else {
                    // Ad removal or a closed ad timer go straight on. Otherwise a
                    // non-AppApplication application goes straight on, consent shows the ad, and
                    // the check below handles the no-consent case.
                    boolean isTime = AppAdmob.Companion.checkAppOpenAdTimer(SplashActivity.this);
                    Log.e("Splashscreen ", "checkAppOpenAdTimer " + isTime);
                    if (!isTime) {
                        call_start_main_screen(SplashActivity.this);
                    } else {
                        Application application_appOpen = getApplication();
                        if (!(application_appOpen instanceof AppApplication)) {
                            Log.e("Splashscreen ", "Failed to cast application to MyApplication.");
                            call_start_main_screen(this);
                            // Returns from the posted lambda only, which skips the no-consent
                            // check below so the next screen is opened once.
                            return;
                        }
                        consentInformation = UserMessagingPlatform.getConsentInformation(this);
                        if (Consent) {
                            showAppOpenAd(application_appOpen);
                        }
                    }
                    // Reached with isTime true only after the consent branch above; with consent
                    // the ad callbacks navigate instead, so this covers the no-consent case.
                    if (isTime && !Consent){
                        call_start_main_screen(this);
                    }
                }
            }), 4000 + 4000);
        } catch (Exception e) {
            Log.e("Default Locale: ", e.toString());
        }

        setLanguage();

    }

    /**
     * All three listener outcomes (dismissed, failed, not available) continue to the same next
     * screen.
     */
    private void showAppOpenAd(Application application_appOpen) {
        ((AppApplication) application_appOpen).showAdOpen(this, new AppApplication.OnShowAdCompleteListener() {
            @Override
            public void onAdDismissed() {
                call_start_main_screen(SplashActivity.this);
            }

            @Override
            public void onAdFailed() {
                call_start_main_screen(SplashActivity.this);
            }

            @Override
            public void onAdNotAvailable() {
                call_start_main_screen(SplashActivity.this);
            }
        });
    }

    /**
     * The LAYOUT_ flags let the content draw behind the status and navigation bars, so the layout
     * does not shift when they are hidden.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // Stay hidden until user interacts
        );
    }

    private void BindingActivityClass() {
        SplashActivityBinding binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Runs only when a language code was saved. Language_index selects the entry from
     * ConstantData's code list; an index outside that list throws, and the exception is only
     * logged.
     */
    private void setLanguage() {
        try {
            String currentCode = QCP_sharedPreference.getString("Language_code", "");
            if (!currentCode.equals("")) {
                String[] languageCodes = ConstantData.get_language_code(this);
                int index = QCP_sharedPreference.getInt("Language_index");

                AppLog.e("setLanguage" + currentCode);

                ConstantData.language_chnages_method(languageCodes[index], this);
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appCompatActivity = SplashActivity.this;
    }

    /**
     * A stored time_Formats of 3 or more is reset to 0; lower values, including negatives, are
     * left as they are.
     */
    private void checkForTimeFormat() {
        try {
            int time_format = AppSharedPreference.getInstance(this).getInt("time_Formats", 0);

            if (time_format > 2)
                AppSharedPreference.getInstance(this).putInt("time_Formats", 0);

        } catch (Exception e) {
            Log.e("checkForTimeFormat ", e.toString());
        }
    }

    /**
     * Subscribes to the Shop topic until one subscription succeeds; the success listener persists
     * KEY_SHOP_Enable so later launches skip this. A failed subscription leaves the flag false, so
     * the next launch tries again.
     */
    private void manageSubscription_game_shop() {
        try {
            if (!isSubscription_shop) {
                FirebaseMessaging.getInstance().subscribeToTopic("Shop")
                        .addOnSuccessListener(aVoid -> {

                            AppSharedPreference.putBoolean("KEY_SHOP_Enable", true);
                            AppLog.e("Success_Shop Success_Shop");

                        });


            } else
                AppLog.e("isSubscription_shop true");


        } catch (Exception e) {
            AppLog.e("FirebaseMessaging_Shop" + e);
        }
    }

    /**
     * messageID is checked first, and type only when messageID is absent. For example, extras with
     * messageID Offer and type Shop open nothing, because only Offer is passed on.
     */
    private static void openProduct(Activity context) {
        Bundle extras = context.getIntent().getExtras();
        if (extras != null && extras.getString("messageID") != null) {
            getBundel(extras.getString("messageID"), context);
        } else if (extras != null && extras.getString("type") != null) {
            getBundel(extras.getString("type"), context);
        }
    }

    /**
     * Only the value Shop, in any letter case, logs Shop_Open with Product=Shop_Open and starts
     * ProductActivity; any other value does nothing.
     */
    private static void getBundel(String messageID, Activity context) {
        if (messageID.equalsIgnoreCase("Shop")) {
            AppLog.e("Body_Shop = " + messageID);
            Bundle bundle = new Bundle();
            String Name = "Shop_Open";
            bundle.putString("Product", Name);
            mFirebaseAnalytics.logEvent(Name, bundle);

            Intent intent = new Intent(context, ProductActivity.class);
            context.startActivity(intent);
        }
    }

    public static void call_start_main_screen(Activity activity) {
        try {

            // Goes to IntroductionActivity until Key_Intero_Finish is true, then to MainActivity.
            boolean isDone = AppSharedPreference.getInstance(activity).getBoolean("Key_Intero_Finish");
            Intent mainIntent;
            if (!isDone) {
                mainIntent = new Intent(activity, IntroductionActivity.class);
            } else {
                mainIntent = new Intent(activity, MainActivity.class);
            }

            // NEW_TASK with CLEAR_TASK starts the target as the root of a fresh task, so back from
            // it does not return to the splash.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(mainIntent);
            // Starts the product screen after the main one, reading extras from the calling
            // activity's intent. finishAffinity then closes the caller and the activities below it
            // in its task.
            openProduct(activity);
            activity.finishAffinity();
        } catch (Exception e) {
            Log.e("call_start_main_screen:- ", e.toString());
        }

    }


    private void handler_remove() {
        try {
            if (null != handler) {
                // A null token removes every pending callback and message, which cancels the
                // 8-second delayed step.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        // Dropping the delayed step keeps it from opening the next screen after the user has left
        // with back.
        handler_remove();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also dropped on destroy so the delayed step does not run against a destroyed activity.
        handler_remove();
        if (appCompatActivity == this) {
            appCompatActivity = null;
        }

    }

    @Override
    public void onRemoteConfigSuccess(@NonNull FirebaseRemoteConfig firebaseRemoteConfig) {
        this.mFirebaseRemoteConfig = firebaseRemoteConfig;
    }

    @Override
    public void onRemoteConfigError(@NonNull String message) {

    }
}
