/*
 * Runs the app's main screen, which holds the bottom navigation bar, the ad banner and the startup
 * work that feeds the rest of the app through AppSharedPreference. onCreate starts the location
 * permission request and the ad consent flow, then Main_Init registers for EventBus, starts the
 * billing check, remote config, the update check and ads. A GPS fix or a place picked in the
 * autocomplete screen stores latitude and longitude; display_city_state_country reverse-geocodes
 * them to a country. That country and the remote config Ramadan dates decide which date pair is
 * saved and the 29-day fasting list Add_fast_RamdanDate builds. Billing callbacks write the
 * "Ad_Remove_Count" flag that loadAdmobAds reads, and the notification permission is asked only
 * after a location arrives.
 */
package com.obritra.muslim.qibla.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.obritra.muslim.qibla.AppApplication;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.InAppBilling.AppPurchase;
import com.obritra.muslim.qibla.InAppBilling.Security;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WakeUPService;
import com.obritra.muslim.qibla.components.OnKeyboardVisibilityListener;
import com.obritra.muslim.qibla.databinding.CustomeAlertLayoutBinding;
import com.obritra.muslim.qibla.databinding.MainActivityDarkthemeBinding;
import com.obritra.muslim.qibla.firebase.FBAuth;
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase;
import com.obritra.muslim.qibla.location.AppFusedLocation;
import com.obritra.muslim.qibla.location.AppLocationIListener;
import com.obritra.muslim.qibla.permission.Permission;
import com.obritra.muslim.qibla.permission.PermissionManager;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.DailyFastCounting;
import com.obritra.muslim.qibla.ui.model.Pusher;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.AppRatings;
import com.obritra.muslim.qibla.utils.AppTextUtils;
import com.obritra.muslim.qibla.utils.AppToast;
import com.obritra.muslim.qibla.utils.AppUpdate;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.obritra.muslim.qibla.utils.FBRemoteConfig;
import com.obritra.muslim.qibla.utils.NetworkUtils;
import com.obritra.muslim.qibla.utils.Util;
import com.obritra.muslim.qibla.widget.BackupWorker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONObject;

