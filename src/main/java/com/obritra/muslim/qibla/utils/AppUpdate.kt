/*
 * Drives Google Play in-app updates and decides when to offer them. showAppUpdate reads a stored
 * check date and update type from shared preferences and returns whether to prompt, once per day
 * unless the type is "1". checkAppVersion compares a live version string against the installed
 * one. initInAppUpdate stores the activity and callback listener in shared companion state, asks
 * Play Core for update info and starts an immediate or flexible flow, then registers
 * listenerUpdateState to finish a downloaded update. The host passes its activity results to
 * onActivityResult, and a cancelled or failed info request falls back to opening the Play Store
 * listing.
 */
package com.obritra.muslim.qibla.utils

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import java.util.Calendar

/**
 * Has no instance members: everything lives in the companion object, so one manager, listener and
 * activity are shared by every caller in the process, and each initInAppUpdate call replaces them.
 */
class AppUpdate {
    companion object {
        /**
         * Created in initInAppUpdate and null until then, which is why unregisterStateListener
         * returns early before that call.
         */
        private var appUpdateManager: AppUpdateManager? = null
        private var listenerAppUpdate: OnAppUpdateListener? = null
        const val TAG = "AppUpdate"
        /**
         * Last day a check was recorded, in the ConstantData dd_MM_yyyy format; an empty stored
         * value means no check has been recorded yet.
         */
        lateinit var appUpdateDate: String
        lateinit var appLiveVersion: String
        var activity: Activity? = null
        private const val ANDROID_APP_UPDATE_DATE = "android_app_update_date"
        const val ANDROID_APP_LIVE_VERSION_NAME = "android_version_name"
        /**
         * Passed to startUpdateFlowForResult and compared in onActivityResult, so results that
         * carry other request codes are ignored there.
         */
        const val APP_UPDATE_REQUEST_CODE = 6666
        const val ANDROID_APP_UPDATE_TYPE = "android_app_update_type"
        /**
         * "1" selects the immediate flow and the close request sent on cancel or failure; any
         * other value, including the default "0", allows the flexible flow. Both showAppUpdate and
         * initInAppUpdate write it from the same preference key.
         */
        lateinit var appUpdateType: String
        /**
         * Passed as the update type to startUpdateFlowForResult, matching the numbers the success
         * logs use with isUpdateTypeAllowed: 0 for flexible, 1 for immediate.
         */
        const val FLEXIBLE = 0
        const val IMMEDIATE = 1


        /**
         * Registered only after a flow has started. On DOWNLOADED, which a flexible update reaches
         * after its background download, it notifies the host and calls completeUpdate to install.
         * On INSTALLED it removes itself from the manager.
         */
        val listenerUpdateState = InstallStateUpdatedListener { state ->
            AppLog.e("$TAG :InstallStateUpdatedListener(installStatus): ${state.installStatus()}")
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                FBAnalytics.onFirebaseEventLog(activity, "app_update_downloaded")
                listenerAppUpdate?.onDownloaded()
                appUpdateManager?.completeUpdate()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                unregisterStateListener()
            } else if (state.installStatus() == InstallStatus.CANCELED) {
                // nothing to do when the download is canceled
            } else {
                state.installStatus()
            }
        }

        /**
         * Check if we need to trigger app update or not
         */
        fun showAppUpdate(activityMain: Activity?): Boolean {
            // Starts false, so an early return or a caught exception reports that no update should
            // be shown.
            var isShowAppUpdate = false
            if (null == activityMain || activityMain.isFinishing) {
                return isShowAppUpdate
            }
            try {
                appUpdateDate = AppSharedPreference.getInstance(activityMain)
                    .getString(ANDROID_APP_UPDATE_DATE, "")!!
                appLiveVersion =
                    AppSharedPreference.getInstance(activityMain)
                        .getString(ANDROID_APP_LIVE_VERSION_NAME, "")!!
                appUpdateType =
                    AppSharedPreference.getInstance(activityMain)
                        .getString(ANDROID_APP_UPDATE_TYPE, "0")!!
                val calendar = Calendar.getInstance()
                val currentDate =
                    ConstantData.DATE_TIME_FORMAT_dd_MM_yyyy.format(calendar.time)
                // On the first run, today's date is stored and the method returns false, so no
                // prompt appears on the day the date is first recorded.
                if (AppTextUtils.isTextNullOrEmpty(appUpdateDate)) {
                    AppSharedPreference.getInstance(activityMain)
                        .putString(ANDROID_APP_UPDATE_DATE, currentDate)
                } else {
                    AppLog.e("$TAG :checkAppUpdate currentAppVersion: ${FBAnalytics.appCurrentVersion}")
                    AppLog.e("$TAG :appUpdateDate: $appUpdateDate")
                    AppLog.e("$TAG :currentDate: $currentDate")
                    AppLog.e("$TAG :appLiveVersion: $appLiveVersion")
                    AppLog.e("$TAG :appUpdateType: $appUpdateType")

                    // Example: the stored date is yesterday, so the dates differ, the method
                    // returns true and today's date is stored. A second call on the same day finds
                    // equal dates and returns true only when appUpdateType is "1". Forced updates
                    // are therefore offered on every call, flexible ones once a day.
                    if (!currentDate.equals(appUpdateDate, true)) {
                        //only show update flow on difference (to make it one time)
                        isShowAppUpdate = true

                        //update the current date in the sp
                        AppSharedPreference.getInstance(activityMain)
                            .putString(ANDROID_APP_UPDATE_DATE, currentDate)
                        isShowAppUpdate = true
                    } else {
                        if (appUpdateType.equals("1", true)) {
                            isShowAppUpdate = true
                        }
                    }
                }

                AppLog.e("$TAG :isShowAppUpdate: $isShowAppUpdate")
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG :checkAppUpdate: $e")
            }
            return isShowAppUpdate
        }

