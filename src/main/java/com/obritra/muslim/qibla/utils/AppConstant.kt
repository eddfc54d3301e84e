/*
 * Shifts a clock-time string by whole hours, using the time format stored in preferences. The same
 * pattern parses and re-formats the value, so output matches the user's chosen style; any parse
 * failure returns the input unchanged.
 */
package com.obritra.muslim.qibla.utils

import android.content.Context
import android.util.Log
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import java.text.SimpleDateFormat
import java.util.Calendar

class AppConstant {
    companion object {
        /**
         * hourAdd may be negative and the result wraps past midnight; with format 0, "23:30" plus
         * 2 gives "01:30".
         */
        fun getTimeMinusPlus(context: Context, oldTime: String, hourAdd: Int): String {
            Log.e("getTimeMinusPlus oldTime", "" + oldTime)
            var sdf: SimpleDateFormat? = null
            // The stored preference selects how prayer times are written
            when (AppSharedPreference.getInstance(context)!!
                .getInt("time_Formats", 0)) {
                0 -> sdf = SimpleDateFormat("HH:mm")
                1 -> sdf = SimpleDateFormat("hh:mm a")
                // This pattern has no AM/PM marker, so parsed times are read as morning hours.
                2 -> sdf = SimpleDateFormat("hh:mm")
                else -> sdf = SimpleDateFormat("HH:mm")
            }
            var str_new_time: String? = null
            try {
                var cal = Calendar.getInstance()
                var date = sdf.parse(oldTime)

                var hours = date.hours
                var min = date.minutes
                Log.e("hours", "" + hours)
                Log.e("min", "" + min)
                // The parsed hour and minute go onto today's calendar with seconds cleared, so the
                // result carries no leftover seconds.
                cal[Calendar.HOUR_OF_DAY] = hours
                cal[Calendar.MINUTE] = min
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                cal.add(Calendar.HOUR_OF_DAY, hourAdd)

                str_new_time = sdf.format(cal.time)
                Log.e("getTimeMinusPlus str_new_time", "" + str_new_time)
            } catch (e: Exception) {
                Log.e("getTimeMinusPlus Exception", "" + e)

            }
            // The result is null only when parsing or formatting threw.
            if (str_new_time == null)
                return oldTime
            else
                return str_new_time
        }

        fun getDayLightsTime(context: Context): Int {
            AppSharedPreference.getInstance(context)!!.getInt("daylights_time", 0)
            return 0
        }
    }

}
