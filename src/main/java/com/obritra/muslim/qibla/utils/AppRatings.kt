/*
 * Decides when to ask the user to rate the app, then runs the rating, review and feedback steps
 * that follow. A counter kept in AppSharedPreference is raised by setRatingsCounter and read by
 * checkRatingsCounter, which returns the counter modulo a frequency that is also read from
 * preferences. Both methods refresh the shared appRatingOpenFrequency before they use it.
 * showRatingsDialog takes a star rating: below four stars it opens a feedback dialog that sends an
 * email, otherwise it starts the Play in-app review flow. That flow falls back to the Play Store
 * page when it fails or is cancelled. Dialog choices reset the counter, and each step logs an
 * analytics event.
 */
package com.obritra.muslim.qibla.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.RatingBar.OnRatingBarChangeListener
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.DialogAppFeedbackBinding
import com.obritra.muslim.qibla.databinding.DialogAppRatingsBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference

class AppRatings {
    /**
     * Everything lives in the companion, so callers use AppRatings.method(...) without an
     * instance, and appRatingOpenFrequency is shared by all callers.
     */
    companion object {


        /**
         * Prefix for every log line written from this class.
         */
        var TAG = "AppRatings"

        /**
         * Preference key for the counter. It holds 1 after a reset and climbs to at most the
         * frequency. A stored -1 makes both counter methods return early.
         */
        const val KEY_RATE_THIS_APP_COUNT = "Rate_My_App"
        const val DEFAULT_RATING_OPEN_START = 1
        const val DEFAULT_RATING_OPEN_FINISH = -1

        const val DEFAULT_RATING_OPEN_FREQUENCY = 5
        /**
         * Preference key for the frequency. The frequency is stored as a String and parsed with
         * toInt() on each use, so a non-numeric value throws NumberFormatException there.
         */
        const val ANDROID_APP_RATING_OPEN_FREQUENCY = "android_app_rating_open_frequency"
        /**
         * Reassigned from preferences by both counter methods before each read. Being lateinit,
         * reading it before either method has run throws UninitializedPropertyAccessException.
         */
        lateinit var appRatingOpenFrequency: String


        /**
         * Advances the stored counter by one per call, never beyond the frequency. A null or
         * finishing activity, or the -1 sentinel, leaves preferences untouched.
         */
        fun setRatingsCounter(activity: Activity?) {



            if (activity != null && !activity.isFinishing) {

                var rateThisAppCount: Int =
                    AppSharedPreference.getInstance(activity).getInt(KEY_RATE_THIS_APP_COUNT,
                        DEFAULT_RATING_OPEN_START)

                appRatingOpenFrequency =
                    AppSharedPreference.getInstance(activity).getString(ANDROID_APP_RATING_OPEN_FREQUENCY,
                        DEFAULT_RATING_OPEN_FREQUENCY.toString())

                AppLog.e("$TAG  setRatingsCounter rateThisAppCount : $rateThisAppCount")


                /*A stored -1 means the dialog is no longer shown*/
                if (rateThisAppCount == DEFAULT_RATING_OPEN_FINISH) {
                    return
                }

                // Capping holds the counter at the frequency once it is reached. With frequency 5,
                // a stored 5 becomes 6 and is cut back to 5, so checkRatingsCounter keeps
                // returning 5 % 5 = 0 until showRatingsDialog resets the counter to 1.
                rateThisAppCount++
                if (rateThisAppCount > appRatingOpenFrequency.toInt()) {
                    rateThisAppCount = appRatingOpenFrequency.toInt()
                }

                AppSharedPreference.getInstance(activity).putInt(KEY_RATE_THIS_APP_COUNT, rateThisAppCount)


            }

        }

        /**
         * Returns the stored counter modulo the frequency, or -1 when the activity is null or
         * finishing or the counter holds the sentinel. With frequency 5 the counter runs 1, 2, 3,
         * 4, 5 and the results are 1, 2, 3, 4, 0. A stored frequency of 0 makes the modulo throw
         * ArithmeticException.
         */
        fun checkRatingsCounter(activity: Activity?): Int {

            if (activity != null && !activity.isFinishing) {

                // Starts at -1, so the sentinel case returns the same value as a null activity.
                var value_module = -1
                var rateThisAppCount: Int =
                    AppSharedPreference.getInstance(activity).getInt(KEY_RATE_THIS_APP_COUNT,
                        DEFAULT_RATING_OPEN_START)

                AppLog.e("$TAG  checkForAppRatings rateThisAppCount : $rateThisAppCount")

                /*A stored -1 means the dialog is no longer shown*/
                if (rateThisAppCount == DEFAULT_RATING_OPEN_FINISH) {
                    return value_module
                }


                appRatingOpenFrequency =
                    AppSharedPreference.getInstance(activity).getString(ANDROID_APP_RATING_OPEN_FREQUENCY,
                        DEFAULT_RATING_OPEN_FREQUENCY.toString())


                value_module = rateThisAppCount % appRatingOpenFrequency.toInt()
                AppLog.e("$TAG  checkForAppRatings value_module : $value_module")

                return value_module


            }
            return -1


        }


        /**
         * Shows the star-rating dialog and routes the choice; the listener is handed on only on
         * the high-rating path. An exception while building or showing the dialog is logged and
         * reported as a review_error event, not thrown.
         */
        fun showRatingsDialog(activity: Activity?, listenerReview: OnAppReviewListener) {

            if (activity != null && !activity.isFinishing) {

                try {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity)

                    val mInflater = activity.layoutInflater
                    val bindingDialog = DialogAppRatingsBinding.inflate(mInflater)

                    builder.setView(bindingDialog.root)

                    val alertDialog: AlertDialog = builder.create()

                    // Seeded with the bar's initial rating, so pressing Submit without touching
                    // the stars still uses a defined value.
                    var ratings = bindingDialog.ratingBarValue.rating

                    // Clearing the window background leaves only the inflated layout visible
                    // instead of the default dialog frame.
                    val window = alertDialog.window
                    if (window != null) {
                        alertDialog.window!!.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
                    }

                    bindingDialog.ratingBarValue.onRatingBarChangeListener =
                        OnRatingBarChangeListener { _, rating, _ ->
                            ratings = rating
                        }

                    bindingDialog.tvSubmit.setOnClickListener {

                        // The 4.0 threshold splits the paths. At 3.5 stars the feedback dialog
                        // opens and the counter resets to 1. At 4.0 or more the in-app review
                        // starts and the stored counter is left as it was.
                        if (ratings < 4.0f) {
                            val bundle = Bundle()
                            bundle.putFloat("rating", ratings)

                            FBAnalytics.onFirebaseEventLog(activity,
                                "review_star",
                                bundle)
                            showFeedbackDialog(activity)

                            AppSharedPreference.getInstance(activity)
                                .putInt(KEY_RATE_THIS_APP_COUNT, DEFAULT_RATING_OPEN_START)


                        } else {
                            val bundle = Bundle()
                            bundle.putFloat("rating", ratings)

                            FBAnalytics.onFirebaseEventLog(activity,
                                "review_star",
                                bundle)
                            showRateApp(activity, listenerReview)
                        }
                        alertDialog.dismiss()
                    }

                    // Choosing later also resets the counter to 1, so setRatingsCounter must climb
                    // back up to the frequency before checkRatingsCounter yields 0 again.
                    bindingDialog.tvmaybeLater.setOnClickListener {

                        AppSharedPreference.getInstance(activity)
                            .putInt(KEY_RATE_THIS_APP_COUNT, DEFAULT_RATING_OPEN_START)
                        FBAnalytics.onFirebaseEventLog(activity,
                            "review_cancel")
                        alertDialog.dismiss()

                    }


                    alertDialog.show()







                } catch (e: Exception) {
                    AppLog.e("$TAG  showRatingsDialog Exception : $e")
                    val bundle = Bundle()
                    bundle.putString("error_reason", e.toString())

                    FBAnalytics.onFirebaseEventLog(activity,
                        "review_error", bundle)

                }
            }
        }

