/*
 * Declares the Analytics event names and parameter keys the app sends to Firebase, and the static
 * helpers that send them. Constants sit in companion objects of nested interfaces, which serve
 * only as namespaces. Every onFirebaseEventLog call returns at once for a null context; otherwise
 * it launches a coroutine on Dispatchers.IO. That coroutine builds a fresh Bundle in
 * getCommonParams from the caller's parameters plus device, app-version and login fields, writes
 * it to AppLog, and, unless AppEnvironment.isDebug() is true, enables collection and logs the
 * event. Crashlytics messages and exceptions go through logError and logException, which skip
 * debug builds the same way.
 */
package com.obritra.muslim.qibla.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.utils.AppTextUtils.Companion.isNotNullOrEmptyText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Has no instance fields or methods of its own: callers use the nested constants and the
 * companion's functions without creating an FBAnalytics object.
 */
class FBAnalytics {
    /**
     * Keys that getCommonParams adds to every logged event, whatever the caller passed, so they
     * appear as parameters on all events.
     */
    interface CommonParams {
        companion object {
            const val DEVICE_OS = "device_os"
            const val APP_VERSION = "app_version"
            const val APP_VERSION_CODE = "app_version_code"
            const val DEVICE_OS_VERSION = "device_os_version"
            const val DEVICE_INFO = "device_info"
        }
    }

    /**
     * NOT_APPLICABLE is the value getCommonParams writes in place of any common field that comes
     * back null or empty, so dashboards see "NA" rather than a missing parameter.
     */
    interface CommonValues {
        companion object {
            const val ZERO_DEFAULT = 0
            const val ZERO_DEFAULT_DECIMAL = 0.00
            const val NOT_APPLICABLE = "NA"

        }
    }
    interface CustomEvent {
        companion object {
            const val QUIZZOP_GAME_CLICK = "quizzop_game_click"
            const val GAMEZOP_GAME_CLICK = "gamezop_game_click"
        }

        /**
         * Many Param groups below repeat the key "error_reason". Because the string is identical,
         * errors reported through any group's ERROR land under one parameter name in Analytics.
         */
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    interface SplashEvent {
        companion object {
            const val SPLASH_PAGE_VISIT = "splash_page_visit"
        }
    }

    interface IntroductionEvent {
        companion object {
            const val INTRODUCTION_PAGE_VISIT = "introduction_page_visit"
            const val INTRODUCTION_FINISH_CLICK = "introduction_finish_click"
        }

        /**
         * POSITION is a key only; the value the caller supplies with it is not fixed here.
         */
        interface Param {
            companion object {
                const val ERROR = "error_reason"
                const val POSITION = "position"
            }
        }
    }

