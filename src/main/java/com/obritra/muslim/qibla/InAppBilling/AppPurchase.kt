package com.obritra.muslim.qibla.InAppBilling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obritra.muslim.qibla.databinding.FeaturesForPaidUserLytBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity
import com.obritra.muslim.qibla.utils.AppLog

/**
 * The purchase bottom sheet and its counter. App starts are counted up to the frequency from
 * remote config ("android_in_app_purchase_popup"); when the count is reached, the next check shows
 * the sheet to a free user and counting starts again. Tapping the sheet opens SubscriptionActivity.
 */
class AppPurchase {
    companion object {

        const val TAG = "AppPurchase"

        const val KEY_IN_APP_PURCHASE_POPUP_COUNT = "In_App_Purchase_Popup_Count"
        const val ANDROID_IN_APP_PURCHASE_POPUP = "android_in_app_purchase_popup"
        const val DEFAULT_PURCHASE_POPUP_FREQUENCY = 5

        var purchasePopUpFrequency: String = DEFAULT_PURCHASE_POPUP_FREQUENCY.toString()

        fun setPurchasePopUpCounter(activity: Activity?) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val sharedPref = AppSharedPreference.getInstance(activity)
            val frequency = getFrequency(activity)
            var popUpCount = sharedPref.getInt(KEY_IN_APP_PURCHASE_POPUP_COUNT, 0) + 1
            if (popUpCount > frequency) {
                popUpCount = frequency
            }
            sharedPref.putInt(KEY_IN_APP_PURCHASE_POPUP_COUNT, popUpCount)
            AppLog.e("$TAG setPurchasePopUpCounter popUpCount : $popUpCount")
        }

        fun checkInAppPurchaseBottomFragment(activity: AppCompatActivity) {
            if (activity.isFinishing) {
                return
            }
            val sharedPref = AppSharedPreference.getInstance(activity)
            if (sharedPref.getBoolean(AppSharedPreference.KEY_Ad_Remove_Count)) {
                return
            }
            if (sharedPref.getInt(KEY_IN_APP_PURCHASE_POPUP_COUNT, 0) >= getFrequency(activity)) {
                sharedPref.putInt(KEY_IN_APP_PURCHASE_POPUP_COUNT, 0)
                openInAppPurchaseBottomFragment(activity)
            }
        }

        fun openInAppPurchaseBottomFragment(activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager
            // A sheet already showing, or a finishing or saved activity, gets no new sheet.
            if (activity.isFinishing || fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            InAppPurchaseBottomFragment().show(fragmentManager, TAG)
        }

        private fun getFrequency(activity: Activity): Int {
            purchasePopUpFrequency = AppSharedPreference.getInstance(activity)
                .getString(ANDROID_IN_APP_PURCHASE_POPUP, DEFAULT_PURCHASE_POPUP_FREQUENCY.toString())
            return purchasePopUpFrequency.toIntOrNull() ?: DEFAULT_PURCHASE_POPUP_FREQUENCY
        }
    }

    /**
     * The sheet: the list of what paid users get. A tap anywhere on it opens the subscription
     * screen.
     */
    class InAppPurchaseBottomFragment : BottomSheetDialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding = FeaturesForPaidUserLytBinding.inflate(inflater, container, false)
            binding.root.setOnClickListener {
                startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                dismiss()
            }
            return binding.root
        }
    }
}
