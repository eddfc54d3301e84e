/*
 * Sets an activity's status bar color from a color resource id, logging the exception rather than
 * throwing if the lookup fails.
 */
package com.obritra.muslim.qibla.utils

import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class ScreenUtils {

    companion object {
        const val TAG = "AppAdmob"

        fun setStatusColor(appCompatActivity: AppCompatActivity,color: Int){
            try {
                val window: Window = appCompatActivity.window
                // The status bar color only shows when the window draws system bar backgrounds, so
                // this flag is set first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = appCompatActivity.resources.getColor(color)
            }catch (e:Exception) {
                AppLog.e("AppAdmob setStatusColor $e")
            }
        }
    }
}
