package com.obritra.muslim.qibla.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Defaults of the remote-config values (the fetched values replace them) and shared helpers.
 */
class AppConstants {
    companion object {
        var apiKey: String = ""
        var wishesTotal: Int = 5
        var wishesUsed: Int = 0
        var maxTokensFreeUser: Int = 200
        var maxTokensPaidUser: Int = 500
        var questionTemplate: String = "[]"
        var disabledQuranAI: String = "NO"
        var disabledCrickZop: String = "NO"
        var disabledIslamicEducation: String = "NO"
        var disabledAdsIntroScreen: String = "NO"
        val DisabledAdsIntroScreen: String
            @JvmName("getDisabledAdsIntroScreenDefault") get() = disabledAdsIntroScreen
        var NATIVEADSTATUS: String = ""

        /** First day (dd-MM-yyyy) of Ramadan of the current Umm al-Qura year. */
        val startDateRamadanDefault: String
            get() = ramadanDay(1)

        /** Day after Ramadan (1 Shawwal, dd-MM-yyyy) of the current Umm al-Qura year: RamadanTimingsFragment lists the days before its end date. */
        val endDateRamadanDefault: String
            get() = ramadanDay(1, UmmalquraCalendar.SHAWWAL)

        private fun ramadanDay(day: Int, month: Int = UmmalquraCalendar.RAMADHAN): String {
            val year = UmmalquraCalendar().get(Calendar.YEAR)
            val date = UmmalquraCalendar(year, month, day).time
            return SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date)
        }

        fun getDayLightsTime(context: Context): Int = AppConstant.getDayLightsTime(context)

        /** White status bar with dark icons. */
        fun setStatusBarWhite(activity: Activity) {
            activity.window.statusBarColor = Color.WHITE
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
    }
}
