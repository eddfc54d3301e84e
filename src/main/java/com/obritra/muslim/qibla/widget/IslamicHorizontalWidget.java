package com.obritra.muslim.qibla.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implementation of App Widget functionality.
 */
public class IslamicHorizontalWidget extends AppWidgetProvider {

    public final static String TAG = "Horizontal_Widget";
    public final static String ACTION_WIDGET_Alarm_Fajr = "ACTION_WIDGET_Alarm_Fajr";
    public final static String ACTION_WIDGET_Alarm_Dhur = "ACTION_WIDGET_Alarm_Dhur";
    public final static String ACTION_WIDGET_Alarm_Asar = "ACTION_WIDGET_Alarm_Asar";
    public final static String ACTION_WIDGET_Alarm_Magrib = "ACTION_WIDGET_Alarm_Magrib";
    public final static String ACTION_WIDGET_Alarm_Isha = "ACTION_WIDGET_Alarm_Isha";
    public final static String ACTION_WIDGET_Open_APP = "ACTION_WIDGET_Open_APP";

    private RemoteViews remoteViews;
    private AppSharedPreference qcp_sharedPreference;
    private Calendar cal_prayer_time;
    private double current_timezone;
    private int devicesize_flag;

    private int calculation_Methods;
    private int juristic_Methods;
    private int adjusting_Methods;
    private int time_Formats;
    private double timezone;
    private int mGMTOffset;
    private String strFajr;
    private String strSunrise;
    private String strDhuhr;
    private String strAsr;
    private String strSunset;
    private String strMaghrib;
    private String strIsha;
    private int daylightsTimePosition;
    private static BroadcastReceiver registeredReceiver;

    private TextView txt_fajr;
    private int current_prayer_Time = -1;
    private boolean current_prayer_Time_flag = false;
    private long current_time_stamp;


