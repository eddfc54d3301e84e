/*
 * Shows the user's stored name and identifier and handles logout and account deletion. onCreate
 * fills the text views from app preferences, wires both buttons to confirmation dialogs, and
 * caches the Firebase auth, user and Firestore handles. Logout calls Firebase sign-out at once for
 * google or email logins, and a one-second timer then finishes the flow on the UI thread. Deletion
 * first asks for a reason in a survey dialog, then checks that the stored user id matches the
 * Firebase uid before deleting the Firebase user. Both flows end in callHomeOrLoginActivity, which
 * clears user preferences and restarts the app's task.
 */
package com.obritra.muslim.qibla.ui.auth

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityUserProfileBinding
import com.obritra.muslim.qibla.databinding.DailogFaqForDeleteAccountBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.MainActivity
import com.obritra.muslim.qibla.utils.AppLog
import com.obritra.muslim.qibla.utils.AppTextUtils
import com.obritra.muslim.qibla.utils.AppToast
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.KeyboardUtils
import com.obritra.muslim.qibla.utils.NetworkUtils
import com.obritra.muslim.qibla.utils.ViewUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserProfileBinding
    private var displayName: String? = null
    private var email: String? = null
    private var firestore: FirebaseFirestore? = null
    /**
     * Holds the pending logout timer, so a new logout can cancel one that is still waiting before
     * it schedules its own.
     */
    private var timer: Timer? = null

    private var mFirebaseAuth: FirebaseAuth? = null
    /**
     * Cached in onCreate, but checkUserAccount and deleteUserAccount read it again from
     * FirebaseAuth before use, so a stale value is not acted on.
     */
    private var currentUser: FirebaseUser? = null
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.llHeaderLogin.txtHeaderTitle.text = getString(R.string.my_profile)
        binding.llHeaderLogin.imgBackArrow.setOnClickListener {
            finish()
        }

        displayName = AppSharedPreference.getInstance(this@UserProfileActivity).getString("name")
        email = AppSharedPreference.getInstance(this@UserProfileActivity).getString("User_UUID")
        // The fields are blanked only when both values are missing; if just one is present, both
        // are assigned as they are.
        if (!AppTextUtils.isNotNullOrEmptyText(displayName) && !AppTextUtils.isNotNullOrEmptyText(email)) {
            binding.tvName.text = ""
            binding.tvEmail.text = ""
        } else {
            binding.tvName.text = displayName
            binding.tvEmail.text = email
        }

        binding.btnLogout.setOnClickListener {
            logoutUserAccountDialog()
        }
        binding.btnDeleteAccount.setOnClickListener {
            deleteUserAccountDialog()
        }

        // These handles are fetched after the click listeners are attached, and each handler
        // fetches FirebaseAuth again if it is still null.
        mFirebaseAuth = FirebaseAuth.getInstance()
        currentUser = mFirebaseAuth?.currentUser
        firestore = FirebaseFirestore.getInstance()
    }

    private fun logoutUserAccountDialog() {
        try {
            val adb = MaterialAlertDialogBuilder(this@UserProfileActivity, R.style.AlertDialogTheme)
            adb.setIcon(R.mipmap.ic_launcher)
            adb.setTitle(getString(R.string.str_logout_account))
            adb.setMessage(getString(R.string.str_do_you_want_logout_your_account))
            adb.setPositiveButton(getString(R.string.str_logout_account)) { dialog, which ->
                logoutUserAccount()
            }
            adb.setNegativeButton(getString(R.string.Cancel)) { dialog, which -> }
            adb.show()
        } catch (e: Exception) {
            Log.e("showAlertDialog_Positive_Button  ", e.toString())
        }
    }

    /**
     * Without a network it shows the offline dialog and returns before any timer is scheduled or
     * sign-out is made.
     */
    private fun logoutUserAccount() {
        // Check Internet connection.
        if (!NetworkUtils.isNetworkAvailable(this@UserProfileActivity)) {
            ViewUtils.showAlertDialog_InterNet(this@UserProfileActivity)
            return
        }

        KeyboardUtils.hideSoftKeyboard(this@UserProfileActivity, this@UserProfileActivity)
        AppToast.lBottom(this@UserProfileActivity, getString(R.string.please_wait_for_while))
        try {
            // Falls back to the skip login type when none is stored, so only google or email
            // logins reach the Firebase sign-out below.
            val loginType = AppSharedPreference.getInstance(this).getString("Login_Type", ConstantData.login_type_SKIP)
            // Cancelling first means repeated taps leave at most one pending navigation.
            timer?.cancel()
            // Finish the logout on the UI thread after a one second delay.
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // Stops the timer's thread once this single run has fired.
                    timer?.cancel()
                    // TimerTask runs on the Timer's background thread, so the toast and the
                    // navigation are posted to the UI thread.
                    runOnUiThread {
                        FBAnalytics.onFirebaseEventLog(this@UserProfileActivity, "logout")
                        AppToast.lBottom(this@UserProfileActivity, getString(R.string.your_account_logout_successfully))
                        callHomeOrLoginActivity(false)
                    }
                }
            }, 1000)
            // Sign-out is called right away, while the navigation waits for the one-second timer.
            if (loginType.equals("google", ignoreCase = true) || loginType.equals("email", ignoreCase = true)) {
                try {
                    if (mFirebaseAuth == null) {
                        mFirebaseAuth = FirebaseAuth.getInstance()
                    }
                    mFirebaseAuth?.signOut()
                } catch (e: Exception) {
                    Log.e("Exception", "" + e)
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }

    private fun deleteUserAccountDialog() {
        try {
            val adb = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            adb.setIcon(R.mipmap.ic_launcher)
            adb.setTitle(getString(R.string.str_delete_account))
            adb.setMessage(getString(R.string.delete_user_confirmation))
            // Continue opens the reason survey and does not delete anything yet.
            adb.setPositiveButton(getString(R.string.str_Continue)) { dialog, which -> deleteUserAccountFAQ() }
            adb.setNegativeButton(getString(R.string.Cancel)) { dialog, which -> }
            adb.show()
        } catch (e: Exception) {
            Log.e("showAlertDialog_Positive_Button  ", e.toString())
        }
    }

    private fun deleteUserAccountFAQ() {
        try {

            val binding1 = DailogFaqForDeleteAccountBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(this, R.style.customDialog)
                .setView(binding1.root)
                .setCancelable(true)
                .create()
            // A transparent window background lets only the inflated layout's own background show.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

            // The width is 90% of the system display width, for example 1080 px gives 972 px, and
            // the height wraps its content.
            val displayMetrics = Resources.getSystem().displayMetrics
            val width = (displayMetrics.widthPixels * 0.9).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.setLayout(width, height)

            // The suggestion box is shown only for the other option; INVISIBLE keeps its space in
            // the layout, so the dialog does not resize.
            binding1.radioGroup.setOnCheckedChangeListener { radioGroup, checkId ->
                val selectedRadioButtonId = radioGroup.checkedRadioButtonId
                binding1.edtSuggestion.visibility =
                    if (selectedRadioButtonId == R.id.otherRB) View.VISIBLE else View.INVISIBLE
            }

            binding1.tvSubmit.setOnClickListener {
                // reason stays empty for every option except other, where it is the trimmed text
                // the user typed.
                var reason = ""
                var reasonType = ""
                val selectedRadioButtonId = binding1.radioGroup.checkedRadioButtonId
                when (selectedRadioButtonId) {
                    R.id.appNotUseFuRB -> {
                        reasonType = "app_is_not_useful"
                    }

                    R.id.manyAdsRB -> {
                        reasonType = "too_many_ads"
                    }

                    R.id.switchingAppRB -> {
                        reasonType = "another_app"
                    }

                    R.id.otherRB -> {
                        reasonType = "other"
                        reason = binding1.edtSuggestion.text.toString().trim()
                    }
                }
                // A checked id of -1 means no option is selected; the dialog stays open and asks
                // the user to pick one.
                if (selectedRadioButtonId == -1) {
                    AppToast.sBottom(this@UserProfileActivity, getString(R.string.str_select_one_option))
                } else if (selectedRadioButtonId == R.id.otherRB && AppTextUtils.isTextNullOrEmpty(reason)) {
                    AppToast.sBottom(this@UserProfileActivity, getString(R.string.str_add_reason))
                } else {
                    // Once the reason is valid, the dialog is dismissed after this branch even
                    // when offline, so the user has to start the flow again.
                    if (!NetworkUtils.isNetworkAvailable(this@UserProfileActivity)) {
                        ViewUtils.showAlertDialog_InterNet(this@UserProfileActivity)
                    } else {
                        KeyboardUtils.hideSoftKeyboard(this@UserProfileActivity, this@UserProfileActivity)
                        try {
                            AppToast.lBottom(this@UserProfileActivity, getString(R.string.please_wait_for_while))
                            val bundle = Bundle()
                            bundle.putString("reason_type", reasonType)
                            bundle.putString("reason", reason)
                            // The reason is sent to analytics before the account check, so it is
                            // logged even if the check later fails.
                            FBAnalytics.onFirebaseEventLog(this@UserProfileActivity, "delete_account_submit", bundle)
                            checkUserAccount()
                        } catch (e: Exception) {
                            Log.e("Exception", e.toString())
                        }
                    }
                    dialog.dismiss()
                }
            }
            // Skip only logs an event and closes the dialog; no account data is touched.
            binding1.tvSkip.setOnClickListener {
                FBAnalytics.onFirebaseEventLog(this@UserProfileActivity, "delete_account_skip")
                dialog.dismiss()
            }
        } catch (e: Exception) {
            Log.e("deleteUserAccountFAQ", e.toString())
        }
    }

    /**
     * Deletion goes ahead only when the id saved in preferences equals the live Firebase uid,
     * ignoring case; on a mismatch it shows an invalid-user toast and deletes nothing.
     */
    private fun checkUserAccount() {
        if (mFirebaseAuth == null) {
            mFirebaseAuth = FirebaseAuth.getInstance()
        }
        currentUser = mFirebaseAuth?.currentUser
        val reAuthUserUserId = currentUser?.uid
        val currentUserId = AppSharedPreference.getInstance(this@UserProfileActivity).getString("User_Id")
        AppLog.e("Setting reAuthUserUserId = $reAuthUserUserId")
        AppLog.e("Setting currentUserId = $currentUserId")
        if (currentUserId.equals(reAuthUserUserId, ignoreCase = true)) {
            // deleteAllData only launches a coroutine and returns at once, so deleteUserAccount
            // starts without waiting for it.
            deleteAllData()
            deleteUserAccount()
        } else {
            AppToast.sBottom(this@UserProfileActivity, getString(R.string.str_invalid_user))
        }
    }

    // Runs on the IO dispatcher; only prepares Firestore and logs the user id.
    private fun deleteAllData() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (firestore == null) {
                    firestore = FirebaseFirestore.getInstance()
                }
                // Reads currentUser as refreshed by checkUserAccount just before this coroutine
                // was launched.
                val userId = currentUser?.uid
                AppLog.e("deleteData userId $userId")
            } catch (e: Exception) {
                AppLog.e("deleteData $e")
            }
        }
    }

    private fun deleteUserAccount() {
        if (mFirebaseAuth == null) {
            mFirebaseAuth = FirebaseAuth.getInstance()
        }
        currentUser = mFirebaseAuth?.currentUser
        // When no user is signed in, the safe calls skip delete entirely, and no toast or
        // navigation follows.
        currentUser?.delete()?.addOnCompleteListener(object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                // On success the event is logged and the toast and the move to the login screen
                // are posted to the UI thread.
                if (task.isSuccessful) {
                    FBAnalytics.onFirebaseEventLog(this@UserProfileActivity, "delete_account_success")
                    AppLog.e("deleteUserAccount " + getString(R.string.str_account_deleted))
                    runOnUiThread {
                        AppToast.lBottom(this@UserProfileActivity, getString(R.string.str_account_deleted))
                        callHomeOrLoginActivity(true)
                    }
                } else {
                    // On failure the user stays on this screen; the exception text is sent as
                    // error_reason with the failure event and is also logged.
                    AppToast.lBottom(this@UserProfileActivity, getString(R.string.something_went_wrong_please_try_again_later))
                    val bundle = Bundle()
                    bundle.putString("error_reason", task.exception.toString())
                    FBAnalytics.onFirebaseEventLog(this@UserProfileActivity, "delete_account_fail", bundle)
                    AppLog.e("deleteUserAccount " + "Something is wrong!" + task.exception)
                }
            }
        })
    }

    private fun callHomeOrLoginActivity(isFromDeleteAccount: Boolean) {
        // User preferences are cleared before the next screen starts, for logout and deletion
        // alike.
        AppSharedPreference.getInstance(this@UserProfileActivity).clearUserSharePreferences()
        // Logout goes to MainActivity; deletion replaces this with LoginActivity and passes the
        // isFromDeleteAccount extra.
        var mIntent = Intent(this@UserProfileActivity, MainActivity::class.java)
        if (isFromDeleteAccount) {
            mIntent = Intent(this@UserProfileActivity, LoginActivity::class.java)
            mIntent.putExtra("isFromDeleteAccount", true)
        }
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so this screen is
        // removed without an explicit finish and Back cannot return to it.
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mIntent)
    }
}
