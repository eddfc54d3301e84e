package com.obritra.muslim.qibla.utils

import android.content.pm.ApplicationInfo
import com.obritra.muslim.qibla.AppApplication

/**
 * Build environment: debug when the running application is debuggable. Before the application
 * instance is set, it reports a release build.
 */
object AppEnvironment {
    @JvmStatic
    fun isDebug(): Boolean {
        val flags = AppApplication.instance?.applicationInfo?.flags ?: 0
        return flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