public class MainActivity extends BaseActivityMain implements
        PurchasesUpdatedListener, FBRemoteConfig.Companion.OnRemoteConfigListener, AppAdmob.Companion.OnAdLoadListener,
        AppUpdate.Companion.OnAppUpdateListener, OnKeyboardVisibilityListener, AppLocationIListener, PermissionManager.OnPermissionListener {
    private final String TAG = "Main_Activity";
    /**
     * Built in Check_Subscription_Exits_or_not. The purchase queries and the acknowledge call use
     * it only after its connection setup has reported OK.
     */
    private BillingClient billingClient;
    /**
     * Seconds since the epoch, taken in onCreate. get_time_zone sends it as the request timestamp,
     * so the returned daylight-saving offset is the one in force when the screen was created.
     */
    private long create_timestamp;
    /**
     * Assigned in Main_Init and null before that. Every method here that reads or writes
     * preferences through this field depends on Main_Init having run first.
     */
    private AppSharedPreference qcp_sharedPreference;
    private NavController navController;
    /**
     * Request code for the place autocomplete screen. onActivityResult uses it to tell that result
     * apart from codes 101 and the update request code.
     */
    private final int REQUEST_CODE_AUTOCOMPLETE = 1234;
    /**
     * Cached copy of the "Ad_Remove_Count" preference. loadAdmobAds reads the preference again
     * before each use, because billing callbacks can change it after Main_Init cached it.
     */
    private boolean Ad_Remove_Flag;
    private LinearLayout adContainerView;
    /**
     * gson and testType are created in Main_Init. handlePurchases uses gson to store a purchase as
     * JSON, and Add_fast_RamdanDate uses both to save the fasting list.
     */
    private Gson gson;
    private Type testType;

    /**
     * In-memory copy of the fasting-day list. It is emptied when the saved Ramadan dates no longer
     * match remote config, and it is refilled from the saved JSON or built day by day in
     * Add_fast_RamdanDate.
     */
    private ArrayList<DailyFastCounting> dailyFast_arraylist = new ArrayList<>();

    /**
     * Set by onRemoteConfigSuccess. Until then it is null, and getRamadanDates returns at once
     * when handed that null.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Filled on the geocoding background thread and read on the UI thread. While it is null,
     * neither Ramadan date method saves a new date pair.
     */
    private String currentCountryName;
    /**
     * 0 means the location comes from GPS. onActivityResult stores 1 after a place is picked by
     * hand, and onGetLocation then stops overwriting the stored coordinates.
     */
    private int location_selection = 0;

    /**
     * Both the consent-form callback and the check right after the consent request can call
     * initializeMobileAdsSdk. getAndSet lets only the first of those calls go through.
     */
    private AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * UMP consent state. loadAdmobAds reads its status to decide whether the banner may load.
     */
    private ConsentInformation consentInformation;

    private MainActivityDarkthemeBinding binding;

    /**
     * Launcher for the system dialog that asks the user to turn location on.
     * onGetLocationDismissed launches it.
     */
    private ActivityResultLauncher<IntentSenderRequest> resolutionForResult;

    /**
     * The launcher is registered in the constructor because the Activity Result API requires
     * registration before the activity reaches the STARTED state.
     */
    public MainActivity() {
        resolutionForResult = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // RESULT_OK means the user switched location on, so location updates are requested
                // again. A cancel only shows a toast, and no location is fetched after it.
                switch (result.getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(MainActivity.this, R.string.gps_is_turned_on, Toast.LENGTH_LONG).show();
                        AppFusedLocation.Companion.requestLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(MainActivity.this, R.string.gps_is_required_to_use_this_app, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainActivityDarkthemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Assigned early so loadAdmobAds, which Main_Init calls, has a consent object to query.
        // takeUserConsent fetches the same object again.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The permission manager is kept in a static field on ConstantData. It is passed back into
        // its own check methods along with this activity as the listener.
        ConstantData.permissionManager = PermissionManager.Companion.from(this);

        // Starts the location permission flow. The result comes back through onPermissionGranted
        // or onPermissionReject, and a grant leads to onGetLocation.
        checkPermissionLocation();

        // Firebase is initialised before the analytics event is logged.
        FirebaseApp.initializeApp(this);

        FBAnalytics.onFirebaseEventLog(this, "home_page_visit");

        // The consent request starts before Main_Init, and Main_Init's ad loading reads whatever
        // consent status is known at that moment.
        takeUserConsent();
        Main_Init();
        Calendar ts = Calendar.getInstance();
        // Milliseconds divided by 1000 gives whole seconds. For example, 1700000000123 becomes
        // 1700000000.
        create_timestamp = ts.getTimeInMillis() / 1000;
        // If no navigation host fragment is found, navController stays null. The delayed navigate
        // in onGetLocation then throws, and its catch logs the error.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_main2);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            NavigationUI.setupWithNavController(binding.navView, navController);
        }
        checkForTimeFormat();
        // Back does not pop the navigation stack. It records that a lifecycle has finished and
        // closes every activity in the task.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AppSharedPreference.putBoolean("KEY_IS_NOT_FIRST_LIFECYCLE", true);
                finishAffinity();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change that reaches this callback rebuilds the activity, so layouts
        // and resources are reloaded for the new configuration.
        recreate();
    }

    /**
     * Everything runs inside one outer try with an empty catch. An exception at any step silently
     * skips every later step, including billing, the update check and ads.
     */
    private void Main_Init() {
        try {
            qcp_sharedPreference = AppSharedPreference.getInstance(this);

            EventBus.getDefault().register(this);

            // Loaded here for logging. onGetLocation reads the preference again before it relies
            // on the value.
            location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
            Log.e("main init loc sel", String.valueOf(location_selection));

            // The auto-start dialog is shown on each start until its OK button stores true under
            // this key.
            Boolean isAutoStartbtnClick = qcp_sharedPreference.getBoolean("KEY_AUTO_START_Enable", false);
            if (!isAutoStartbtnClick) {
                showAlertDialogButtonClicked();
            } else {
                Log.e("TAG", "AutoStartPermissionHelper true");
            }

            try {
                // Only manufacturers accepted by ConstantData.checkManufacturer get the background
                // service or worker. The inner try keeps a failure here from skipping the rest of
                // Main_Init.
                if (ConstantData.checkManufacturer()) {
                    startService();
                }
            } catch (Exception e) {
                Log.e("TAG", "startService => " + e);
            }

            SplashActivity.isFromNotification = false;
            gson = new Gson();
            testType = new TypeToken<ArrayList<DailyFastCounting>>() {
            }.getType();

            // A ringtone still playing, for example from a notification, is stopped and its
            // reference cleared. A ringtone that is not playing is left referenced.
            if (ConstantData.notification_ringtone != null) {
                if (ConstantData.notification_ringtone.isPlaying()) {
                    ConstantData.notification_ringtone.stop();
                    ConstantData.notification_ringtone = null;
                }
            }

            // The key defaults to true, so the overlay prompt appears on the first run and the
            // flag is then set to false. The prompt is therefore offered once even if the user
            // cancels it.
            if (AppSharedPreference.getInstance(this).getBoolean("allowOverlayPermission", true)) {
                allowOverlayPermission();
                AppSharedPreference.getInstance(this);
                AppSharedPreference.putBoolean("allowOverlayPermission", false);
            }

            setKeyboardVisibilityListener(this);

            // Anonymous sign-in and the Firestore update are attempted only when a network is
            // available at startup.
            if (NetworkUtils.Companion.isNetworkAvailable(this)) {
                signInAnonymousUser();
            }

            //Firebase Remote Config
            FBRemoteConfig.Companion.setFirebaseRemoteConfig(this, this);

            AppPurchase.Companion.setPurchasePopUpCounter(this);

            AppRatings.Companion.setRatingsCounter(this);

            // Starts the billing connection. Its callbacks may rewrite "Ad_Remove_Count" after
            // loadAdmobAds has already read it.
            Check_Subscription_Exits_or_not();

            checkAppUpdate();

            Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
            Log.e("Ad_Remove_Flag", "" + Ad_Remove_Flag);

            // The banner container must be found before loadAdmobAds, which either fills it or
            // hides it.
            adContainerView = findViewById(R.id.ad_view_container);
            loadAdmobAds();

        } catch (Exception ignored) {
        }
    }

    /**
     * Rereads the ad-removal flag, then loads ads only when ads are not removed. The banner also
     * needs consent OBTAINED or NOT_REQUIRED, but the interstitial timer and load run whatever the
     * consent status. When ads are removed, the banner container is hidden.
     */
    public void loadAdmobAds() {
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        if (!Ad_Remove_Flag) {
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                AppAdmob.Companion.loadBannerAds(this, adContainerView, "high");
            }
            AppAdmob.Companion.setInterstitialAdTimer(this);
            AppAdmob.Companion.loadInterstitialAd(this, this, "high");
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * The action bar is hidden while this screen is visible, and onStop shows it again for
     * whatever screen comes next.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setWishes();
    }

    @Override
    public void onStop() {
        super.onStop();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * Asks UMP for a consent update and shows the consent form if required. Once the form flow
     * ends, or fails with its error logged, ads are initialised if canRequestAds allows. The debug
     * settings force the EEA geography for the listed test device.
     */
    public void takeUserConsent() {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("5D89A32F6FBC64270AD26AC685C3DE1B")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this, params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this, loadAndShowError -> {
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w(TAG, String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }
                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });

        // Consent obtained in a previous session can already be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    /**
     * getAndSet returns the old value and stores true. The first call sees false and initialises
     * the SDK with the app-open ad manager, and any later call returns at once.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        AppAdmob.Companion.initializeMobileSDK(this, new AppApplication.AppOpenAdManager());

        try {
            if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.OBTAINED) {
                consentInformation.getConsentStatus();
            }
        } catch (Exception e) {
            Log.e("BannerAd Exception", e.toString());
        }
    }

    /**
     * Stores the device's ANDROID_ID as "device_id". Without a recorded anonymous login, it signs
     * in through FBAuth with that id. With one, and with ads not removed, it writes the stored
     * "wishesUsed" count into the user's Firestore document. A missing document id stops before
     * the write.
     */
    private void signInAnonymousUser() {
        try {
            String androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            AppSharedPreference.getInstance(this).putString("device_id", androidId);
            String user_document_id = AppSharedPreference.getInstance(this).getString("user_document_id");

            AppLog.e("userDocumentId  = " + user_document_id);
            AppLog.e("Device Id  = " + androidId);

            boolean isAnnonymousUser = AppSharedPreference.getInstance(this).getBoolean("IS_ANNONYMOUS_LOGIN");

            if (!isAnnonymousUser) {
                FBAuth.Companion.signInAnonymousUser(this, androidId);
            } else if (!Ad_Remove_Flag) {
                if (user_document_id == null) {
                    AppLog.e("userDocumentId is null");
                    return;
                }

                // If nothing is saved, the default is the count from AppConstants turned into a
                // string.
                String wishesUsed = AppSharedPreference.getInstance(this).getString("wishesUsed", String.valueOf(AppConstants.Companion.getWishesUsed()));

                HashMap<String, Object> wishesMap = new HashMap<>();
                wishesMap.put("wishes_used", wishesUsed);
                FBFirestoreDatabase.Companion.updateUser(wishesMap, user_document_id);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shown only when the app cannot draw over other apps. OK opens the system overlay settings
     * page for this package. Request code 0 has no branch in onActivityResult, so returning from
     * that page triggers nothing here.
     */
    private void allowOverlayPermission() {
        boolean can_draw_overlays;
        can_draw_overlays = Settings.canDrawOverlays(this);
        if (!can_draw_overlays) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            alert.setTitle(getString(R.string.str_draw_over_other)).setMessage(getString(R.string.str_draw_over_other_desc)).setCancelable(false).setPositiveButton(getString(R.string.dialog_OK), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 0);
                        }
                    })
                    .setNegativeButton(getString(R.string.places_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alert.create().show();
        }
    }

    /**
     * Treats the keyboard as open when the root view is taller than the visible window frame by at
     * least 148 dp. The listener is told only when that state flips. For example, at density 2.75,
     * 148 dp is 407 px; a root of 2400 px with a visible frame of 1500 px gives 900 px, so the
     * keyboard counts as shown.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int defaultKeyboardHeightDP = 100;
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;
            private final Rect rect = new Rect();
            private boolean alreadyOpen = false;

            @Override
            public void onGlobalLayout() {
                // Converts the dp threshold to pixels on every layout pass, using the view's
                // current display metrics.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;

                // Layout passes that do not change the open or closed state are ignored. This
                // keeps onVisibilityChanged from firing again and again while the keyboard stays
                // open.
                if (isShown == alreadyOpen) {
                    AppLog.e("Keyboard stateIgnoring global layout change...");
                } else {
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            }
        });
    }

    /**
     * Called on the main thread for each posted Pusher. The only action it checks is the
     * interstitial-closed one, and it only logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Pusher pusher) {
        String event = pusher.getAction();
        if ("EVENTBUS_PUSH_Interstitial_closed".equals(event)) {
            Log.e("Event pushed", "EVENTBUS_PUSH_Interstitial_closed");
        }
    }

    /**
     * Stored values above 2 are reset to 0, so a stored 3 becomes 0. Values from 0 to 2 and
     * negative values are left as they are.
     */
    private void checkForTimeFormat() {
        try {
            int timeFormat = AppSharedPreference.getInstance(this).getInt("time_Formats", 0);
            if (timeFormat > 2) {
                AppSharedPreference.getInstance(this).putInt("time_Formats", 0);
            }
        } catch (Exception e) {
            Log.e("checkForTimeFormat ", e.toString());
        }
    }

    /**
     * Rounds latitude, longitude and altitude to six decimals and stores them. It saves the
     * device's base time zone and marks it as not yet confirmed by the time zone API, then starts
     * the country lookup. For example, 24.4539127 becomes 24.453913. A null location does nothing.
     */
    public void updateGPSCoordinates(Location location) {
        if (location != null) {
            try {
                double getLatitude = location.getLatitude();
                double getLongitude = location.getLongitude();
                double getAltitude = location.getAltitude();

                // Formatting with Locale.ENGLISH writes a '.' decimal point. That keeps
                // Double.parseDouble working on devices whose locale uses a comma.
                getLatitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getLatitude));
                getLongitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getLongitude));
                getAltitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getAltitude));

                Log.e("getLatitude", "" + getLatitude);
                Log.e("getLongitude", "" + getLongitude);
                Log.e("getAltitude", "" + getAltitude);

                qcp_sharedPreference.putDouble_to_Long("Latitude", getLatitude);
                qcp_sharedPreference.putDouble_to_Long("Longitude", getLongitude);
                qcp_sharedPreference.putDouble_to_Long("Altitude", getAltitude);

                double timezone = ConstantData.getBaseTimeZone();
                Log.e("time_zone", "" + timezone);
                qcp_sharedPreference.putString("KEY_time_zone", String.valueOf(timezone));
                AppSharedPreference.putBoolean("Is_TIMEZONE_updated", false);
                display_city_state_country();
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }
        }
    }

    /**
     * Applies remote config. A non-empty welcome text or free-trial value replaces the
     * ConstantData value. When the saved Ramadan pair matches neither the universal pair nor the
     * India pair, the saved list is cleared, the pair for the current country is stored, and the
     * fasting list is rebuilt.
     */
    private void getRamadanDates(@Nullable FirebaseRemoteConfig mFirebaseRemoteConfig) {
        if (mFirebaseRemoteConfig == null) {
            return;
        }
        try {
            String Ramadan_Start_Date_India = mFirebaseRemoteConfig.getString("Ramadan_Start_Date_India");//dd-MM-yyyy
            String Ramadan_End_Date_India = mFirebaseRemoteConfig.getString("Ramadan_End_Date_India");//dd-MM-yyyy
            String Ramadan_Start_Date_Universe = mFirebaseRemoteConfig.getString("Ramadan_Start_Date");//dd-MM-yyyy
            String Ramadan_End_Date_Universe = mFirebaseRemoteConfig.getString("Ramadan_End_Date");//dd-MM-yyyy
            String WELCOME_TEXT = mFirebaseRemoteConfig.getString("welcome_text");
            String free_trial = mFirebaseRemoteConfig.getString("freetrial");
            Log.e("Ramadan_Start_Date_India", Ramadan_Start_Date_India);
            Log.e("Ramadan_End_Date_India", Ramadan_End_Date_India);
            Log.e("Ramadan_Start_Date_Universe", Ramadan_Start_Date_Universe);
            Log.e("Ramadan_End_Date_Universe", Ramadan_End_Date_Universe);
            Log.e("Welcome_text: ", "" + WELCOME_TEXT);

            if (!WELCOME_TEXT.equals("")) {
                ConstantData.Welcome_text = WELCOME_TEXT;
            }

            if (!free_trial.equals("")) {
                ConstantData.SUBCRIPTION_FREE_TRIAL_PERIOD = free_trial;
            }
            String saveRamdanStartDate = qcp_sharedPreference.getString("RAMADAN_START_DATE", "");
            String saveRamdanEndDate = qcp_sharedPreference.getString("RAMADAN_END_DATE", "");
            // The saved pair counts as current if it equals either remote pair, ignoring case. A
            // device that moves between country groups therefore keeps its older pair as long as
            // that pair still matches one of the two.
            if (!(saveRamdanStartDate.equalsIgnoreCase(Ramadan_Start_Date_Universe) && saveRamdanEndDate.equalsIgnoreCase(Ramadan_End_Date_Universe)) && !(saveRamdanStartDate.equalsIgnoreCase(Ramadan_Start_Date_India) && saveRamdanEndDate.equalsIgnoreCase(Ramadan_End_Date_India))) {
                qcp_sharedPreference.putString("Fasting_Counting_List", null);
                dailyFast_arraylist = new ArrayList<>();
                if (currentCountryName != null) {
                    // India, Sri Lanka and Pakistan get the India dates, and every other country
                    // gets the universal ones. The geocoder was created with the default locale,
                    // so the name compared here is in that locale's language.
                    if (currentCountryName.equalsIgnoreCase("India") || currentCountryName.equalsIgnoreCase("Sri Lanka") || currentCountryName.equalsIgnoreCase("Pakistan")) {
                        Log.e("if", "Success Condition Match");
                        qcp_sharedPreference.putString("RAMADAN_START_DATE", Ramadan_Start_Date_India);
                        qcp_sharedPreference.putString("RAMADAN_END_DATE", Ramadan_End_Date_India);
                    } else {
                        Log.e("else", "Success Condition Match");
                        qcp_sharedPreference.putString("RAMADAN_START_DATE", Ramadan_Start_Date_Universe);
                        qcp_sharedPreference.putString("RAMADAN_END_DATE", Ramadan_End_Date_Universe);
                    }
                }
                Add_fast_RamdanDate();
            }
        } catch (Exception e) {
            Log.e("displayWelcomeMessage", e.toString());
        }
    }

    /**
     * Loads the saved fasting list. If it is empty, builds 29 consecutive days from
     * RAMADAN_START_DATE, each with status 2, its timestamp in milliseconds, the yyyy-MM-dd
     * Gregorian date and the Hijri day, month and year, then saves the list as JSON. The end date
     * is not read, so the count is 29 whatever the end date is.
     */
    private void Add_fast_RamdanDate() {
        String savedList = qcp_sharedPreference.getString("Fasting_Counting_List");
        if (savedList != null) {
            Gson gson = new Gson();
            Type testType = new TypeToken<ArrayList<DailyFastCounting>>() {
            }.getType();
            dailyFast_arraylist = gson.fromJson(savedList, testType);
            Log.e("dailyFast_arraylist ", "::" + dailyFast_arraylist.size());
        }
        if (dailyFast_arraylist.size() <= 0) {
            // The names are in Hijri order with Muharram first, so Hijri month n maps to index n -
            // 1.
            String[] islamic_months_list = new String[]{getResources().getString(R.string.Muharram), getResources().getString(R.string.Safar), getResources().getString(R.string.Rabial_awwal), getResources().getString(R.string.Rabial_thani), getResources().getString(R.string.Jumada_al_awwal), getResources().getString(R.string.Jumada_al_thani), getResources().getString(R.string.Rajab), getResources().getString(R.string.Shaaban), getResources().getString(R.string.Ramadan), getResources().getString(R.string.Shawwal), getResources().getString(R.string.Dhu_al_Qidah), getResources().getString(R.string.Dhu_al_Hijjah)};

            String Ramdandate = qcp_sharedPreference.getString("RAMADAN_START_DATE");
            Calendar date_current_date = Calendar.getInstance();
            // RAMADAN_START_DATE is expected as dd-MM-yyyy. Its day, month and year are used;
            // the month is shifted to Calendar's 0-based month. The time of day comes from
            // the current date. A missing or malformed value throws here, and the catch in the
            // caller absorbs it.
            String[] split = Ramdandate.split("-");
            int month = Integer.parseInt(split[1]) - 1;
            Calendar date_ramazan_start = Calendar.getInstance();
            date_ramazan_start.set(Calendar.YEAR, Integer.parseInt(split[2]));
            date_ramazan_start.set(Calendar.MONTH, month);
            date_ramazan_start.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[0]));

            Log.e("displayRamdanDate date_current_date ", "" + ConstantData.date_mFormatter_yyyy_mm_dd.format(date_current_date.getTime()));
            Log.e("displayRamdanDate date_ramazan_start ", "" + ConstantData.date_mFormatter_yyyy_mm_dd.format(date_ramazan_start.getTime()));

            // Entry 0 is the start date and entry 28 is 28 days later. The Calendar advances one
            // day at a time, which carries over month and year ends.
            for (int i = 0; i < 29; i++) {
                String date = String.valueOf(date_ramazan_start.getTimeInMillis());
                DailyFastCounting d = new DailyFastCounting();
                d.setFast_status(2);
                d.setDate_time_stamp(date);
                d.setFastDate(ConstantData.date_mFormatter_yyyy_mm_dd.format(date_ramazan_start.getTime()));

                int year = date_ramazan_start.get(Calendar.YEAR);
                int moth = date_ramazan_start.get(Calendar.MONTH) + 1; //1 to 12
                int day = date_ramazan_start.get(Calendar.DAY_OF_MONTH);

                // The DateTime is built from the Gregorian fields, and withChronology then shows
                // the same instant in Islamic calendar fields.
                DateTime _dtIslamic = new DateTime(year, moth, day, 0, 0, 0, 0).withChronology(IslamicChronology.getInstance());

                String islamic_date = _dtIslamic.toString();
                // The text before 'T' has the form year-month-day. For a prefix of the form
                // YYYY-09-DD, the month token is "09", which parses to 9 and selects
                // islamic_months_list[8].
                islamic_date = islamic_date.substring(0, islamic_date.indexOf("T"));
                Log.e("_dtIslamic)", "" + _dtIslamic);
                Log.e("islamic_date)", "" + islamic_date);

                String date_day = islamic_date.substring(islamic_date.lastIndexOf("-") + 1);
                String date_month = islamic_date.substring(islamic_date.indexOf("-") + 1, islamic_date.lastIndexOf("-"));
                String date_year = islamic_date.substring(0, islamic_date.indexOf("-"));
                String islamic_full_date = date_day + " " + islamic_months_list[Integer.parseInt(date_month) - 1] + " " + date_year;

                d.setHijriDate(date_day);
                d.setHijriMonth_number(date_month);
                d.setHijriMonth_name(islamic_months_list[Integer.parseInt(date_month) - 1]);
                d.setHijriyear(date_year);
                d.setHijriFullDate(islamic_full_date);

                dailyFast_arraylist.add(d);
                Log.e("Ramdan Start to End Date => ", "" + d.getFastDate());
                date_ramazan_start.add(Calendar.DAY_OF_MONTH, 1);
            }
            Log.e("dailyFast_arraylist size => ", "" + dailyFast_arraylist.size());
            // Saving the JSON means the next call loads this list instead of building it again,
            // until getRamadanDates clears it.
            String fastListJson = gson.toJson(dailyFast_arraylist, testType);
            qcp_sharedPreference.putString("Fasting_Counting_List", fastListJson);
        }
    }
    //*************** End for Fasting Ramadan dates List

    public void display_city_state_country() {
        try {
            final Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(() -> {
                Executors.newSingleThreadExecutor().execute(() -> {
                    try {
                        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
                        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);

                        if (ConstantData.dbl_value_Latitude != 0.0 || ConstantData.dbl_value_Longitude != 0.0) {
                            Geocoder gcd = new Geocoder(this, Locale.getDefault());
                            List<Address> addresses = gcd.getFromLocation(ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, 1);
                            if (addresses != null && !addresses.isEmpty()) {
                                currentCountryName = addresses.get(0).getCountryName();
                                // A match without a country name leaves the saved country and the
                                // Ramadan dates untouched.
                                if (currentCountryName != null) {
                                    Log.e("MainCountryName", currentCountryName);
                                    runOnUiThread(() -> {
                                        qcp_sharedPreference.putString("FASTING_COUNTRY_NAME", currentCountryName);
                                        getRamadanDates(mFirebaseRemoteConfig);
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("getFromLocation", "Error: " + e.getMessage());
                    }
                });
            }, 100);
        } catch (Exception e) {
            Log.e("display_city_state_country", "Exception: " + e.getMessage());
        }
    }

    /**
     * Shows a custom dialog that cannot be cancelled, so only OK closes it. OK opens the
     * manufacturer's auto-start settings through AutoStartPermissionHelper and stores the flag
     * that stops Main_Init from showing the dialog again.
     */
    public void showAlertDialogButtonClicked() {
        // Create an alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        CustomeAlertLayoutBinding customeAlertLayoutBinding = CustomeAlertLayoutBinding.inflate(getLayoutInflater());
        builder.setView(customeAlertLayoutBinding.getRoot());

        AlertDialog alertdialog = builder.create();

        customeAlertLayoutBinding.imgView.setImageDrawable(getResources().getDrawable(R.mipmap.auto_start));
        alertdialog.setCancelable(false);
        customeAlertLayoutBinding.okBtn.setOnClickListener(v -> {

            AutoStartPermissionHelper.getInstance().getAutoStartPermission(MainActivity.this);
            Log.e("TAG", "AutoStartPermissionHelper false");
            AppSharedPreference.putBoolean("KEY_AUTO_START_Enable", true);

            alertdialog.dismiss();
        });
        // finally, show it
        alertdialog.show();
    }

    /**
     * Creates the billing client, with pending purchases enabled and this activity receiving
     * purchase updates, and connects. Only a setup result of OK starts the subscription query. A
     * disconnect is ignored, and no new connection is attempted.
     */
    public void Check_Subscription_Exits_or_not() {
        try {
            billingClient = BillingClient.newBuilder(MainActivity.this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        getSubscribesList();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Subscriptions are checked first. An empty result or a failed query falls through to the
     * one-time purchases.
     */
    private void getSubscribesList() {
        QueryPurchasesParams queryPurchasesParams =
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                if (purchases.size() > 0) {
                    handlePurchases(purchases);
                } else {
                    getInAppsList();
                }
            } else {
                getInAppsList();
            }
        });
    }


    /**
     * Last step of the purchase check. If there are no one-time purchases either, or the query
     * fails, the product id is cleared and ads are marked as not removed.
     */
    private void getInAppsList() {
        QueryPurchasesParams queryPurchasesParams =
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (purchases.size() > 0) {
                    handlePurchases(purchases);
                } else {
                    AppSharedPreference.getInstance(MainActivity.this).putString("Subscription_Product_id", null);
                    AppSharedPreference.putBoolean("Ad_Remove_Count", false);
                }
            } else {
                AppSharedPreference.getInstance(MainActivity.this).putString("Subscription_Product_id", null);
                AppSharedPreference.putBoolean("Ad_Remove_Count", false);
            }
        });
    }

    /**
     * A new purchase with a list is handled directly. ITEM_ALREADY_OWNED starts the full query
     * chain again, subscriptions then one-time purchases, to find what is owned.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            getSubscribesList();
        }
    }

    /**
     * Runs when an acknowledge request finishes. It marks ads as removed whether the acknowledge
     * result was OK or not, and logs which case occurred.
     */
    AcknowledgePurchaseResponseListener ackPurchase = billingResult -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, "onConsumeResponse: " + BillingClient.BillingResponseCode.OK);
        } else {
            Log.i(TAG, "onConsumeResponse: " + billingResult.getDebugMessage());
        }
        AppSharedPreference.putBoolean("Ad_Remove_Count", true);
    };

    /**
     * For each purchase in the PURCHASED state, checks its signature, saves the product id and the
     * purchase as JSON, and either acknowledges it or marks ads as removed at once. A failed
     * signature check returns from the whole method, so later purchases in the list are not
     * processed. With several products, the last one written stays saved.
     */
    private void handlePurchases(List<Purchase> purchases) {
        try {
            for (Purchase purchase : purchases) {

                Log.e("handlePurchases purchaseState ", purchase.getPurchaseState() + " ");
                Log.e("handlePurchases acknowledged ", purchase.isAcknowledged() + " ");
                boolean acknowledged = purchase.isAcknowledged();
                for (int i = 0; i < purchase.getProducts().size(); i++) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        //if item is purchased then
                        boolean valid = Security.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
                        // The return leaves the method rather than skipping to the next purchase.
                        // Flags already written for earlier purchases stay as they are.
                        if (!valid) {
                            return;
                        }
                        AppSharedPreference.getInstance(MainActivity.this).putString("Subscription_Product_id", purchase.getProducts().get(i));
                        String purchaseJSON = gson.toJson(purchase);
                        AppSharedPreference.getInstance(MainActivity.this).putString("Purchase_Plan_details", purchaseJSON);

                        //acknowledge the purchase :-
                        if (!acknowledged) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);
                        } else {
                            AppSharedPreference.putBoolean("Ad_Remove_Count", true);
                        }
                    }
                }
                // Formats the PURCHASED constant into the JSON key text and only logs the result.
                // PENDING purchases are logged without changing any flag.
                if (purchase.getOriginalJson().contains(String.format("\"purchaseState\":%s", Purchase.PurchaseState.PURCHASED))) {
                    Log.e("handlePurchases Success  ", "True " + purchase.getOriginalJson());
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    Log.e("handlePurchases Success  ", "False " + purchase.getOriginalJson());
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    // handle unspecified state
                    AppSharedPreference.getInstance(MainActivity.this).putString("Subscription_Product_id", null);
                    AppSharedPreference.putBoolean("Ad_Remove_Count", false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * On Android 12 and later, enqueues a one-time BackupWorker with a tag. From Android 8 to 11
     * it starts WakeUPService as a foreground service, and below that as a plain service. The
     * intent is built in every case but used only below Android 12.
     */
    public void startService() {
        try {
            final Intent intent = new Intent(this, WakeUPService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                OneTimeWorkRequest myWork = new OneTimeWorkRequest.Builder(BackupWorker.class)
                        .addTag("BACKUP_WORKER_TAG").build();

                WorkManager workMgr = WorkManager.getInstance(this);
                workMgr.enqueue(myWork);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the place picker once a Places API key is known. Without a cached key, the key is read
     * from the "place_api_key_android" preference, but only when the internet is reachable;
     * otherwise the no-internet dialog is shown. A key that is still null leaves the method
     * without any feedback.
     */
    private void handleManualLocation() {
        try {
            if (ConstantData.GOOGLE_API_KEY != null) {
                manageManualLocationIntent();
            } else {
                if (ConstantData.isInternetConnectionAvailable(this)) {
                    ConstantData.GOOGLE_API_KEY = qcp_sharedPreference.getString("place_api_key_android");
                    if (ConstantData.GOOGLE_API_KEY != null) {
                        manageManualLocationIntent();
                    }
                } else {
                    ConstantData.DialogNoInterNet(this);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the full-screen Places autocomplete, asking for id, name, address and coordinates. The
     * chosen place comes back in onActivityResult under REQUEST_CODE_AUTOCOMPLETE.
     */
    private void manageManualLocationIntent() {
        Places.initialize(this, ConstantData.GOOGLE_API_KEY);
        if (!Places.isInitialized()) {
            Places.initialize(this, ConstantData.GOOGLE_API_KEY);
        }
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        startActivityForResult(intent, REQUEST_CODE_AUTOCOMPLETE);
    }

    /**
     * Handles three request codes: the place picker, 101 and the in-app update. Any other code
     * only goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_AUTOCOMPLETE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Place place = Autocomplete.getPlaceFromIntent(data);

                    LatLng latLong;
                    latLong = place.getLatLng();
                    if (latLong != null) {
                        double longitude = latLong.longitude;
                        double latitude = latLong.latitude;
                        Log.e("longitude", latitude + " " + longitude);

                        latitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", latitude));
                        longitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", longitude));

                        // The ConstantData coordinates are set before the time zone task starts,
                        // because the task reads them to build its request.
                        ConstantData.dbl_value_Latitude = latitude;
                        ConstantData.dbl_value_Longitude = longitude;

                        AppSharedPreference.putBoolean("Is_TIMEZONE_updated", false);

                        new get_time_zone().execute(ConstantData.get_time_zone_url);

                        qcp_sharedPreference.putDouble_to_Long("Latitude", latitude);
                        qcp_sharedPreference.putDouble_to_Long("Longitude", longitude);
                        // Marking the location as manual stops onGetLocation from replacing these
                        // coordinates with a GPS fix.
                        qcp_sharedPreference.putInt("Location_selection", 1);//selected from manually
                    }
                } catch (Exception e) {
                    Log.e("REQUEST_CODE_AUTOCOMPLETE", e.toString());
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(MainActivity.this, data);
                Log.e(TAG, "Error: Status = " + status.toString());
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("RESULT", "RESULT_OK");
                handleManualLocation();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("RESULT", "RESULT_CANCELED");
            }
        } else if (requestCode == AppUpdate.APP_UPDATE_REQUEST_CODE) {
            AppUpdate.Companion.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the time zone for the stored coordinates in the background. The rawOffset and
     * dstOffset seconds are turned into hours, raw to two decimals and daylight saving to one.
     * Their sum is stored as "KEY_time_zone" and marked as confirmed. For example, rawOffset 19800
     * and dstOffset 0 give 5.5; rawOffset -18000 and dstOffset 3600 give -4.0.
     */
    private class get_time_zone extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The URL argument passed to execute is ignored. The request is built from the
                // ConstantData base URL, the coordinates and create_timestamp.
                String request_Url = ConstantData.get_time_zone_url + ConstantData.dbl_value_Latitude + "," + ConstantData.dbl_value_Longitude + "&" + "timestamp=" + create_timestamp;
                // The API key is appended after logging so it does not end up in the log.
                Log.e("requestUrl", request_Url);
                request_Url = request_Url + "&key=" + ConstantData.GOOGLE_API_KEY;
                try {
                    String content = Util.openUrl(request_Url, "GET", null);
                    // An empty or failed response leaves the flag false, as set before the task
                    // started, and keeps the previously stored time zone.
                    if (content != null && !TextUtils.isEmpty(content)) {
                        Log.e("RESULT", content);
                        JSONObject jsonObject = new JSONObject(content);
                        String str_dstOffset = jsonObject.getString("dstOffset");
                        String str_rawOffset = jsonObject.getString("rawOffset");
                        Log.e("str_dstOffset", str_dstOffset);
                        Log.e("str_rawOffset", str_rawOffset);
                        double double_rawOffset = Double.parseDouble(str_rawOffset);
                        double double_dstOffset = Double.parseDouble(str_dstOffset);
                        double double_rawOffset_parseDouble = 0;
                        // The zero checks only skip the division and rounding, and a zero offset
                        // still adds 0 to the sum.
                        if (double_rawOffset != 0) {
                            double_rawOffset = double_rawOffset / 3600;
                            double_rawOffset_parseDouble = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", double_rawOffset));
                        }
                        double double_dstOffset_parseDouble = 0;
                        if (double_dstOffset != 0) {
                            double_dstOffset = double_dstOffset / 3600;
                            double_dstOffset_parseDouble = Double.parseDouble(String.format(Locale.ENGLISH, "%.1f", double_dstOffset));
                        }
                        double timezone = double_rawOffset_parseDouble + double_dstOffset_parseDouble;
                        Log.e("time_zone", "" + timezone);
                        //******save time_zone in preference*******
                        qcp_sharedPreference.putString("KEY_time_zone", String.valueOf(timezone));
                        AppSharedPreference.putBoolean("Is_TIMEZONE_updated", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Keeps the config for later country lookups, which pass it to getRamadanDates, and applies it
     * now.
     */
    @Override
    public void onRemoteConfigSuccess(FirebaseRemoteConfig mFirebaseRemoteConfig) {
        this.mFirebaseRemoteConfig = mFirebaseRemoteConfig;
        setRemoteConfig();
    }

    @Override
    public void onRemoteConfigError(@Nullable String message) {

    }

    /**
     * Carries out the same welcome text, free-trial and date-pair steps as getRamadanDates. After
     * saving a new pair it calls getRamadanDates, which reads the config again and repeats the
     * comparison against the values just saved.
     */
    private void setRemoteConfig() {
        if (mFirebaseRemoteConfig == null) {
            return;
        }
        try {
            String Ramadan_Start_Date_India = mFirebaseRemoteConfig.getString("Ramadan_Start_Date_India");//dd-MM-yyyy
            String Ramadan_End_Date_India = mFirebaseRemoteConfig.getString("Ramadan_End_Date_India");//dd-MM-yyyy
            String Ramadan_Start_Date_Universe = mFirebaseRemoteConfig.getString("Ramadan_Start_Date");//dd-MM-yyyy
            String Ramadan_End_Date_Universe = mFirebaseRemoteConfig.getString("Ramadan_End_Date");//dd-MM-yyyy
            String WELCOME_TEXT = mFirebaseRemoteConfig.getString("welcome_text");
            String free_trial = mFirebaseRemoteConfig.getString("freetrial");
            Log.e("Ramadan_Start_Date_India", Ramadan_Start_Date_India);
            Log.e("Ramadan_End_Date_India", Ramadan_End_Date_India);
            Log.e("Ramadan_Start_Date_Universe", Ramadan_Start_Date_Universe);
            Log.e("Ramadan_End_Date_Universe", Ramadan_End_Date_Universe);
            Log.e("Welcome_text: ", "" + WELCOME_TEXT);

            if (!WELCOME_TEXT.equals("")) {
                ConstantData.Welcome_text = WELCOME_TEXT;
            }
            if (!free_trial.equals("")) {
                ConstantData.SUBCRIPTION_FREE_TRIAL_PERIOD = free_trial;
            }
            String saveRamdanStartDate = qcp_sharedPreference.getString("RAMADAN_START_DATE", "");
            String saveRamdanEndDate = qcp_sharedPreference.getString("RAMADAN_END_DATE", "");
            if (!(saveRamdanStartDate.equalsIgnoreCase(Ramadan_Start_Date_Universe) && saveRamdanEndDate.equalsIgnoreCase(Ramadan_End_Date_Universe)) && !(saveRamdanStartDate.equalsIgnoreCase(Ramadan_Start_Date_India) && saveRamdanEndDate.equalsIgnoreCase(Ramadan_End_Date_India))) {
                qcp_sharedPreference.putString("Fasting_Counting_List", null);
                dailyFast_arraylist = new ArrayList<>();
                if (currentCountryName != null) {
                    if (currentCountryName.equalsIgnoreCase("India") || currentCountryName.equalsIgnoreCase("Sri Lanka") || currentCountryName.equalsIgnoreCase("Pakistan")) {
                        Log.e("if", "Success Condition Match");
                        qcp_sharedPreference.putString("RAMADAN_START_DATE", Ramadan_Start_Date_India);
                        qcp_sharedPreference.putString("RAMADAN_END_DATE", Ramadan_End_Date_India);
                    } else {
                        Log.e("else", "Success Condition Match");
                        qcp_sharedPreference.putString("RAMADAN_START_DATE", Ramadan_Start_Date_Universe);
                        qcp_sharedPreference.putString("RAMADAN_END_DATE", Ramadan_End_Date_Universe);
                    }
                }
                getRamadanDates(mFirebaseRemoteConfig);
            }
        } catch (Exception e) {
            Log.e("displayWelcomeMessage", e.toString());
        }
    }

    //Check for Update
    public void checkAppUpdate() {
        try {
            boolean isShowAppUpdate = AppUpdate.Companion.showAppUpdate(this);
            AppLog.e("AppUpdate :isShowAppUpdate: " + isShowAppUpdate);
            if (isShowAppUpdate) {
                AppUpdate.appLiveVersion = AppSharedPreference.getInstance(this).getString("android_version_name", "");
                if (AppTextUtils.isNotNullOrEmptyText(AppUpdate.appLiveVersion)) {
                    boolean checkAppVersion = AppUpdate.Companion.checkAppVersion(AppUpdate.appLiveVersion);
                    AppLog.e("AppUpdate :checkAppVersion: " + checkAppVersion);
                    if (checkAppVersion) {
                        AppUpdate.Companion.initInAppUpdate(this, this);
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e("AppUpdate :checkAppUpdate: " + e);
        }
    }

    /**
     * Called when the update requires the app to close, so every activity in the task is finished.
     */
    @Override
    public void onAppUpdatedAppClose() {
        finishAffinity();
    }

    /**
     * A cancelled update is not blocked here; the user only sees a bottom toast.
     */
    @Override
    public void onAppUpdateCanceled(String msg) {
        AppToast.sBottom(this, getString(R.string.please_update_app_before_you_use));
    }

    @Override
    public void onAppUpdateError(String msg) {
        //No Action Perform....
    }

    @Override
    public void onAppUpdatedSuccess() {
    }

    @Override
    public void onDownloaded() {
        // Tells the user the app will relaunch once the downloaded update is applied.
        AppToast.sBottom(this, getString(R.string.your_app_will_relaunch));
    }

    @Override
    public void onDownloading() {
        //No Action Perform....
    }

    /**
     * Shown when an ad load reports an error back to this listener.
     */
    @Override
    public void onAdsLoadError() {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later));
    }

    /**
     * Requests the normal location permission, with this activity as both the host and the
     * listener for the result.
     */
    private void checkPermissionLocation() {
        ConstantData.permissionManager.checkPermissionLocation(Permission.PERMISSION_OPTION_LOCATION_NORMAL, ConstantData.permissionManager, this, this);
    }

    /**
     * Location detection starts only for the normal location request. Other granted codes, such as
     * the notification permission, need no action here.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        // This is the location permission requested in checkPermissionLocation.
        if (requestCode == Permission.PERMISSION_OPTION_LOCATION_NORMAL) {
            AppFusedLocation.Companion.startLastLocationDetection(requestCode, this, this, this);
        }
    }

    /**
     * When the location mode is GPS, stores the raw fix and then the rounded values through
     * updateGPSCoordinates. It reloads the stored coordinates, and if both are non-zero, opens the
     * today screen after one second. It then stops updates and asks for the notification
     * permission.
     */
    @Override
    public void onGetLocation(int requestCode, Location location) {
        location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
        Log.e("location_selection", String.valueOf(location_selection));
        if (location_selection == 0) {
            AppLog.e("onGetLocation Latitude ::" + location.getLatitude());
            AppLog.e("onGetLocation Longitude ::" + location.getLongitude());
            AppSharedPreference.getInstance(this).putDouble_to_Long("Latitude", location.getLatitude());
            AppSharedPreference.getInstance(this).putDouble_to_Long("Longitude", location.getLongitude());
            updateGPSCoordinates(location);
        }
        // Manual coordinates are reloaded too, so the navigation check below works in both modes.
        // Makkah is the default when nothing is stored.
        ConstantData.dbl_value_Latitude = AppSharedPreference.getInstance(this).getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = AppSharedPreference.getInstance(this).getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        if (ConstantData.dbl_value_Latitude != 0.0 && ConstantData.dbl_value_Longitude != 0.0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If navController was never set, this throws inside the try, and the
                        // error is logged instead of crashing.
                        navController.navigate(R.id.navigation_today);
                    } catch (Exception e) {
                        Log.e("Navigation", "Error navigating to duas: " + e.getMessage());
                    }
                }
            }, 1000);
        }
        // Only one fix is used. The notification permission is requested after
        // location, so the two prompts never overlap.
        AppFusedLocation.Companion.removeLocationUpdates();
        ConstantData.permissionManager.checkPermissionNotification(Permission.PERMISSION_OPTION_NOTIFICATION, ConstantData.permissionManager, this, this);
    }

    @Override
    public void onPermissionReject(int requestCode) {
        if (requestCode == Permission.PERMISSION_OPTION_LOCATION_NORMAL) {
            // Only a refused location permission is reported to the user. Other refused codes have
            // no effect here.
            Toast.makeText(this, getString(R.string.gps_permssion_is_required_to_use_this_app), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetLocationError(String msg) {
        //Error...
    }

    /**
     * Location settings can be resolved by the user. The resolution dialog opens through the
     * launcher registered in the constructor, which handles the user's answer.
     */
    @Override
    public void onGetLocationDismissed(ResolvableApiException resolvable) {
        try {
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(resolvable.getResolution()).build();
            resolutionForResult.launch(intentSenderRequest);
        } catch (Exception e) {
            AppLog.e("onGetLocationDismissed" + e);
        }
    }

    @Override
    public void onPermissionError() {
        //Permission Denied...
    }

    /**
     * Hides the bottom navigation while the keyboard is open so it does not sit above the
     * keyboard, and shows it again once the keyboard closes.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            binding.navView.setVisibility(View.GONE);
        } else {
            binding.navView.setVisibility(View.VISIBLE);
        }
    }

    private void setWishes() {
    }

}
