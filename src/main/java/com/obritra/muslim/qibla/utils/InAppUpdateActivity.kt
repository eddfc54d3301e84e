/*
 * Shows a prompt asking the user to update the app, then hands the update flow to AppUpdate with
 * itself as the listener. onCreate reads the update type from shared preferences, copies it onto
 * AppUpdate, and hides the "not now" option when the type is "1". Tapping update starts
 * AppUpdate.initInAppUpdate, and AppUpdate reports back through the listener callbacks, which may
 * close this screen or the whole task. Activity results carrying the update request code are
 * forwarded to AppUpdate.
 */
package com.obritra.muslim.qibla.utils

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityInAppUpdateBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference

class InAppUpdateActivity : AppCompatActivity(), View.OnClickListener,
    AppUpdate.Companion.OnAppUpdateListener {

    private var binding: ActivityInAppUpdateBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme is picked by API level: exactly API 26 gets the Oreo theme and no orientation
        // lock, below 26 the screen is also locked to portrait, and above 26 only the main theme
        // is set.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_Main_Oreos_Menu)
        } else {
            setTheme(R.style.Theme_Main_Menu)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        binding = ActivityInAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val appUpdateType = AppSharedPreference.getInstance(this)
            .getString("android_app_update_type", "0")
        // Copied onto AppUpdate before any click can start initInAppUpdate; "0" is used when
        // nothing has been saved.
        AppUpdate.appUpdateType = appUpdateType
        // With type "1" the "not now" button is hidden, leaving only the update action on screen.
        if (AppUpdate.appUpdateType == "1") {
            binding!!.tvNotNow.visibility = View.GONE
        } else {
            binding!!.tvNotNow.visibility = View.VISIBLE
        }
        setOnClick()

        supportActionBar?.hide()
    }


    private fun setOnClick(){

        binding!!.tvUpdate.setOnClickListener(this)
        binding!!.tvNotNow.setOnClickListener(this)
    }



    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvUpdate -> {
                AppUpdate.initInAppUpdate(this, this)
            }
            R.id.tvNotNow -> {
                finish()
            }
        }
    }

    override fun onAppUpdatedAppClose() {
        // finishAffinity closes this activity and every activity below it in the same task.
        finishAffinity()
    }

    override fun onAppUpdateError(message: String) {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later))
        finish()
    }

    override fun onAppUpdateCanceled(message: String) {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later))
    }

    override fun onAppUpdatedSuccess() {
    }

    override fun onDownloading() {
    }

    override fun onDownloaded() {
        AppToast.sBottom(this, getString(R.string.app_update_download))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the update request code are passed to AppUpdate. All other results are ignored.
        if (requestCode == AppUpdate.APP_UPDATE_REQUEST_CODE) {
            AppUpdate.onActivityResult(requestCode, resultCode, data)
        }
    }
}
