package com.obritra.muslim.qibla.utils

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

/**
 * Firebase App Check set up with the Play Integrity provider.
 */
object AppCheck {
    @JvmStatic
    fun setAppCheck(context: Context) {
        FirebaseApp.initializeApp(context)
        FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
    }
}