    /**
     * A new RemoteViews is built per widget id. This path sets only the highlight, the alarm
     * icons and their clicks; the time texts are filled in onReceive.
     */
    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // A fresh RemoteViews carries none of the earlier settings, so each helper below must
        // write into this instance before it is pushed to the widget id.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.horizontal_widget);
        set_seleacted_high_light(context);
        display_alram_images_on_off(context);
        call_click_event(context);
        // The views are sent as they stand at this point, so any change made to remoteViews after
        // this call would not reach this widget id.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Settings are reloaded on every callback rather than kept in fields between broadcasts.
        // When no location is stored, the Makka coordinates are the defaults, and the loaded
        // values overwrite the shared static fields in ConstantData.
        qcp_sharedPreference = AppSharedPreference.getInstance(context);
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        daylightsTimePosition = qcp_sharedPreference.getInt("daylights_time", 0);
        // KEY_time_zone is stored as a string of hours and parsed here; the Makka time zone string
        // is the default when nothing was saved.
        current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "Registering BatteryLine broadcast receiver...");
        // The provider registers itself on the application context for ACTION_DATE_CHANGED, so a
        // change of date reaches onReceive and the times are recomputed for the new day.
        registeredReceiver = this;
        Context app_context = context.getApplicationContext();
        app_context.registerReceiver(registeredReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "Cleaning up Battery Line...");
        if (registeredReceiver != null) {
            // Unregistering can throw when the receiver is not registered with this context; the
            // finally block clears the static reference either way, so a later onEnabled registers
            // afresh.
            try {
                Context app_context = context.getApplicationContext();
                app_context.unregisterReceiver(registeredReceiver);
            } catch (Exception e) {
                Log.d(TAG, "Unable to deregister broadcast receiver: " + e);
            } finally {
                registeredReceiver = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts, so for an update broadcast
        // onUpdate runs first and its partial views are then replaced by the full views built
        // below. Any other intent that reaches this receiver, such as the date change, also
        // triggers the full rebuild.
        super.onReceive(context, intent);
        // This is the same settings load as in onUpdate. It has to run before azan_time and
        // set_seleacted_high_light, which read these fields and qcp_sharedPreference.
        qcp_sharedPreference = AppSharedPreference.getInstance(context);
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        daylightsTimePosition = qcp_sharedPreference.getInt("daylights_time", 0);
        current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        try {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.horizontal_widget);
            // All four steps write into the same new remoteViews before it is pushed. azan_time
            // fills the time texts, and the other three add the highlight colors, the alarm icons
            // and the click handlers.
            azan_time(context);
            set_seleacted_high_light(context);
            display_alram_images_on_off(context);
            call_click_event(context);

            // Updating by ComponentName sends the same views to every placed instance of this
            // widget, since no widget ids are available in onReceive.
            ComponentName componentName = new ComponentName(context, IslamicHorizontalWidget.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }


    private void call_click_event(Context context) {
        // All five PendingIntents use request code 0 and stay distinct only because their actions
        // differ. FLAG_UPDATE_CURRENT refreshes an existing match instead of creating another, and
        // FLAG_IMMUTABLE is the mutability flag newer Android versions require.
        Intent onClickFajrIntent = new Intent(context, IslamicHorizontalReceiver.class);
        onClickFajrIntent.setAction(ACTION_WIDGET_Alarm_Fajr);
        final PendingIntent onClickFajrPendingIntent = PendingIntent.getBroadcast(context, 0,
                onClickFajrIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Only the alarm icons get click handlers here; the time texts and labels have none.
        remoteViews.setOnClickPendingIntent(R.id.img_fajr, onClickFajrPendingIntent);

        Intent onClickDhurIntent = new Intent(context, IslamicHorizontalReceiver.class);
        onClickDhurIntent.setAction(ACTION_WIDGET_Alarm_Dhur);
        final PendingIntent onClickDhurPendingIntent = PendingIntent.getBroadcast(context, 0,
                onClickDhurIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.img_dhur, onClickDhurPendingIntent);

        Intent onClickAsarIntent = new Intent(context, IslamicHorizontalReceiver.class);
        onClickAsarIntent.setAction(ACTION_WIDGET_Alarm_Asar);
        final PendingIntent onClickAsarPendingIntent = PendingIntent.getBroadcast(context, 0,
                onClickAsarIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.img_asar, onClickAsarPendingIntent);

        Intent onClickMagribIntent = new Intent(context, IslamicHorizontalReceiver.class);
        onClickMagribIntent.setAction(ACTION_WIDGET_Alarm_Magrib);
        final PendingIntent onClickMagribPendingIntent = PendingIntent.getBroadcast(context, 0,
                onClickMagribIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.img_magrib, onClickMagribPendingIntent);

        Intent onClickIshaIntent = new Intent(context, IslamicHorizontalReceiver.class);
        onClickIshaIntent.setAction(ACTION_WIDGET_Alarm_Isha);
        final PendingIntent onClickIshaPendingIntent = PendingIntent.getBroadcast(context, 0,
                onClickIshaIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.img_isha, onClickIshaPendingIntent);
    }

    private void azan_time(Context context) {
        try {
            PrayTime prayers = new PrayTime();
            // The zone is built in hours from PrayTime's base offset, its daylight-saving value
            // and the app's extra daylight hours. A positive daylight value is converted from
            // milliseconds to hours through ConstantData.getHoursFromMillis, while zero or a
            // negative value is added as it is.
            double baseTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + baseTimeZone);
            double dayLightSave = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + dayLightSave);
            int daylight = AppConstants.Companion.getDayLightsTime(context);
            if (dayLightSave > 0) {
                timezone = baseTimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) dayLightSave)) + daylight;
            } else {
                timezone = baseTimeZone + dayLightSave + daylight;
            }
            // 1000 marks a time zone that has not been set yet
            if (current_timezone == 1000.0) {
                current_timezone = timezone;
            }

            Log.e("timezone", "" + current_timezone);

            // The stored choice is mapped onto PrayTime's format: 0 and 2 both request format 0,
            // and 1 and 3 pass through. Any other value keeps PrayTime's default format. The
            // parsing helpers below pick their pattern from the same time_Formats value.
            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }

            // Values 0 to 3 pass straight through; any other stored value leaves PrayTime's
            // default high-latitude rule in place.
            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }


            // Only 0 and 1 are forwarded; any other value keeps PrayTime's default Asr rule.
            if (juristic_Methods == 0) {
                prayers.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                prayers.setAsrJuristic(1);
            }


            // Methods 0 to 7 pass through unchanged; a stored value outside that range leaves
            // PrayTime's default calculation method.
            if (calculation_Methods == 0) {
                prayers.setCalcMethod(0);
            } else if (calculation_Methods == 1) {
                prayers.setCalcMethod(1);
            } else if (calculation_Methods == 2) {
                prayers.setCalcMethod(2);
            } else if (calculation_Methods == 3) {
                prayers.setCalcMethod(3);
            } else if (calculation_Methods == 4) {
                prayers.setCalcMethod(4);
            } else if (calculation_Methods == 5) {
                prayers.setCalcMethod(5);
            } else if (calculation_Methods == 6) {
                prayers.setCalcMethod(6);
            } else if (calculation_Methods == 7) {
                prayers.setCalcMethod(7);
            }



            // With every offset at zero, the computed times are used without per-prayer minute
            // adjustments.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Rise,Dhuhr,Asr,Sunset,Maghrib,Isha}
            prayers.tune(offsets);


            Date date = new Date();


            TimeZone timeZone = TimeZone.getDefault();
            mGMTOffset = timeZone.getRawOffset();
            Log.d("Time zone", "" + timeZone.getDisplayName(true, TimeZone.LONG));


            // Calendar.getInstance carries today's date, so the times computed are for the current
            // day.
            cal_prayer_time = Calendar.getInstance();
            ArrayList<String> prayerTimes = null;
            ArrayList<String> prayerNames = null;
            // Is_TIMEZONE_updated defaults to true, which selects current_timezone: the stored
            // zone, or the computed one if the stored value was 1000. False selects the zone just
            // computed above.
            if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

            // Indexes 0 to 6 follow the order in the offsets comment. A list shorter than seven
            // throws here, is caught at the end of the method and leaves the texts unset.
            strFajr = prayerTimes.get(0).toUpperCase();
            strSunrise = prayerTimes.get(1).toUpperCase();
            strDhuhr = prayerTimes.get(2).toUpperCase();
            strAsr = prayerTimes.get(3).toUpperCase();
            strSunset = prayerTimes.get(4).toUpperCase();
            strMaghrib = prayerTimes.get(5).toUpperCase();
            strIsha = prayerTimes.get(6).toUpperCase();

            // Each time is rewritten as HH:mm. Position 1 shifts it one hour earlier, position 2
            // one hour later, and any other value only reformats it. For example, with format 1
            // and position 0, "05:12 PM" becomes "17:12".
            if (daylightsTimePosition == 1) {
                strFajr = get_minus_one(strFajr);
                strSunrise = get_minus_one(strSunrise);
                strDhuhr = get_minus_one(strDhuhr);
                strAsr = get_minus_one(strAsr);
                strSunset = get_minus_one(strSunset);
                strMaghrib = get_minus_one(strMaghrib);
                strIsha = get_minus_one(strIsha);
            } else if (daylightsTimePosition == 2) {
                strFajr = get_plus_one(strFajr);
                strSunrise = get_plus_one(strSunrise);
                strDhuhr = get_plus_one(strDhuhr);
                strAsr = get_plus_one(strAsr);
                strSunset = get_plus_one(strSunset);
                strMaghrib = get_plus_one(strMaghrib);
                strIsha = get_plus_one(strIsha);
            } else {
                strFajr = get_24_format_auto_time(strFajr);
                strSunrise = get_24_format_auto_time(strSunrise);
                strDhuhr = get_24_format_auto_time(strDhuhr);
                strAsr = get_24_format_auto_time(strAsr);
                strSunset = get_24_format_auto_time(strSunset);
                strMaghrib = get_24_format_auto_time(strMaghrib);
                strIsha = get_24_format_auto_time(strIsha);
            }

            // Only the five prayers are written; the sunrise and sunset times are computed but not
            // shown here.
            remoteViews.setTextViewText(R.id.txt_fajr, strFajr);
            remoteViews.setTextViewText(R.id.txt_duhur, strDhuhr);
            remoteViews.setTextViewText(R.id.txt_asr, strAsr);
            remoteViews.setTextViewText(R.id.txt_magrib, strMaghrib);
            remoteViews.setTextViewText(R.id.txt_isha, strIsha);

        } catch (Exception e) {
            Log.e("widget azan_time Exception", "" + e.toString());
        }
    }

    public void set_seleacted_high_light(Context context) {
        try {
            // Both are reset so that a value from an earlier call cannot survive when no prayer
            // matches this time.
            current_prayer_Time = -1;
            current_prayer_Time_flag = false;

            cal_prayer_time = Calendar.getInstance();
            // Adding 62000 ms moves the comparison point 62 seconds ahead. With Dhuhr at 12:30:00,
            // the check now + 62 s <= 12:30:00 holds until 12:28:58, so from 12:28:59 on the
            // highlight moves to the next prayer.
            current_time_stamp = cal_prayer_time.getTimeInMillis() + 62000;
            // The displayed times are shifted by get_minus_one or get_plus_one, but the list
            // compared below is not, so the clock is moved the other way instead. With position 1
            // and Dhuhr computed at 13:10 (shown as 12:10), at 12:30 the stamp becomes 13:31:02,
            // past 13:10, so Dhuhr counts as passed, just as the shown time says.
            if (daylightsTimePosition == 1) {
                current_time_stamp += 3600000;
            } else if (daylightsTimePosition == 2) {
                current_time_stamp -= 3600000;
            }

            // The PrayTime setup repeats the one in azan_time, so both compute the same times from
            // the same settings and zone choice.
            PrayTime prayers = new PrayTime();
            double baseTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + baseTimeZone);
            double dayLightSave = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + dayLightSave);
            int daylight = AppConstants.Companion.getDayLightsTime(context);
            if (dayLightSave > 0) {
                timezone = baseTimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) dayLightSave)) + daylight;
            } else {
                timezone = baseTimeZone + dayLightSave + daylight;
            }

            // 1000 marks a time zone that has not been set yet
            if (current_timezone == 1000.0) {
                current_timezone = timezone;
            }

            Log.e("timezone", "" + current_timezone);
            // 24-hour output is forced whatever format the user chose, so each time splits on ':'
            // into integer hours and minutes below.
            prayers.setTimeFormat(PrayTime.Time24);

            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }


            if (juristic_Methods == 0) {
                prayers.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                prayers.setAsrJuristic(1);
            }


            if (calculation_Methods == 0) {
                prayers.setCalcMethod(0);
            } else if (calculation_Methods == 1) {
                prayers.setCalcMethod(1);
            } else if (calculation_Methods == 2) {
                prayers.setCalcMethod(2);
            } else if (calculation_Methods == 3) {
                prayers.setCalcMethod(3);
            } else if (calculation_Methods == 4) {
                prayers.setCalcMethod(4);
            } else if (calculation_Methods == 5) {
                prayers.setCalcMethod(5);
            } else if (calculation_Methods == 6) {
                prayers.setCalcMethod(6);
            } else if (calculation_Methods == 7) {
                prayers.setCalcMethod(7);
            }


            int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Rise,Dhuhr,Asr,Sunset,Maghrib,Isha}
            prayers.tune(offsets);

            ArrayList<String> prayerTimes = null;
            ArrayList<String> prayerNames = null;
            if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }
            // The loop walks the times in order and picks the first prayer not yet reached. If
            // every prayer through Isha has passed, Fajr (index 0) is chosen, as the next prayer
            // comes on the following day.
            if (prayerTimes.size() > 0) {
                for (int i = 0; i < prayerTimes.size(); i++) {
                    if (prayerNames.get(i).equalsIgnoreCase("Sunrise")) {
                        continue; // sunrise is never highlighted
                    } else if (prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                        String[] HM = prayerTimes.get(i).split(":");
                        Calendar date = Calendar.getInstance();
                        date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(HM[0]));
                        date.set(Calendar.MINUTE, Integer.parseInt(HM[1]));
                        date.set(Calendar.SECOND, 0);
                        date.set(Calendar.MILLISECOND, 0);
                    } else {
                        // This builds today's date with the prayer's hour and minute and zero
                        // seconds, so it compares directly with current_time_stamp.
                        String[] HM = prayerTimes.get(i).split(":");
                        Calendar date = Calendar.getInstance();
                        date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(HM[0]));
                        date.set(Calendar.MINUTE, Integer.parseInt(HM[1]));
                        date.set(Calendar.SECOND, 0);
                        date.set(Calendar.MILLISECOND, 0);

                        try {
                            // The flag keeps the first match, so no later prayer can overwrite it,
                            // including the Isha fallback.
                            if (!current_prayer_Time_flag) {
                                if (current_time_stamp <= date.getTimeInMillis()) {
                                    current_prayer_Time = i;
                                    current_prayer_Time_flag = true;
                                } else {
                                    // This branch is reached only when Isha itself has passed and
                                    // no earlier prayer matched.
                                    if (prayerNames.get(i).equalsIgnoreCase("Isha")) {
                                        current_prayer_Time = 0;
                                        current_prayer_Time_flag = true;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Exception", "" + e.toString());
                        }
                    }
                }

                Log.e("Horizontal_Widget current_prayer_Time", current_prayer_Time + "");
                // When the value is -1, the coloring method is skipped and the layout's own colors
                // remain.
                if (current_prayer_Time != -1) {
                    set_current_prayer_time_bg(context, current_prayer_Time);
                }
            }
        } catch (Exception e) {
            Log.e("azan_time_start", "" + e.toString());
        }
    }

    private void set_current_prayer_time_bg(Context context, int current_prayer_Time) {
        // Every time and label is set to white first, so that at most one pair carries the
        // highlight color. The indexes follow the prayer list: 0 is Fajr, 2 Dhuhr, 3 Asr, 5
        // Maghrib and 6 Isha, while 1 and 4 color nothing.
        remoteViews.setTextColor(R.id.txt_fajr, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.txt_duhur, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.txt_asr, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.txt_magrib, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.txt_isha, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.lbl_fajr, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.lbl_duhur, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.lbl_asr, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.lbl_magrib, context.getResources().getColor(R.color.textwhitecolor));
        remoteViews.setTextColor(R.id.lbl_isha, context.getResources().getColor(R.color.textwhitecolor));

        if (current_prayer_Time == 0) {
            remoteViews.setTextColor(R.id.txt_fajr, context.getResources().getColor(R.color.color_allah_name_text));
            remoteViews.setTextColor(R.id.lbl_fajr, context.getResources().getColor(R.color.color_allah_name_text));
        } else if (current_prayer_Time == 1) {

        } else if (current_prayer_Time == 2) {
            remoteViews.setTextColor(R.id.txt_duhur, context.getResources().getColor(R.color.color_allah_name_text));
            remoteViews.setTextColor(R.id.lbl_duhur, context.getResources().getColor(R.color.color_allah_name_text));
        } else if (current_prayer_Time == 3) {
            remoteViews.setTextColor(R.id.txt_asr, context.getResources().getColor(R.color.color_allah_name_text));
            remoteViews.setTextColor(R.id.lbl_asr, context.getResources().getColor(R.color.color_allah_name_text));
        } else if (current_prayer_Time == 4) {

        } else if (current_prayer_Time == 5) {
            remoteViews.setTextColor(R.id.txt_magrib, context.getResources().getColor(R.color.color_allah_name_text));
            remoteViews.setTextColor(R.id.lbl_magrib, context.getResources().getColor(R.color.color_allah_name_text));
        } else if (current_prayer_Time == 6) {
            remoteViews.setTextColor(R.id.txt_isha, context.getResources().getColor(R.color.color_allah_name_text));
            remoteViews.setTextColor(R.id.lbl_isha, context.getResources().getColor(R.color.color_allah_name_text));
        }
    }

    private void display_alram_images_on_off(Context context) {
        try {
            // Defaults apply when a key was never saved: Fajr, Dhuhr, Asr and Isha show sound on,
            // and Maghrib shows sound off. Each icon reflects the stored flag for its own prayer.
            boolean isFajr = qcp_sharedPreference.getBoolean("KEY_Alarm_fajr", true);
            boolean issunrise = qcp_sharedPreference.getBoolean("KEY_Alarm_sunrise", false);
            boolean isDhur = qcp_sharedPreference.getBoolean("KEY_Alarm_dhur", true);
            boolean isAsr = qcp_sharedPreference.getBoolean("KEY_Alarm_asar", true);
            boolean isSunset = qcp_sharedPreference.getBoolean("KEY_Alarm_sunset", true);
            boolean isMagrib = qcp_sharedPreference.getBoolean("KEY_Alarm_magrib", false);
            boolean isIsha = qcp_sharedPreference.getBoolean("KEY_Alarm_isha", true);

            if (isFajr) {
                remoteViews.setImageViewResource(R.id.img_fajr, R.mipmap.sound_on);
            } else {
                remoteViews.setImageViewResource(R.id.img_fajr, R.mipmap.sound_off);
            }

            if (isDhur) {
                remoteViews.setImageViewResource(R.id.img_dhur, R.mipmap.sound_on);
            } else {
                remoteViews.setImageViewResource(R.id.img_dhur, R.mipmap.sound_off);
            }

            if (isAsr) {
                remoteViews.setImageViewResource(R.id.img_asar, R.mipmap.sound_on);
            } else {
                remoteViews.setImageViewResource(R.id.img_asar, R.mipmap.sound_off);
            }

            if (isMagrib) {
                remoteViews.setImageViewResource(R.id.img_magrib, R.mipmap.sound_on);
            } else {
                remoteViews.setImageViewResource(R.id.img_magrib, R.mipmap.sound_off);
            }

            if (isIsha) {
                remoteViews.setImageViewResource(R.id.img_isha, R.mipmap.sound_on);
            } else {
                remoteViews.setImageViewResource(R.id.img_isha, R.mipmap.sound_off);
            }
        } catch (Exception e) {
            Log.e("widget display_alram_images_on_off", e.toString());
        }
    }

    private String get_plus_one(String strAUTO) {
        // The parse pattern must match the format PrayTime produced. Format 0 is "HH:mm", format 1
        // "hh:mm a", format 2 (computed as 24-hour) "HH:mm", and anything else falls back to "hh:mm a". For example,
        // format 1 "05:12 PM" parses to 17:12 and returns "18:12".
        SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            sdfs = new SimpleDateFormat("HH:mm");
        } else if (time_Formats == 1) {
            sdfs = new SimpleDateFormat("hh:mm a");
        } else if (time_Formats == 2) {
            sdfs = new SimpleDateFormat("HH:mm");
        }

        String str_new_time = null;
        try {
            Calendar mCalender = Calendar.getInstance();
            // For an hour-and-minute pattern, the parsed Date lies on the epoch day, so only its
            // hour and minute are copied onto today's calendar before the hour is added.
            Date date = sdfs.parse(strAUTO);

            int hours = date.getHours();
            int min = date.getMinutes();
            Log.e("hours", hours + "");
            Log.e("min", min + "");

            mCalender.set(Calendar.HOUR_OF_DAY, hours);
            mCalender.set(Calendar.MINUTE, min);
            mCalender.set(Calendar.SECOND, 0);
            mCalender.set(Calendar.MILLISECOND, 0);

            // An addition past 23:00 rolls into the next day, and the HH:mm output simply wraps;
            // for example, "23:30" becomes "00:30".
            mCalender.add(Calendar.HOUR, +1);
            sdfs = new SimpleDateFormat("HH:mm");
            str_new_time = sdfs.format(mCalender.getTime());
            Log.e("str_new_time", str_new_time + "");
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        // When parsing fails, such as a string that does not match the chosen pattern,
        // str_new_time stays null and the input is returned unchanged.
        if (str_new_time != null) {
            return str_new_time;
        } else {
            return strAUTO;
        }
    }

    /**
     * This is the same parse, shift and format as get_plus_one, but one hour earlier. For example,
     * "00:30" becomes "23:30", because the calendar steps back into the previous day and only
     * HH:mm is printed.
     */
    private String get_minus_one(String strAUTO) {
        SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            sdfs = new SimpleDateFormat("HH:mm");
        } else if (time_Formats == 1) {
            sdfs = new SimpleDateFormat("hh:mm a");
        } else if (time_Formats == 2) {
            sdfs = new SimpleDateFormat("HH:mm");
        }

        String str_new_time = null;
        try {
            Calendar mCalender = Calendar.getInstance();
            Date date = sdfs.parse(strAUTO);

            int hours = date.getHours();
            int min = date.getMinutes();
            Log.e("hours", hours + "");
            Log.e("min", min + "");

            mCalender.set(Calendar.HOUR_OF_DAY, hours);
            mCalender.set(Calendar.MINUTE, min);
            mCalender.set(Calendar.SECOND, 0);
            mCalender.set(Calendar.MILLISECOND, 0);

            mCalender.add(Calendar.HOUR, -1);
            sdfs = new SimpleDateFormat("HH:mm");
            str_new_time = sdfs.format(mCalender.getTime());
            Log.e("str_new_time", str_new_time + "");
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        if (str_new_time != null) {
            return str_new_time;
        } else {
            return strAUTO;
        }
    }

    /**
     * The time is parsed with the pattern for the current format and printed as HH:mm without any
     * shift, so all three helpers return the same 24-hour style. With format 0, a well-formed
     * input comes back unchanged, and a failed parse also returns the input.
     */
    private String get_24_format_auto_time(String strAUTO) {
        SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            sdfs = new SimpleDateFormat("HH:mm");
        } else if (time_Formats == 1) {
            sdfs = new SimpleDateFormat("hh:mm a");
        } else if (time_Formats == 2) {
            sdfs = new SimpleDateFormat("HH:mm");
        }

        String str_new_time = null;
        try {
            Calendar mCalender = Calendar.getInstance();
            Date date = sdfs.parse(strAUTO);

            int hours = date.getHours();
            int min = date.getMinutes();
            Log.e("hours", hours + "");
            Log.e("min", min + "");

            mCalender.set(Calendar.HOUR_OF_DAY, hours);
            mCalender.set(Calendar.MINUTE, min);
            mCalender.set(Calendar.SECOND, 0);
            mCalender.set(Calendar.MILLISECOND, 0);
            sdfs = new SimpleDateFormat("HH:mm");
            str_new_time = sdfs.format(mCalender.getTime());
            Log.e("str_new_time", str_new_time + "");
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        if (str_new_time != null) {
            return str_new_time;
        } else {
            return strAUTO;
        }
    }

    private static void setRemoteAdapterV11(Context context, final RemoteViews views) {

    }


    private static void setRemoteAdapter(Context context, final RemoteViews views) {

    }
}