        /**
         * Asks Play Core for a ReviewInfo, then launches the review flow with it. Both calls are
         * asynchronous, so listenerReview is called back after this method has returned.
         */
        private fun showRateApp(context: Activity?, listenerReview: OnAppReviewListener) {


            if (context != null && !context.isFinishing) {

                val manager = ReviewManagerFactory.create(context)
                val flow = manager.requestReviewFlow()
                flow.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(context, reviewInfo)
                        // A Play task's complete listener runs for every outcome, so
                        // onReviewRequestCompleted fires in addition to whichever of the cancel,
                        // success or failure callbacks applies.
                        flow.addOnCompleteListener { _ ->
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                            AppLog.e("$TAG InAppReview:addOnCompleteListener:")
                            listenerReview.onReviewRequestCompleted()

                            FBAnalytics.onFirebaseEventLog(context,
                                "review_complete")
                        }.addOnCanceledListener {
                            AppLog.e("$TAG InAppReview:addOnCanceledListener:")
                            // Cancellation and failure both notify the listener first and then
                            // send the user to the Play Store page.
                            listenerReview.onReviewRequestCancel()
                            AppUpdate.openPlayStore(context)

                            FBAnalytics.onFirebaseEventLog(context,
                                "review_cancel")
                        }.addOnSuccessListener { _ ->
                            AppLog.e("$TAG InAppReview:addOnSuccessListener:")
                            listenerReview.onReviewRequestSuccess()

                            FBAnalytics.onFirebaseEventLog(context,
                                "review_success")
                        }.addOnFailureListener { exception ->
                            AppLog.e("$TAG InAppReview:addOnFailureListener: ${exception.localizedMessage}")
                            listenerReview.onReviewRequestFailed(exception.localizedMessage)
                            val bundle = Bundle()
                            bundle.putString("error_reason", exception.toString())

                            FBAnalytics.onFirebaseEventLog(context,
                                "review_error", bundle)

                            AppUpdate.openPlayStore(context)

                        }

                    } else {
                        // There was some problem, fall back to the Play Store page.
                        FBAnalytics.onFirebaseEventLog(context,
                            "review_complete_unsuccessful")
                        // When the ReviewInfo request itself fails, no listener method is called;
                        // only the analytics event and the Play Store page follow.
                        AppUpdate.openPlayStore(context)

                    }
                }
            }

        }


        /**
         * Shows a free-text feedback dialog. Send passes accepted text to openEmailForFeedback,
         * and Cancel logs and closes. Exceptions here are only logged, with no analytics event.
         */
        private fun showFeedbackDialog(activityContext: Activity?) {


            if (activityContext != null && !activityContext.isFinishing) {

                try {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(activityContext)

                    val mInflater = activityContext.layoutInflater
                    val bindingDialog = DialogAppFeedbackBinding.inflate(mInflater)
                    builder.setView(bindingDialog.root)

                    val alertDialog: AlertDialog = builder.create()

                    val window = alertDialog.window
                    if (window != null) {
                        alertDialog.window!!.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
                    }


                    bindingDialog.tvSend.setOnClickListener {


                        val feedback_et = bindingDialog.etFeedback.text.toString()

                        if (AppTextUtils.isNotNullOrEmptyText(feedback_et)) {
                            FBAnalytics.onFirebaseEventLog(activityContext,
                                "review_feedback_send")
                            openEmailForFeedback(activityContext, feedback_et)
                        } else {
                            AppToast.sBottom(
                                activityContext,
                                activityContext.getString(R.string.please_write_your_suggestion)
                            )
                            // Returning early skips dismiss, so the dialog stays open after the
                            // toast for the user to type.
                            return@setOnClickListener
                        }

                        // Dismisses only once some text has been sent.
                        alertDialog.dismiss()
                    }

                    bindingDialog.tvCancel.setOnClickListener {

                        FBAnalytics.onFirebaseEventLog(activityContext,
                            "review_feedback_cancel")

                        alertDialog.dismiss()

                    }

                    alertDialog.show()







                } catch (e: Exception) {
                    AppLog.e("$TAG  showFeedbackDialog Exception : $e")
                }


            }
        }

        /**
         * Appends app and device details to the user's text and hands the result to a mail app
         * through a chooser. Each detail is added as a " label - value" line only when its value
         * passes the emptiness check. The version block starts with two line breaks, leaving a
         * blank line after the user's text.
         */
        private fun openEmailForFeedback(activityContext: Activity?, feedback: String) {

            // A local var shadows the parameter because Kotlin parameters are read-only.
            var feedback = feedback
            if (activityContext != null && !activityContext.isFinishing) {

                // Kept apart from the sending try, so a failure while adding details still sends
                // the text gathered so far.
                try {

                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.appCurrentVersion)) {
                        feedback += """

 ${activityContext.getString(R.string.app_version)} - ${FBAnalytics.appCurrentVersion}"""
                    }

                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.appCurrentVersionCode)) {
                        feedback += """
 ${activityContext.getString(R.string.app_version_code)} - ${FBAnalytics.appCurrentVersionCode}"""
                    }

                    if (AppTextUtils.isNotNullOrEmptyText("Android")) {
                        feedback += """
 ${activityContext.getString(R.string.device_os)} - Android"""
                    }

                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.deviceOSVersion)) {
                        feedback += """
 ${activityContext.getString(R.string.device_os_version)} - ${FBAnalytics.deviceOSVersion}"""
                    }

                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.deviceInfo)) {
                        feedback += """
 ${activityContext.getString(R.string.device_info)} - ${FBAnalytics.deviceInfo}"""
                    }


                } catch (e: Exception) {
                    AppLog.e("$TAG openEmailForFeedback Exception : $e")
                }
                try {
                    // This intent only serves as the selector; the extras go on the ACTION_SEND
                    // intent. An exception from startActivity is caught and logged.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.data = Uri.parse("mailto:")

                    val email = Intent(Intent.ACTION_SEND)
                    email.putExtra(Intent.EXTRA_EMAIL,
                        arrayOf("feedback@support-mail.example"))
                    email.putExtra(Intent.EXTRA_SUBJECT,
                        activityContext.getString(R.string.feedback_from) + " - " + activityContext.getString(
                            R.string.app_name_english_only))
                    email.putExtra(Intent.EXTRA_TEXT, feedback)

                    //need this to prompts email clientOnly
                    email.selector = emailIntent
                    activityContext.startActivity(Intent.createChooser(email, "Send email..."))
                } catch (e: Exception) {
                    AppLog.e("$TAG openEmailForFeedback Exception : $e")
                }
            }

        }


        /**
         * Callbacks fired from showRateApp's launch-flow listeners. None fires when the ReviewInfo
         * request fails, and onReviewRequestCompleted accompanies each of the other three.
         */
        interface OnAppReviewListener {

            fun onReviewRequestSuccess()

            fun onReviewRequestCancel()

            fun onReviewRequestCompleted()

            /**
             * Receives the exception's localizedMessage, which may be null.
             */
            fun onReviewRequestFailed(errorMsg: String?)
        }
    }

}
