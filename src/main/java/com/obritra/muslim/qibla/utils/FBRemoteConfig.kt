/*
 * Loads remote feature flags, API keys, ad timing, update, rating and purchase settings from
 * Firebase Remote Config, then copies them into shared static holders and into shared preferences.
 * A caller starts with setFirebaseRemoteConfig, which sets a one-hour fetch interval, fetches and
 * activates values, and in the completion callback runs getFirebaseRemoteConfigKeys. That method
 * calls six group readers in a fixed order. Each reader overwrites its static fields with the
 * current Remote Config strings but saves only non-empty ones to preferences, so an earlier stored
 * value survives a missing key. Every reader catches its own exceptions, so a bad value in one
 * group does not stop the later groups.
 */
package com.obritra.muslim.qibla.utils

import android.app.Activity
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData
import com.obritra.muslim.qibla.InAppBilling.AppPurchase
import com.obritra.muslim.qibla.prefs.AppSharedPreference

/**
 * Stateless wrapper whose whole API lives in the companion object; nothing here needs an instance.
 */
class FBRemoteConfig {
    companion object{

        /**
         * Prefix for every log line from this class, so the output can be filtered by one tag.
         */
        const val TAG = "RemoteConfig"

        /**
         * Each key string here is used twice: as the Remote Config parameter name and as the
         * shared-preferences key for the saved copy.
         */
        const val KEY_PLACE_API_KEY = "place_api_key_android"
        const val KEY_NATIVE_AD_STATUS = "AndroidNativeAdStatus"
        const val KEY_DISABLED_ADS_INTRO_SCREEN = "android_disabled_Ads_introScreen"


        /**
         * Callback for the result of setFirebaseRemoteConfig; the success method receives the same
         * FirebaseRemoteConfig instance that was fetched, so callers can read further keys from
         * it.
         */
        interface OnRemoteConfigListener {
            fun onRemoteConfigSuccess(mFirebaseRemoteConfig: FirebaseRemoteConfig)
            fun onRemoteConfigError(message: String)
        }

        /**
         * Entry point; returns without doing anything, and without calling the listener, when the
         * activity is null or finishing.
         */
        fun setFirebaseRemoteConfig(
            activity: Activity?,
            listener: OnRemoteConfigListener
        ) {
            // Guards both the Firebase calls and the preference writes in the callback, which need
            // a live Context.
            if (activity == null || activity.isFinishing) {
                return
            }

            val mFirebaseRemoteConfig: FirebaseRemoteConfig =
                FirebaseRemoteConfig.getInstance()
            try {
                // A 3600-second minimum interval means a fetch within one hour of the last
                // successful fetch is served from the cache rather than the network.
                val configSettings: FirebaseRemoteConfigSettings =
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build()
                // The returned Task is not awaited, so fetchAndActivate below is issued right
                // after the settings request rather than after it completes.
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

                // Values are applied and the listener notified whether or not the fetch succeeded
                mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(activity) { task ->
                        if (task.isSuccessful) {
                            // task.result is the Boolean from fetchAndActivate; it is true only
                            // when newly fetched values were activated, and false when the active
                            // values did not change.
                            AppLog.e("$TAG getFirebaseRemoteConfigKeys Fetch  succeeded ${task.result}")
                        } else {
                            AppLog.e( "$TAG getFirebaseRemoteConfigKeys Fetch  failed")
                        }
                        // Static fields and preferences are filled before the listener runs, so
                        // the listener can read AppConstants, AppAdmob and the other holders right
                        // away. Passing activity to addOnCompleteListener scopes the callback to
                        // that activity's lifecycle.
                        getFirebaseRemoteConfigKeys(activity, mFirebaseRemoteConfig)
                        // On a failed fetch, the values passed here are the last activated ones,
                        // or the Remote Config defaults.
                        listener.onRemoteConfigSuccess(
                            mFirebaseRemoteConfig
                        )
                    }

            } catch (e: Exception) {
                // Catches only exceptions thrown while the fetch is being set up; exceptions
                // inside the completion callback are not caught here.
                AppLog.e("$TAG setFirebaseRemoteConfig $e")
            }

        }

        /**
         * Runs the group readers in a fixed order; they share no state with each other, so the
         * order only affects log order.
         */
        private fun getFirebaseRemoteConfigKeys(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            // Checked again because the callback can run after the activity has started finishing.
            if (activity == null || activity.isFinishing) {
                return
            }

            // Each of these readers has its own try/catch, so an exception in one group does not
            // stop the next call.
            fetchAppCommonsValues(activity, mFirebaseRemoteConfig)
            fetchGoogleAPIValues(activity, mFirebaseRemoteConfig)
            fetchAdMobValues(activity, mFirebaseRemoteConfig)
            fetchAppUpdateValues(activity, mFirebaseRemoteConfig)
            fetchAppRatingValues(activity, mFirebaseRemoteConfig)
            // The earlier null check smart-casts activity to a non-null Activity, which this
            // reader's parameter needs.
            fetchInAppPurchaseValues(activity, mFirebaseRemoteConfig)

        }


        /**
         * Reads app-wide settings; unlike the other readers, one try block covers every key here,
         * so the first exception skips all keys after it.
         */
        private fun fetchAppCommonsValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {
                // getString returns an empty string for an absent key; the static field is
                // overwritten even then, while the saved preference keeps its older value.
                AppConstants.apiKey = mFirebaseRemoteConfig.getString("openAI_api_key")
                // Only the preference is written; the log says the key was set but leaves its
                // value out.
                if (!TextUtils.isEmpty(AppConstants.apiKey)) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString("openAI_api_key", AppConstants.apiKey)
                    AppLog.e("$TAG fetchAppCommonsValues apiKey set")
                }
                // The Remote Config string is parsed to an Int; "5" gives 5, which is saved as
                // "5". An empty or non-numeric value throws NumberFormatException, caught below,
                // so the two token limits and every later flag in this method are left unread.
                AppConstants.wishesTotal =
                    mFirebaseRemoteConfig.getString("call_limit").toInt()
                // An Int's string form always has at least one character, so this branch runs
                // every time the parse above succeeded.
                if (!TextUtils.isEmpty(AppConstants.wishesTotal.toString())) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        "call_limit",
                        AppConstants.wishesTotal.toString()
                    )
                    AppLog.e("$TAG fetchAppCommonsValues WishesTotal ${AppConstants.wishesTotal}")
                }
                // Same parse-then-store pattern as call_limit; a bad value here also skips the
                // paid-user limit and the string flags.
                AppConstants.maxTokensFreeUser =
                    mFirebaseRemoteConfig.getString("max_tokens_length_free_user").toInt()
                if (!TextUtils.isEmpty(AppConstants.maxTokensFreeUser.toString())) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        "max_tokens_length_free_user",
                        AppConstants.maxTokensFreeUser.toString()
                    )
                    AppLog.e("$TAG fetchAppCommonsValues maxTokensFreeUser ${AppConstants.maxTokensFreeUser}")
                }
                AppConstants.maxTokensPaidUser =
                    mFirebaseRemoteConfig.getString("max_tokens_length_paid_user").toInt()
                if (!TextUtils.isEmpty(AppConstants.maxTokensPaidUser.toString())) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        "max_tokens_length_paid_user",
                        AppConstants.maxTokensPaidUser.toString()
                    )
                    AppLog.e("$TAG fetchAppCommonsValues maxTokensPaidUser ${AppConstants.maxTokensPaidUser}")
                }

                // String values from here on are not parsed, so they cannot throw; they are only
                // saved when non-empty.
                AppConstants.questionTemplate =
                    mFirebaseRemoteConfig.getString("QuestionTemplate")
                if (!TextUtils.isEmpty(AppConstants.questionTemplate)) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        "QuestionTemplate",
                        AppConstants.questionTemplate
                    )
                    AppLog.e("$TAG fetchAppCommonsValues questionTemplate ${AppConstants.questionTemplate}")
                }
                // The flag is kept as the raw string; how it is read as on or off happens where
                // AppConstants.disabledQuranAI is used.
                AppConstants.disabledQuranAI =
                    mFirebaseRemoteConfig.getString("DisabledQuranAIAndroid")
                if (!TextUtils.isEmpty(AppConstants.disabledQuranAI)) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        "DisabledQuranAIAndroid",
                        AppConstants.disabledQuranAI
                    )
                    AppLog.e("$TAG fetchAppCommonsValues DisabledQuranAI ${AppConstants.disabledQuranAI}")
                }
                AppConstants.disabledCrickZop =
                    mFirebaseRemoteConfig.getString("android_disabled_criclzop")
                if (!TextUtils.isEmpty(AppConstants.disabledCrickZop)) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        "android_disabled_criclzop",
                        AppConstants.disabledCrickZop
                    )
                    AppLog.e("$TAG fetchAppCommonsValues DisabledCrickZop ${AppConstants.disabledCrickZop}")
                }
                AppConstants.disabledIslamicEducation =
                    mFirebaseRemoteConfig.getString("android_disabled_islamicEducation")
                if (!TextUtils.isEmpty(AppConstants.disabledIslamicEducation)) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        "android_disabled_islamicEducation",
                        AppConstants.disabledIslamicEducation
                    )
                    AppLog.e("$TAG fetchAppCommonsValues DisabledIslamicEducation ${AppConstants.disabledIslamicEducation}")
                }
                // Stored under the same constant used as the Remote Config key, so readers of the
                // preference can use KEY_DISABLED_ADS_INTRO_SCREEN for both.
                AppConstants.disabledAdsIntroScreen =
                    mFirebaseRemoteConfig.getString(KEY_DISABLED_ADS_INTRO_SCREEN)
                if (!TextUtils.isEmpty(AppConstants.disabledAdsIntroScreen)) {
                    val sharedPref = AppSharedPreference.getInstance(activity)
                    sharedPref?.putString(
                        KEY_DISABLED_ADS_INTRO_SCREEN,
                        AppConstants.disabledAdsIntroScreen
                    )
                    AppLog.e("$TAG fetchAppCommonsValues DisabledAdsIntroScreen ${AppConstants.disabledAdsIntroScreen}")
                }
            } catch (e: Exception) {
                // Reports the first failing parse; values assigned before it keep their new
                // contents.
                AppLog.e("$TAG fetchAppCommonsValues $e")
            }
        }

        /**
         * Reads the places API key into ConstantData and saves it, without logging the key itself.
         */
        private fun fetchGoogleAPIValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {
                // An empty remote value still replaces GOOGLE_API_KEY in memory, but the stored
                // copy from an earlier run is not overwritten.
                ConstantData.GOOGLE_API_KEY = mFirebaseRemoteConfig.getString(KEY_PLACE_API_KEY)
                if (!TextUtils.isEmpty(ConstantData.GOOGLE_API_KEY)) {
                    AppLog.e("$TAG fetchGoogleAPIValues GOOGLE_API_KEY set")
                    AppSharedPreference.getInstance(activity)
                        .putString(KEY_PLACE_API_KEY, ConstantData.GOOGLE_API_KEY)
                }
            } catch (e: Exception) {
                AppLog.e("$TAG fetchGoogleAPIValues $e")
            }
        }

        /**
         * Reads ad timing and frequency settings and the native-ad status flag.
         */
        private fun fetchAdMobValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {
                // All four AppAdmob fields are assigned before any of them is saved, so each save
                // below depends only on whether its own value is non-empty.
                AppAdmob.interstitialAdTime =
                    mFirebaseRemoteConfig.getString("android_admob_interstitial_time")
                AppAdmob.openAdTime =
                    mFirebaseRemoteConfig.getString("android_admob_open_ad_time")
                AppAdmob.nativeAdFrequency =
                    mFirebaseRemoteConfig.getString("android_admob_native_frequency")
                AppAdmob.rewardAdType =
                    mFirebaseRemoteConfig.getString("android_admob_rewarded_type")

                // Each ad setting is saved independently; an empty interstitial time does not stop
                // the open-ad time from being stored.
                if (!TextUtils.isEmpty(AppAdmob.interstitialAdTime)) {
                    AppLog.e("$TAG fetchAdMobValues interstitialAdTime ${AppAdmob.interstitialAdTime}")
                    AppSharedPreference.getInstance(activity).putString(
                        "android_admob_interstitial_time",
                        AppAdmob.interstitialAdTime
                    )
                }
                if (!TextUtils.isEmpty(AppAdmob.openAdTime)) {
                    AppLog.e("$TAG fetchAdMobValues openAdTime ${AppAdmob.openAdTime}")
                    AppSharedPreference.getInstance(activity)
                        .putString("android_admob_open_ad_time", AppAdmob.openAdTime)
                }
                if (!TextUtils.isEmpty(AppAdmob.nativeAdFrequency)) {
                    AppLog.e("$TAG fetchAdMobValues nativeAdFrequency ${AppAdmob.nativeAdFrequency}")
                    AppSharedPreference.getInstance(activity)
                        .putString(
                            "android_admob_native_frequency",
                            AppAdmob.nativeAdFrequency
                        )
                }
                if (!TextUtils.isEmpty(AppAdmob.rewardAdType)) {
                    AppLog.e("$TAG fetchAdMobValues rewardAdType ${AppAdmob.rewardAdType}")
                    AppSharedPreference.getInstance(activity)
                        .putString("android_admob_rewarded_type", AppAdmob.rewardAdType)
                }

                // Native-ad status goes into AppConstants rather than AppAdmob, and is saved under
                // KEY_NATIVE_AD_STATUS.
                AppConstants.NATIVEADSTATUS =
                    mFirebaseRemoteConfig.getString(KEY_NATIVE_AD_STATUS)
                if (!TextUtils.isEmpty(AppConstants.NATIVEADSTATUS)) {

                    AppLog.e("$TAG fetchAdMobValues native ad status ${AppConstants.NATIVEADSTATUS}")

                    AppSharedPreference.getInstance(activity).putString(
                        KEY_NATIVE_AD_STATUS,
                        AppConstants.NATIVEADSTATUS
                    )
                }
            } catch (e: Exception) {
                AppLog.e("$TAG fetchAdMobValues $e")
            }
        }

        //============================
        //         App Ratings
        //============================
        private fun fetchAppRatingValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {
                // The frequency stays a string here; any numeric reading of it happens in
                // AppRatings' users.
                AppRatings.appRatingOpenFrequency =
                    mFirebaseRemoteConfig.getString("android_app_rating_open_frequency")
                if (!TextUtils.isEmpty(AppRatings.appRatingOpenFrequency)) {
                    AppLog.e("$TAG fetchAppRatingValues appRatingOpenFrequency ${AppRatings.appRatingOpenFrequency}")
                    AppSharedPreference.getInstance(activity)
                        .putString(
                            "android_app_rating_open_frequency",
                            AppRatings.appRatingOpenFrequency
                        )
                }
            } catch (e: Exception) {
                AppLog.e("$TAG fetchAppRatingValues $e")
            }
        }

        //============================
        //         App Update
        //============================
        private fun fetchAppUpdateValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {


                //This In App Update From Console
                AppUpdate.appLiveVersion = mFirebaseRemoteConfig.getString(
                    "android_version_name"
                )
                // Both update values are read before either is saved, matching the pattern used
                // for ads.
                AppUpdate.appUpdateType = mFirebaseRemoteConfig.getString(
                    "android_app_update_type"
                )
                // The live version name and the update type are saved separately, so one can
                // update while the other keeps its stored value.
                if (!TextUtils.isEmpty(AppUpdate.appLiveVersion)) {
                    AppLog.e("$TAG fetchAppUpdateValues App Version ${AppUpdate.appLiveVersion}")
                    AppSharedPreference.getInstance(activity)
                        .putString("android_version_name", AppUpdate.appLiveVersion)
                }
                if (!TextUtils.isEmpty(AppUpdate.appUpdateType)) {
                    AppLog.e("$TAG fetchAppUpdateValues appUpdateType ${AppUpdate.appUpdateType}")
                    AppSharedPreference.getInstance(activity)
                        .putString("android_app_update_type", AppUpdate.appUpdateType)
                }
            } catch (e: Exception) {
                AppLog.e("RemoteConfig fetchAppUpdateValues $e")
            }
        }

        //============================
        //         InApp Purchase
        //============================
        private fun fetchInAppPurchaseValues(
            activity: Activity,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            // Has no activity check of its own; it relies on getFirebaseRemoteConfigKeys having
            // checked that the activity is not null or finishing.
            try {
                AppPurchase.purchasePopUpFrequency =
                    mFirebaseRemoteConfig.getString("android_in_app_purchase_popup")
                // The value is saved before it is logged, the reverse of the other readers; an
                // empty value leaves the saved popup frequency unchanged.
                if (!TextUtils.isEmpty(AppPurchase.purchasePopUpFrequency)) {
                    AppSharedPreference.getInstance(activity)
                        .putString(
                            "android_in_app_purchase_popup",
                            AppPurchase.purchasePopUpFrequency
                        )
                    AppLog.e("$TAG fetchInAppPurchaseValues purchasePopUpFrequency ${AppPurchase.purchasePopUpFrequency}")
                }
            } catch (e: Exception) {
                AppLog.e("$TAG fetchInAppPurchaseValues $e")
            }
        }
    }


}