        //returns true when the live version is newer than the installed version
        fun checkAppVersion(appLiveVersion: String): Boolean {
            try {
                val currentAppVersion = FBAnalytics.appCurrentVersion.toDouble()
                AppLog.e("$TAG :checkAppVersion currentAppVersion: ${currentAppVersion}")
                AppLog.e("$TAG :checkAppVersion appLiveVersion: ${appLiveVersion}")
                if (currentAppVersion < appLiveVersion.toDouble()) {
                    return true
                }
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG :checkAppVersion: $e")
            }
            return false
        }

        /**
         * Does nothing until initInAppUpdate has created a manager. Exceptions from unregistering
         * are only logged.
         */
        private fun unregisterStateListener() {
            try {
                if (appUpdateManager == null) {
                    return
                }
                appUpdateManager?.unregisterListener(listenerUpdateState)
            } catch (e: Exception) {
                AppLog.e("$TAG :unregisterStateListener: $e")
            }
        }

        /**
         * Must run before onActivityResult or listenerUpdateState can act, because it stores the
         * activity, listener and manager they read. The info request is asynchronous: one of the
         * success, cancel or failure listeners receives the outcome, and the complete listener
         * fires in every case.
         */
        fun initInAppUpdate(
            activityMain: Activity?,
            listenerUpdate: OnAppUpdateListener
        ) {
            if (null == activityMain || activityMain.isFinishing) {
                return
            }
            try {
                activity = activityMain
                listenerAppUpdate = listenerUpdate
                appUpdateType =
                    AppSharedPreference.getInstance(activity)
                        .getString(ANDROID_APP_UPDATE_TYPE, "0")!!

                // Creates instance of the manager.
                appUpdateManager = AppUpdateManagerFactory.create(activity!!)
                // Task that checks for an available update.
                val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
                // Checks that the platform will allow the specified type of update.
                appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_success")
                    AppLog.e("$TAG :addOnSuccessListener(AvailableVersionCode): ${appUpdateInfo.availableVersionCode()}")
                    AppLog.e("$TAG :addOnSuccessListener(Availability): ${appUpdateInfo.updateAvailability()}")
                    AppLog.e("$TAG :addOnSuccessListener(Availability IMMEDIATE): ${appUpdateInfo.isUpdateTypeAllowed(1)}")
                    AppLog.e("$TAG :addOnSuccessListener(Availability FLEXIBLE): ${appUpdateInfo.isUpdateTypeAllowed(0)}")

                    // An update started earlier by this app is still in progress, for example
                    // after the app was reopened mid-update. It is resumed as immediate whatever
                    // appUpdateType says.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        //If an in-app update is already running, resume the update.
                        try {
                            // The state listener is registered only if starting the flow did not
                            // throw. A SendIntentException skips registration and is only printed.
                            appUpdateManager?.startUpdateFlowForResult(
                                // The info returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                IMMEDIATE,
                                // The current activity making the update request.
                                activity!!,
                                // Include a request code to later monitor this update request.
                                APP_UPDATE_REQUEST_CODE
                            )
                            //register the install state listener
                            appUpdateManager?.registerListener(listenerUpdateState)
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    } else if (appUpdateType == "1") {
                        // In forced mode only the immediate flow is tried. If immediate is not
                        // allowed, nothing starts, and the flexible branch below is not reached.
                        if (UpdateAvailability.UPDATE_AVAILABLE ==
                            appUpdateInfo.updateAvailability()
                            && appUpdateInfo.isUpdateTypeAllowed(
                                AppUpdateType.IMMEDIATE
                            )
                        ) {
                            try {
                                appUpdateManager?.startUpdateFlowForResult(
                                    // The info returned by 'getAppUpdateInfo()'.
                                    appUpdateInfo,
                                    IMMEDIATE,
                                    // The current activity making the update request.
                                    activity!!,
                                    // Include a request code to later monitor this update request.
                                    APP_UPDATE_REQUEST_CODE
                                )

                                //register the install state listener
                                appUpdateManager?.registerListener(listenerUpdateState)
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                            }
                        }

                    } else if (UpdateAvailability.UPDATE_AVAILABLE ==
                        appUpdateInfo.updateAvailability()
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        // Non-forced mode with an available update that allows flexible installs.
                        // The user keeps using the app while the update downloads, and
                        // listenerUpdateState installs it when DOWNLOADED arrives.
                        try {
                            appUpdateManager?.startUpdateFlowForResult(
                                // The info returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                FLEXIBLE,
                                // The current activity making the update request.
                                activity!!,
                                // Include a request code to later monitor this update request.
                                APP_UPDATE_REQUEST_CODE
                            )

                            //register the install state listener
                            appUpdateManager?.registerListener(listenerUpdateState)
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Reports an empty error message and then opens the Play Store listing. In forced
                // mode, onAppUpdatedAppClose is also called.
                appUpdateInfoTask?.addOnCanceledListener {
                    AppLog.e("$TAG :addOnCanceledListener:")
                    listenerAppUpdate!!.onAppUpdateError("")
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_cancel")

                    openPlayStore(activity)
                    if ("1" == appUpdateType) {
                        listenerUpdate.onAppUpdatedAppClose()
                    }
                }

                // Follows the cancel path, but passes the exception message to the host only when
                // it is non-null, sends it to analytics as error_reason, and unregisters the state
                // listener before opening the Play Store.
                appUpdateInfoTask?.addOnFailureListener {
                    AppLog.e("$TAG :addOnFailureListener: ${it.localizedMessage}")
                    val bundle = Bundle()
                    bundle.putString("error_reason", it.localizedMessage)
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_error", bundle)
                    it.localizedMessage?.let { error ->
                        listenerAppUpdate!!.onAppUpdateError(error)
                    }
                    //unregister the registered listener
                    appUpdateManager!!.unregisterListener(listenerUpdateState)
                    openPlayStore(activity)
                    if ("1" == appUpdateType) {
                        listenerUpdate.onAppUpdatedAppClose()
                    }
                }

                // Runs after whichever outcome occurred, so app_update_complete is logged for
                // successes and failures alike.
                appUpdateInfoTask?.addOnCompleteListener {
                    AppLog.e("$TAG :addOnCompleteListener: ${it.isSuccessful}")
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_complete")
                }
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG  initInAppUpdate Exception: $e")
            }
        }

        /**
         * Returns early when initInAppUpdate never stored an activity or the stored activity is
         * finishing. Only results carrying APP_UPDATE_REQUEST_CODE are handled.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
            if (activity == null) {
                return
            }

            if (activity?.isFinishing == true) {
                //do nothing
                return
            }
            AppLog.e("$TAG onActivityResult requestCode $requestCode")
            AppLog.e("$TAG onActivityResult resultCode $resultCode")
            // RESULT_OK means the user accepted the flow. Further progress arrives through
            // listenerUpdateState, so only a log is written here.
            if (APP_UPDATE_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
                AppLog.e("$TAG App Update Triggered")
            } else if (APP_UPDATE_REQUEST_CODE == requestCode && RESULT_CANCELED == resultCode) {
                // The user declined: the state listener is removed and the host is told the update
                // was cancelled. In forced mode the host is also asked to close the app.
                FBAnalytics.onFirebaseEventLog(activity, "app_update_cancel")
                unregisterStateListener()
                listenerAppUpdate!!.onAppUpdateCanceled("")
                if (appUpdateType == "1") {
                    listenerAppUpdate!!.onAppUpdatedAppClose()
                }
            } else if (APP_UPDATE_REQUEST_CODE == requestCode && ActivityResult.RESULT_IN_APP_UPDATE_FAILED == resultCode) {
                // Play Core reported that the flow failed: the listener is removed and an empty
                // error is reported. No close request is sent here, even in forced mode.
                FBAnalytics.onFirebaseEventLog(activity, "app_update_error")
                unregisterStateListener()
                listenerAppUpdate!!.onAppUpdateError("")
            }
        }

        /**
         * Implemented by the host. onDownloaded comes from the state listener, and
         * onAppUpdateError from a cancelled or failed info request and from a failed result.
         * onAppUpdateCanceled comes from a declined flow, and onAppUpdatedAppClose from forced
         * mode ending without an update.
         */
        interface OnAppUpdateListener {
            fun onAppUpdatedSuccess()
            fun onAppUpdatedAppClose()
            fun onAppUpdateCanceled(msg: String)
            fun onAppUpdateError(msg: String)
            fun onDownloading()
            fun onDownloaded()
        }

        /*
         * This function is used to open the play store app listing when the update flow
         * is canceled or fails
         * @param context - context used to start the activity
         */
        fun openPlayStore(context: Context?) {
            // A null context means there is nothing to start an activity from, so the call is
            // skipped.
            if (context == null) {
                return
            }
            // The market scheme is handled by the Play Store app. Where nothing handles it,
            // startActivity throws ActivityNotFoundException, which is printed, and no other
            // fallback is tried.
            val uri =
                Uri.parse("market://details?id=com.obritra.muslim.qibla")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
