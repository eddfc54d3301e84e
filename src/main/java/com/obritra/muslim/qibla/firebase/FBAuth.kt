/*
 * Signs the device in to Firebase anonymously from an IO coroutine. On success it stores a login
 * flag and the Firebase user id in AppSharedPreference, then hands the user and the device id to
 * FBFirestoreDatabase.checkUser, so the id is saved before that check runs. The FirebaseAuth
 * instance is held in a companion field shared by every call, and failures are only logged.
 */
package com.obritra.muslim.qibla.firebase

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.auth.FirebaseAuth
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.utils.AppLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FBAuth {

    companion object {

        const val TAG = "FBAuth"

        /**
         * Assigned inside the coroutine just before use, so it is read only after the first
         * sign-in call has started.
         */
        private lateinit var mAuth : FirebaseAuth


        fun signInAnonymousUser(activity: AppCompatActivity, android_id : String) {

            try {
                CoroutineScope(Dispatchers.IO).launch {

                    mAuth = FirebaseAuth.getInstance()

                    mAuth.signInAnonymously()
                        .addOnCompleteListener(activity) { task ->
                            if (task.isSuccessful) {
                                AppLog.e("signInAnonymously:success")
                                val user = mAuth.currentUser!!
                                AppLog.e("FBAuth User Details = ${user.uid}")
                                AppLog.e("FBAuth Device Id  = ${android_id}")

                                // The flag goes through the static putBoolean, while the uid on
                                // the next line goes through the instance returned by
                                // getInstance(activity).
                                AppSharedPreference.putBoolean("IS_ANNONYMOUS_LOGIN", true)
                                AppSharedPreference.getInstance(activity).putString("User_UUID",user.uid)

                                FBFirestoreDatabase.checkUser(activity, user, android_id)

                            } else {
                                AppLog.e("FBAuth signInAnonymously:failure${task.exception!!.message}")
                            }

                        }
                }
            }catch (e : Exception){
                AppLog.e("FBAuth signInAnonymousUser  $e")
            }

        }

    }
}