    interface RegisterEvent {
        companion object {
            const val REGISTER_PAGE_VISIT = "register_page_visit"
            const val REGISTER_CLICK = "register_click"
            const val REGISTER_SUCCESS = "register_success"
            const val REGISTER_FAILED = "register_failed"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * IS_LOGIN and UUID also serve as parameter keys that getCommonParams adds to every event, not
     * only as event names here. Renaming either string renames those common parameters on all
     * events.
     */
    interface LoginEvent {
        companion object {
            const val LOGIN_PAGE_VISIT = "login_page_visit"
            const val LOGIN_CLICK = "login_click"
            const val LOGIN_SUCCESS = "login_success"
            const val LOGIN_FAILED = "login_failed"
            const val IS_LOGIN = "is_login"
            const val UUID = "uuid"
            const val LOGOUT = "logout"
        }

        interface Param {
            companion object {
                /**
                 * LOGIN_TYPE_KEY is the parameter key, and LOGIN_TYPE_GMAIL and LOGIN_TYPE_NORMAL
                 * are the two values defined for it.
                 */
                const val LOGIN_TYPE_KEY = "login_type"
                const val LOGIN_TYPE_GMAIL = "gmail"
                const val LOGIN_TYPE_NORMAL = "normal"

                const val ERROR = "error_reason"
            }
        }
    }

    interface ForgotPasswordEvent {
        companion object {
            const val FORGOT_PASSWORD_PAGE_VISIT = "forgot_password_page_visit"
            const val FORGOT_PASSWORD_CLICK = "forgot_password_click"
            const val FORGOT_PASSWORD_SUCCESS = "forgot_password_success"
            const val FORGOT_PASSWORD_FAILED = "forgot_password_failed"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * The REASON_TYPE_* strings are values meant for the Param.REASON_TYPE key; REASON_KEY is a
     * separate key for the reason itself.
     */
    interface DeleteAccountEvents {
        companion object {
            const val DELETE_RECORDS = "delete_records"
            const val DELETE_ACCOUNT_SUBMIT = "delete_account_submit"
            const val DELETE_ACCOUNT_SUCCESS = "delete_account_success"
            const val DELETE_ACCOUNT_FAILED = "delete_account_fail"
            const val DELETE_ACCOUNT_SKIP = "delete_account_skip"

            const val REASON_TYPE_APP_NOT_USEFUL = "app_is_not_useful"
            const val REASON_TYPE_MANY_ADS = "too_many_ads"
            const val REASON_TYPE_ANOTHER_APP = "another_app"
            const val REASON_TYPE_OTHER = "other"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
                const val REASON_TYPE = "reason_type"
                const val REASON_KEY = "reason"
            }
        }
    }

    /**
     * Event strings are sent exactly as written, so mixed-case values such as
     * "search_QuranAi_click" stay mixed-case in Analytics. The constant name does not always match
     * its string.
     */
    interface HomePageEvent {
        companion object {
            const val HOME_PAGE_VISIT = "home_page_visit"
            const val ISLAMIC_QUIZ_PAGE_VISIT = "islamic_quiz_page_visit"
            const val ISLAMIC_QUIZ_RESULT_PAGE_VISIT = "islamic_quiz_result_page_visit"
            const val COMPASS_PAGE_VISIT = "compass_page_visit"
            const val ALLAH_NAME_PAGE_VISIT = "allah_name_page_visit"
            const val PRAYER_PAGE_VISIT = "prayer_page_visit"
            const val HOME_QuranAi_CLICK = "search_QuranAi_click"
            const val DAILY_DUA_PAGE_VISIT = "daily_dua_page_visit"
            const val MORE_PAGE_VISIT = "more_page_visit"
            const val HAJJ_JOURNEY_PAGE_VISIT = "hajj_journey_page_visit"
            const val HAJJ_JOURNEY_DETAILS_PAGE_VISIT = "hajj_journey_details_page_visit"
            const val GREETING_CARDS_PAGE_VISIT = "greeting_cards_page_visit"
            const val GREETING_CARDS_PREVIEW_PAGE_VISIT = "greeting_cards_preview_page_visit"
            const val HOME_HISTORY_PAGE_VISIT = "QuranAi_history_page_visit"

            const val RATINGS_DIALOG_PAGE_VISIT = "app_rating_page_visit"

            //region //Quran
            const val QuranAi_PAGE_VISIT = "quranAi_page_visit"
            /**
             * The string is "quran_surah_page_visit", with no "list", so reports must be searched
             * by this value rather than by the constant name.
             */
            const val QURAN_SURAH_LIST_PAGE_VISIT = "quran_surah_page_visit"
            //endregion
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    /**
     * Every value here puts the action before the word chat, as in "voice_chat_click", while the
     * constant names put CHAT first.
     */
    interface ChatPageEvent {
        companion object {
            const val CHAT_PAGE_VISIT = "chat_page_visit"
            const val CHAT_VOICE_CLICK = "voice_chat_click"
            const val CHAT_STOP_CLICK = "stop_chat_click"
            const val CHAT_COPY_CLICK = "copy_chat_click"
            const val CHAT_SHARE_CLICK = "share_chat_click"
            const val CHAT_SEARCH_CLICK = "search_chat_click"
            const val CHAT_REGENERATE_CLICK = "regenerate_chat_click"
        }
    }

    /**
     * History events live here rather than in HomePageEvent, even though HOME_HISTORY_PAGE_VISIT
     * covers the history list page.
     */
    interface QuranChatAi {
        companion object {
            const val QURAN_AI_SEND_QUESTION = "quran_ai_send_question"
            const val QURAN_AI_TEMPLATE_QUESTION = "quran_ai_template_question"
            const val HISTORY_DETAILS_PAGE_VISIT = "history_details_page_visit"
            const val HISTORY_DELETE_CLICK = "history_delete_click"
            const val HISTORY_COPY_CLICK = "copy_history_click"
            const val HISTORY_SHARE_CLICK = "share_history_click"
            const val USER_CHAT_FROM_HISTORY = "user_chat_from_history"
        }

    }

    /**
     * Some strings differ from their constant names: SHOP_PAGE_VISIT sends "product_page_visit"
     * and TASBIH_EDIT_PAGE_VISIT sends "tasbih_add_edit_page_visit". Analytics only ever sees the
     * string.
     */
    interface MoreFragmentEvent {
        companion object {
            const val TASBIH_ADD_PAGE_VISIT = "tasbih_add_page_visit"
            const val TASBIH_LIST_PAGE_VISIT = "tasbih_list_page_visit"
            const val TASBIH_COUNTER_PAGE_VISIT = "tasbih_counter_page_visit"
            const val WIKIPEDIA_PAGE_VISIT = "wikipedia_page_visit"
            const val RAMADAN_TIMINGS_PAGE_VISIT = "ramadan_timings_page_visit"
            const val ISLAMIC_CALENDER_PAGE_VISIT = "islamic_calender_page_visit"
            const val FAST_TRACKING_PAGE_VISIT = "fast_tracking_page_visit"
            const val MONTHLY_PRAYER_TIMINGS_PAGE_VISIT = "monthly_prayer_timings_page_visit"
            const val QURAN_FAV_SURAH_LIST_PAGE_VISIT = "fav_quran_surah_page_visit"
            const val QURAN_FAV_SURAH_DETAILS_PAGE_VISIT = "fav_quran_surah_details_page_visit"
            const val QURAN_SURAH_FULL_PAGE_VISIT = "quran_surah_full_page_visit"
            const val TASBIH_EDIT_PAGE_VISIT = "tasbih_add_edit_page_visit"
            const val ZAKAT_PAGE_VISIT = "zakat_page_visit"
            const val ZAKAT_ADD_EDIT_PAGE_VISIT = "zakat_add_edit_page_visit"
            const val SETTINGS_PAGE_VISIT = "settings_page_visit"
            const val SHOP_PAGE_VISIT = "product_page_visit"
            const val APP_INFO_PAGE_VISIT = "app_info_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    interface IslamicEducationEvent {
        companion object {
            const val ISLAMIC_EDUCATION_PAGE_VISIT = "islamic_education_page_visit"
            const val WUDU_PAGE_VISIT = "wudu_page_visit"
            const val WUDU_DETAIL_PAGE_VISIT = "wudu_detail_page_visit"
            const val SALAH_PAGE_VISIT = "salah_page_visit"
            const val SALAH_DETAIL_PAGE_VISIT = "salah_detail_page_visit"
            const val SALAH_SELECTED_PRAYER_PAGE_VISIT = "salah_selected_prayer_page_visit"
            /**
             * This string has 39 characters, one under Firebase Analytics' 40-character limit for
             * event names, so it cannot grow.
             */
            const val SALAH_SELECTED_PRAYER_DETAIL_PAGE_VISIT =
                "salah_selected_prayer_detail_page_visit"
            const val FIVE_PILLARS_OF_ISLAM_PAGE_VISIT = "five_pillars_of_islam_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    interface IslamicBookEvent {
        companion object {
            const val ISLAMIC_BOOK_PAGE_VISIT = "islamic_book_page_visit"
            const val BOOK_LIBRARY_SELECTED_PAGE_VISIT = "book_library_selected_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    interface IslamicDuaEvent {
        companion object {
            const val DUA_MEANING_PAGE_VISIT = "dua_meaning_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    interface IslamicGalleryEvent {
        companion object {
            const val ISLAMIC_GALLERY_PAGE_VISIT = "islamic_gallery_page_visit"
            const val FULL_SCREEN_IMAGE_PAGE_VISIT = "full_image_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    interface AllahNameEvent {
        companion object {
            const val PLAY_ALLAH_NAME_PAGE_VISIT = "play_allah_name_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    interface FinderEvent {
        companion object {
            const val FINDER_LIST_PAGE_VISIT = "finder_list_page_visit"
            const val FINDER_DETAIL_PAGE_VISIT = "finder_detail_page_visit"
            const val FINDER_MAP_PAGE_VISIT = "finder_map_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    interface KalmaEvent {
        companion object {
            const val KALMA_PAGE_VISIT = "kalma_page_visit"
            const val KALMA_DETAILS_PAGE_VISIT = "kalma_details_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    interface IslamicWallEvent {
        companion object {
            const val ISLAMIC_WALL_POST_LIST_PAGE_VISIT = "islamic_wall_post_list_page_visit"
            const val ISLAMIC_WALL_POST_CREATE_CLICK = "islamic_wall_post_create_click"
            const val ISLAMIC_WALL_POST_SHARE = "islamic_wall_post_share"
        }

        /**
         * WALL_POST_TYPE_KEY is the key, and WALL_POST_TYPE_TEXT and WALL_POST_TYPE_IMAGE are its
         * two defined values.
         */
        interface Param {
            companion object {
                const val ERROR = "error_reason"

                const val WALL_POST_TYPE_KEY = "wall_post_type"
                const val WALL_POST_TYPE_TEXT = "text"
                const val WALL_POST_TYPE_IMAGE = "image"
            }

        }

    }

    interface PopupAlarmEvent {
        companion object {
            /**
             * The constant name says popup but the string sends "open_app_from_alarm".
             */
            const val OPEN_APP_FROM_POPUP = "open_app_from_alarm"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

    }

    /**
     * Grouped by ad format: native, banner, app open, interstitial, rewarded and rewarded
     * interstitial. Each format has load, impression, failure, click and close events, and some
     * formats also have show or points events.
     */
    interface AdmobEvent {
        companion object {

            const val AD_NATIVE_LOAD = "ad_native_load"
            const val AD_NATIVE_IMPRESSION = "ad_native_impression"
            const val AD_NATIVE_LOAD_FAILED = "ad_native_load_failed"
            const val AD_NATIVE_CLICK = "ad_native_click"
            const val AD_NATIVE_OPEN = "ad_native_open"
            const val AD_NATIVE_CLOSE = "ad_native_close"

            const val AD_BANNER_LOAD = "ad_banner_load"
            const val AD_BANNER_IMPRESSION = "ad_banner_impression"
            const val AD_BANNER_LOAD_FAILED = "ad_banner_load_failed"
            const val AD_BANNER_CLICK = "ad_banner_click"
            const val AD_BANNER_OPEN = "ad_banner_open"
            const val AD_BANNER_CLOSE = "ad_banner_close"


            const val AD_OPEN_LOAD = "ad_open_load"
            const val AD_OPEN_IMPRESSION = "ad_open_impression"
            const val AD_OPEN_LOAD_FAILED = "ad_open_load_failed"
            const val AD_OPEN_CLICK = "ad_open_click"
            const val AD_OPEN_SHOW = "ad_open_show"
            const val AD_OPEN_SHOW_FAILED = "ad_open_show_failed"
            const val AD_OPEN_SHOW_COMPLETE = "ad_open_show_complete"
            const val AD_OPEN_CLOSE = "ad_open_close"


            const val AD_INTERSTITIAL_LOAD = "ad_interstitial_load"
            const val AD_INTERSTITIAL_IMPRESSION = "ad_interstitial_impression"
            const val AD_INTERSTITIAL_LOAD_FAILED = "ad_interstitial_load_failed"
            const val AD_INTERSTITIAL_SHOW = "ad_interstitial_show"
            const val AD_INTERSTITIAL_SHOW_FAILED = "ad_interstitial_show_failed"
            const val AD_INTERSTITIAL_CLICK = "ad_interstitial_click"
            const val AD_INTERSTITIAL_CLOSE = "ad_interstitial_close"

            const val AD_REWARDED_LOAD = "ad_rewarded_load"
            /**
             * Named REWARD rather than REWARDED, unlike its neighbours, though its string still
             * reads "ad_rewarded_impression".
             */
            const val AD_REWARD_IMPRESSION = "ad_rewarded_impression"
            const val AD_REWARDED_LOAD_FAILED = "ad_rewarded_load_failed"
            const val AD_REWARDED_SHOW = "ad_rewarded_show"
            const val AD_REWARDED_SHOW_FAILED = "ad_rewarded_show_failed"
            const val AD_REWARDED_POINT = "ad_rewarded_points"
            const val AD_REWARDED_CLICK = "ad_rewarded_click"
            const val AD_REWARDED_CLOSE = "ad_rewarded_close"

            /**
             * The rewarded-interstitial strings begin with "ad_reward_" while the constants begin
             * with AD_REWARDED_, so searches by string must use the shorter prefix.
             */
            const val AD_REWARDED_INTERSTITIAL_LOAD = "ad_reward_interstitial_load"
            const val AD_REWARD_INTERSTITIAL_IMPRESSION = "ad_reward_interstitial_impression"
            const val AD_REWARDED_INTERSTITIAL_LOAD_FAILED = "ad_reward_interstitial_load_failed"
            const val AD_REWARDED_INTERSTITIAL_SHOW = "ad_reward_interstitial_show"
            const val AD_REWARDED_INTERSTITIAL_SHOW_FAILED = "ad_reward_interstitial_show_failed"
            const val AD_REWARDED_INTERSTITIAL_POINT = "ad_reward_interstitial_points"
            const val AD_REWARDED_INTERSTITIAL_CLICK = "ad_reward_interstitial_click"
            const val AD_REWARDED_INTERSTITIAL_CLOSE = "ad_reward_interstitial_close"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"

                /**
                 * NATIVE_TYPE_KEY takes one of the four NATIVE_* layout values below. ECPM_FLOOR
                 * takes one of the three ECPM_FLOOR_* values.
                 */
                const val NATIVE_TYPE_KEY = "native_type"
                const val NATIVE_BANNER = "native_banner"
                const val NATIVE_ROW = "native_row"
                const val NATIVE_CARD_VIEW = "native_card_view"
                const val NATIVE_FULL_SCREEN = "native_full_screen"

                const val ECPM_FLOOR = "eCPM_floor"
                const val ECPM_FLOOR_MEDIUM = "medium"
                const val ECPM_FLOOR_HIGH = "high"
                const val ECPM_FLOOR_ALL = "all"
            }

        }

    }

    interface ReviewEvent {
        companion object {

            const val ANALYTICS_REVIEW_STAR = "review_star"
            const val ANALYTICS_REVIEW_SUCCESS = "review_success"
            const val ANALYTICS_REVIEW_ERROR = "review_error"
            const val ANALYTICS_REVIEW_COMPLETE = "review_complete"
            const val ANALYTICS_REVIEW_CANCEL = "review_cancel"
            const val ANALYTICS_REVIEW_COMPLETE_UNSUCCESSFUL = "review_complete_unsuccessful"

            const val ANALYTICS_REVIEW_FEEDBACK_CANCEL = "review_feedback_cancel"
            const val ANALYTICS_REVIEW_FEEDBACK_SUBMIT = "review_feedback_send"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
                /**
                 * RATING is the parameter key for the star rating sent with review events; its
                 * value type is set by the caller.
                 */
                const val RATING = "rating"
            }
        }
    }

    interface AppUpdateEvent {
        companion object {

            const val ANALYTICS_APP_UPDATE_SUCCESS = "app_update_success"
            const val ANALYTICS_APP_UPDATE_DOWNLOADED = "app_update_downloaded"
            const val ANALYTICS_APP_UPDATE_COMPLETE = "app_update_complete"
            const val ANALYTICS_APP_UPDATE_CANCEL = "app_update_cancel"
            const val ANALYTICS_APP_UPDATE_ERROR = "app_update_error"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }

    interface SubscriptionEvent {
        companion object {

            const val SUBSCRIPTION_PAGE_VISIT = "subscription_page_visit"

            const val SUBSCRIPTION_LIFETIME_CLICK = "subscription_lifetime_click"
            const val SUBSCRIPTION_MONTHLY_CLICK = "subscription_monthly_click"
            const val SUBSCRIPTION_YEARLY_CLICK = "subscription_yearly_click"

            const val SUBSCRIPTION_IN_APP_PURCHASE_CLICK = "subscription_in_app_purchase_click"
            const val SUBSCRIPTION_IN_APP_RESTORED_CLICK = "subscription_in_app_restored_click"

            const val SUBSCRIPTION_IN_APP_CANCELED = "subscription_in_app_canceled"
            const val SUBSCRIPTION_IN_APP_FAILED = "subscription_in_app_failed"
            const val SUBSCRIPTION_IN_APP_PURCHASED = "subscription_in_app_purchased"
            const val SUBSCRIPTION_IN_APP_ALREADY_PURCHASED = "subscription_in_app_already_purchased"
            /**
             * These two constants use mixed-case names, but their strings are plain snake case,
             * like the other events.
             */
            const val SUBSCRIPTION_Billing_Setup_Finished = "subscription_service_finished"
            const val SUBSCRIPTION_Billing_Service_Disconnected = "subscription_service_disconnected"
        }

        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }
    }


    companion object {

        /**
         * A var, so any code can change the prefix that every AppLog line from this class starts
         * with.
         */
        var TAG = "FB_Analytics"

        /**
         * Logs an event that carries only the common parameters. It returns before the event is
         * sent, because the work runs in a launched coroutine.
         */
        @JvmStatic
        fun onFirebaseEventLog(context: Context?, eventName: String) {
            // A null context drops the event silently: nothing is logged, locally or remotely.
            context ?: return
            // The try surrounds only the launch call. Code inside the coroutine runs later on an
            // IO thread, so exceptions thrown there do not reach this catch.
            try {
                // Each call creates a new scope tied to no lifecycle. Because Dispatchers.IO runs
                // on a thread pool, two events logged back to back may reach Firebase in either
                // order.
                CoroutineScope(Dispatchers.IO).launch {
                    // The name length is printed because Firebase Analytics accepts event names of
                    // at most 40 characters.
                    AppLog.e("$TAG onFirebaseEventLog::$eventName::Event Length:: ${eventName.length}")
                    // An empty Bundle is passed, so getCommonParams skips the copy and the result
                    // holds only the common fields.
                    val mBundle = getCommonParams(context, Bundle())
                    AppLog.e("$TAG onFirebaseEventLog::$mBundle")
                    // In debug builds the bundle is still built and printed, but the event is
                    // never sent to Firebase.
                    if (AppEnvironment.isDebug()) return@launch
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    // Collection is switched on before every event, so it stays enabled even if
                    // other code turned it off.
                    mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
                    mFirebaseAnalytics.logEvent(eventName, mBundle)
                    AppLog.e("$TAG onFirebaseEventLog:: set logEvent")
                }
            } catch (e: Exception) {
                logException(e)
            }
        }

        /**
         * Same flow as the overload above, but the caller's Bundle supplies event-specific
         * parameters.
         */
        @JvmStatic
        fun onFirebaseEventLog(context: Context?, eventName: String, eventParams: Bundle) {
            context ?: return
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    AppLog.e("$TAG onFirebaseEventLog::$eventName::Event Length:: ${eventName.length}")
                    AppLog.e("$TAG onFirebaseEventLog::$eventParams")
                    // The caller's Bundle is copied into a new one and is not modified. The common
                    // keys are written after the copy, so they replace any caller key with the
                    // same name: a caller "app_version" of "x" is sent as "16.7".
                    val mBundleNew = getCommonParams(context, eventParams)
                    AppLog.e("$TAG onFirebaseEventLog::$mBundleNew")
                    if (AppEnvironment.isDebug()) return@launch
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
                    mFirebaseAnalytics.logEvent(eventName, mBundleNew)
                    AppLog.e("$TAG onFirebaseEventLog:: set logEvent")
                }
            } catch (e: Exception) {
                logException(e)
            }
        }

        /**
         * Builds the bundle sent with every event. Both public callers have already returned on a
         * null context, so the null branch is reached only by other callers; it returns the shared
         * Bundle.EMPTY.
         */
        private fun getCommonParams(mContext: Context?, mParams: Bundle): Bundle {
            if (mContext == null) {
                return Bundle.EMPTY
            }
            val mBundle = Bundle()
            try {

                // Copies the caller's parameters first, so the puts below take precedence on key
                // clashes.
                if (!mParams.isEmpty) {
                    mBundle.putAll(mParams)
                }

                mBundle.putString(CommonParams.DEVICE_OS, "Android")
                // appCurrentVersion and appCurrentVersionCode are fixed non-empty literals, so
                // their "NA" fallbacks never apply. The fallback matters for deviceOSVersion and
                // deviceInfo; for example, deviceInfo returns "" when reading Build fields throws.
                val appVersion = if (appCurrentVersion.isNotNullOrEmptyText()) {
                    appCurrentVersion
                } else {
                    CommonValues.NOT_APPLICABLE
                }

                val appVersionCode = if (appCurrentVersionCode.isNotNullOrEmptyText()) {
                    appCurrentVersionCode
                } else {
                    CommonValues.NOT_APPLICABLE
                }

                val androidVersion = if (deviceOSVersion.isNotNullOrEmptyText()) {
                    deviceOSVersion
                } else {
                    CommonValues.NOT_APPLICABLE
                }

                val deviceInfo = if (deviceInfo.isNotNullOrEmptyText()) {
                    deviceInfo
                } else {
                    CommonValues.NOT_APPLICABLE
                }

                mBundle.putString(CommonParams.APP_VERSION, appVersion)
                mBundle.putString(CommonParams.APP_VERSION_CODE, appVersionCode)
                mBundle.putString(CommonParams.DEVICE_OS_VERSION, androidVersion)
                mBundle.putString(CommonParams.DEVICE_INFO, deviceInfo)

                // getUUID returns "" unless the stored Is_Login flag is true, and it swallows its
                // own exceptions.
                var uuid = getUUID(mContext)

                // IS_LOGIN follows whether the UUID is non-empty, not the stored flag alone. A
                // user flagged as logged in whose stored User_UUID is "" is reported with uuid
                // "NA" and is_login false.
                if (uuid.isNotNullOrEmptyText()) {
                    mBundle.putString(LoginEvent.UUID, uuid)
                    mBundle.putBoolean(LoginEvent.IS_LOGIN, true)
                } else {
                    mBundle.putString(LoginEvent.UUID, CommonValues.NOT_APPLICABLE)
                    mBundle.putBoolean(LoginEvent.IS_LOGIN, false)
                }

            } catch (e: Exception) {
                AppLog.e("$TAG getCommonParams $e")
            }

            return mBundle
        }

        /**
         * Adds a text line to the Crashlytics log, which is attached to later crash reports rather
         * than shown as a report of its own; nothing is recorded in debug builds.
         */
        fun logError(error: String) {
            if (AppEnvironment.isDebug()) return
            FirebaseCrashlytics.getInstance().log(error)
            AppLog.e("$TAG onFirebaseEventLog:: set logError")
        }

        /**
         * Records the throwable as a non-fatal Crashlytics report, again skipped in debug builds.
         * onFirebaseEventLog calls it when launching the coroutine throws.
         */
        fun logException(exception: Throwable) {
            if (AppEnvironment.isDebug()) return
            FirebaseCrashlytics.getInstance().recordException(exception)
            AppLog.e("$TAG onFirebaseEventLog:: set logException")
        }

        /**
         * Reads the "Is_Login" flag and then "User_UUID" from AppSharedPreference. Any exception,
         * or a false flag, leaves the result as "".
         */
        private fun getUUID(context: Context): String {

            var uuid = ""
            try {
                if (AppSharedPreference.getInstance(context)
                        .getBoolean("Is_Login")
                ) {
                    uuid = AppSharedPreference.getInstance(context)
                        .getString("User_UUID", "")
                }
            } catch (e: Exception) {
            }

            return uuid
        }

        /**
         * Reads Settings.Secure.ANDROID_ID. It returns "" for a null context or when the lookup
         * throws, so callers need not handle exceptions.
         */
        @SuppressLint("MissingPermission", "HardwareIds")
        private fun getActualDeviceId(c: Context?): String {
            c ?: return ""
            var uuid = ""
            try {
                uuid = Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
            }
            return uuid
        }

        /**
         * Upper-cases the first letter of each whitespace-separated word and leaves every other
         * character unchanged. "samsung galaxy" becomes "Samsung Galaxy", and "xIAOMI" becomes
         * "XIAOMI", since no letters are lowered.
         */
        private fun capitalize(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val arr = str.toCharArray()
            var capitalizeNext = true
            val phrase = StringBuilder()
            for (c in arr) {
                // Digits and symbols do not reset the flag, so the first letter after them is
                // still capitalized: "1plus one" becomes "1Plus One".
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    // Skips the plain append below, since the upper-case form has already been
                    // added.
                    continue
                } else if (Character.isWhitespace(c)) {
                    // Any whitespace, including tabs and line breaks, marks the next letter as the
                    // start of a word.
                    capitalizeNext = true
                }
                phrase.append(c)
            }

            return phrase.toString()
        }

        /**
         * The user-visible release string from Build, such as "13", not the numeric SDK level.
         */
        val deviceOSVersion: String
            get() = Build.VERSION.RELEASE


        /**
         * Combines manufacturer and model. With manufacturer "Google" and model "Pixel 7" it gives
         * "Google Pixel 7"; with manufacturer "samsung" and model "samsung x1" it gives "Samsung
         * X1", because the model already starts with the manufacturer.
         */
        val deviceInfo: String
            get() {
                var deviceInfo = ""
                try {
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // The startsWith check is case-sensitive: manufacturer "samsung" with model
                    // "Samsung A5" fails it and yields "Samsung Samsung A5".
                    deviceInfo = if (model.startsWith(manufacturer)) {
                        capitalize(model)
                    } else {
                        capitalize(manufacturer) + " " + model
                    }

                } catch (e: Exception) {
                }
                return deviceInfo
            }

        /**
         * A fixed literal rather than a value read from the installed package, so the reported
         * version changes only when this string is edited.
         */
        @JvmStatic
        val appCurrentVersion: String
            get() = "16.7"

        /**
         * Also a fixed literal, sent as a String, not a number, under the app_version_code key.
         */
        @JvmStatic
        val appCurrentVersionCode: String
            get() = "167"
    }
}
