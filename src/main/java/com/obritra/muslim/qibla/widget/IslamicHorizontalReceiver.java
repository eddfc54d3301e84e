/*
 * Drives the horizontal prayer-time widget from broadcasts. Each broadcast loads location and
 * calculation settings from AppSharedPreference into fields and ConstantData statics and builds a
 * fresh RemoteViews, and the action then picks the work. On a date change, azan_time computes and
 * writes the day's times and set_seleacted_high_light recolors the upcoming prayer. Alarm actions
 * toggle a stored flag and its bell icon, and the open action launches MainActivity. Both
 * date-change steps build their own PrayTime from the same settings, so the two setups must stay
 * in step for the highlight to match the shown times.
 */
package com.obritra.muslim.qibla.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Handles the horizontal widget's broadcasts. A date change recomputes the prayer times and the
 * highlight. The alarm actions flip one prayer's stored flag and its icon, and the open action
 * starts MainActivity. Every broadcast ends by partially updating all instances of
 * IslamicHorizontalWidget with remoteViews.
 */
public class IslamicHorizontalReceiver extends BroadcastReceiver {
    /**
     * Fetched again on every onReceive before any helper runs. The alarm toggles read flags
     * through this instance but write them through the static AppSharedPreference.putBoolean.
     */
    private AppSharedPreference qcp_sharedPreference;
    /**
     * Comparison instant in epoch milliseconds, set only by set_seleacted_high_light: the current
     * time plus 62 seconds, moved by an hour according to daylightsTimePosition.
     */
    private long current_time_stamp;
    /**
     * Hours parsed from the stored KEY_time_zone string. Both computations use it whenever
     * Is_TIMEZONE_updated is true, which is also that flag's default.
     */
    private double current_timezone;
    private int devicesize_flag;
    private int calculation_Methods;
    private int juristic_Methods;
    /**
     * Chooses both the PrayTime output format in azan_time and the parse pattern used by
     * get_plus_one, get_minus_one and get_24_format_auto_time.
     */
    private int time_Formats;
    private int adjusting_Methods;
    /**
     * Value 1 moves each displayed time back one hour and 2 moves it forward. Any other value only
     * normalizes the text. The highlight moves its comparison instant the opposite way to match.
     */
    private int daylightsTimePosition;

    /**
     * Computed from PrayTime's base zone, its detected daylight saving and AppConstants' daylight
     * setting. The computations use it only when Is_TIMEZONE_updated is false.
     */
    private double timezone;
    private int mGMTOffset;
    private Calendar cal_prayer_time;
    /**
     * Rebuilt at the start of each onReceive, so it carries only the operations queued during the
     * current broadcast.
     */
    private RemoteViews remoteViews;
    private Context context;
    private TextView txt_fajr;

    /**
     * Index into the computed time list of the row to highlight. The value -1 means nothing was
     * picked, and then no colors are changed.
     */
    private int current_prayer_Time = -1;
    /**
     * Set by the first match so that later entries in the list cannot replace the earliest
     * upcoming prayer.
     */
    private boolean current_prayer_Time_flag = false;

    private String strFajr;
    private String strSunrise;
    private String strDhuhr;
    private String strAsr;
    private String strSunset;
    private String strMaghrib;
    private String strIsha;

    /**
     * Settings are loaded before the action is checked because azan_time, the highlight and the
     * time helpers read these fields rather than parameters.
     */
    @Override
    public void onReceive(Context localContext, Intent intent) {

        remoteViews = new RemoteViews(localContext.getPackageName(), R.layout.horizontal_widget);
        context = localContext;


        qcp_sharedPreference = AppSharedPreference.getInstance(localContext);
        // With no stored location the coordinates default to Makka's. The values go into
        // ConstantData statics, which the getPrayerTimes calls below pass as latitude and
        // longitude.
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);

        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);

        // Altitude is read with no explicit default, unlike latitude and longitude.
        ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");

        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = qcp_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = qcp_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = qcp_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = qcp_sharedPreference.getInt("time_Formats", 0);
        daylightsTimePosition = qcp_sharedPreference.getInt("daylights_time", 0);
        String timezone_new = qcp_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone);
        // A stored zone string that is not numeric makes parseDouble throw here. Nothing catches
        // it, so the broadcast ends before the widget update below.
        current_timezone = Double.parseDouble(timezone_new);

        // Only a date change recomputes the time texts and the highlight; the alarm and open
        // actions leave them as they are. This is a separate if, so a date-change intent then
        // passes through the chain below without a match.
        if (intent.getAction().equals("android.intent.action.DATE_CHANGED")) {
            azan_time();
            set_seleacted_high_light(localContext);
        }

        // At most one of these branches runs for a given action. An action that matches none of
        // them gets only the widget update below.
        if(intent.getAction().equals("ACTION_WIDGET_Alarm_Fajr")){
            set_Alarm_Fajr(localContext);
        }else if(intent.getAction().equals("ACTION_WIDGET_Alarm_Dhur")){
            set_Alarm_Dhur(localContext);
        }else if(intent.getAction().equals("ACTION_WIDGET_Alarm_Asar")){
            set_Alarm_Asar(localContext);
        }else if(intent.getAction().equals("ACTION_WIDGET_Alarm_Magrib")){
            set_Alarm_Magrib(localContext);
        }else if(intent.getAction().equals("ACTION_WIDGET_Alarm_Isha")){
            set_Alarm_Isha(localContext);
        }else if(intent.getAction().equals("ACTION_WIDGET_Open_APP")){
            call_Activity(localContext);
        }

        // This partially updates every placed instance: the times and the other bells stay.
        ComponentName thisWidget = new ComponentName(localContext, IslamicHorizontalWidget.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(localContext);
        // The same RemoteViews is applied to every id returned for the widget class. With no
        // widget placed the id array is empty.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(thisWidget), remoteViews);

    }

    /**
     * Configures a PrayTime from the loaded settings, computes today's seven times, applies the
     * daylight-position shift and queues the five prayer texts. Sunrise and Sunset are computed
     * but not shown. Any exception, such as a list shorter than seven entries, is logged and the
     * remaining steps, including the text updates, are skipped.
     */
    private void azan_time() {
        try {
            PrayTime prayers = new PrayTime();
            double baseTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", baseTimeZone + "");
            double detectDaylightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", detectDaylightSaving + "");
            int dayLightsTime = AppConstants.Companion.getDayLightsTime(context);
            if (detectDaylightSaving > 0) {
                // A positive detected value is cast to long, converted by
                // ConstantData.getHoursFromMillis, and its string result is parsed as hours.
                // Otherwise the value is added as it is. For example, base 3.0, detection 0 and
                // dayLightsTime 1 give 4.0.
                timezone = baseTimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) detectDaylightSaving)) + dayLightsTime;
            } else {
                timezone = baseTimeZone + detectDaylightSaving + dayLightsTime;
            }
            Log.e("timezone", current_timezone + "");
            // Settings 0 and 2 both select PrayTime format 0, 1 selects 1 and 3 selects 3. Any
            // other value keeps PrayTime's own default.
            if (time_Formats == 0) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 1) {
                prayers.setTimeFormat(1);
            } else if (time_Formats == 2) {
                prayers.setTimeFormat(0);
            } else if (time_Formats == 3) {
                prayers.setTimeFormat(3);
            }

            // Only values 0 to 3 are forwarded. Any other stored value keeps PrayTime's default
            // high-latitude rule.
            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }

            // Only 0 and 1 are forwarded; other values keep PrayTime's default Asr rule.
            if (juristic_Methods == 0) {
                prayers.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                prayers.setAsrJuristic(1);
            }

            // Values 0 to 7 are forwarded one-to-one. A stored value outside that range leaves
            // PrayTime's default method.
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


            // Passes seven zeros to tune, one for each computed time, after they are parsed from
            // strings.
            String[] offsets = {"0", "0", "0", "0", "0", "0", "0"};
            int offsetst[] = new int[offsets.length];
            for (int i = 0; i < offsets.length; i++) {
                offsetst[i] = Integer.parseInt(offsets[i]);
            }
            prayers.tune(offsetst);

            Date now = new Date();
            TimeZone tz = TimeZone.getDefault();
            mGMTOffset = tz.getRawOffset();
            Log.d("Time zone", "" + tz.getDisplayName(true, TimeZone.LONG));

            cal_prayer_time = Calendar.getInstance();
            ArrayList<String> prayerTimes=null;
            ArrayList<String> prayerNames=null;
            // The stored zone is used unless Is_TIMEZONE_updated has been set false. In that case
            // the zone computed above is used.
            if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

             // Positions are fixed as 0 Fajr, 1 Sunrise, 2 Dhuhr, 3 Asr, 4 Sunset, 5 Maghrib and 6
             // Isha. The highlight and set_current_prayer_time_bg rely on the same indices.
             strFajr = prayerTimes.get(0).toUpperCase();
             strSunrise = prayerTimes.get(1).toUpperCase();
             strDhuhr = prayerTimes.get(2).toUpperCase();
             strAsr = prayerTimes.get(3).toUpperCase();
             strSunset = prayerTimes.get(4).toUpperCase();
             strMaghrib = prayerTimes.get(5).toUpperCase();
             strIsha = prayerTimes.get(6).toUpperCase();

            // Every branch sends each time through a helper, so the shown text is HH:mm whenever
            // parsing succeeds, even with a 12-hour setting. For example, "05:10 PM" with
            // time_Formats 1 becomes "17:10", or "16:10" with position 1.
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

            // Only the five prayers are written to the widget; the Sunrise and Sunset strings are
            // not shown.
            remoteViews.setTextViewText(R.id.txt_fajr,strFajr);
            remoteViews.setTextViewText(R.id.txt_duhur,strDhuhr);
            remoteViews.setTextViewText(R.id.txt_asr,strAsr);
            remoteViews.setTextViewText(R.id.txt_magrib,strMaghrib);
            remoteViews.setTextViewText(R.id.txt_isha,strIsha);

        } catch (Exception ex) {
            Log.e("widget azan_time Exception", ex.toString() + "");
        }
    }

    /**
     * Picks the row to highlight. It recomputes today's times in 24-hour form with the same
     * settings as azan_time and finds, in list order, the first prayer that the comparison instant
     * has not yet reached. It resets the highlight state first, so a repeated call starts clean.
     * Its context parameter shadows the field.
     */
    public void set_seleacted_high_light(Context context) {
        try {
            current_prayer_Time = -1;
            current_prayer_Time_flag =false;
            cal_prayer_time = Calendar.getInstance();
            // The 62-second lead counts a prayer as reached about a minute before its time. At
            // 12:29:00 the stamp is 12:30:02, so a 12:30 Dhuhr counts as passed and Asr is chosen.
            current_time_stamp = cal_prayer_time.getTimeInMillis() + 62000;
            // This mirrors the displayed shift. With position 1 the shown times are an hour
            // earlier, so comparing now plus an hour against unshifted times gives the same
            // choice.
            if (daylightsTimePosition == 1) {
                current_time_stamp += 3600000;
            } else if (daylightsTimePosition == 2) {
                current_time_stamp -= 3600000;
            }

            PrayTime prayers = new PrayTime();
            double baseTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", baseTimeZone + "");
            double detectDaylightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", detectDaylightSaving + "");
            int dayLightsTime = AppConstants.Companion.getDayLightsTime(context);
            if (detectDaylightSaving > 0) {
                timezone = baseTimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) detectDaylightSaving)) + dayLightsTime;
            } else {
                timezone = baseTimeZone + detectDaylightSaving + dayLightsTime;
            }
            Log.e("timezone", current_timezone + "");
            // Forced to 24-hour output because the loop splits each time on ':' and parses both
            // parts with parseInt. A text with an am/pm suffix would throw there and end the
            // highlight at the outer catch.
            prayers.setTimeFormat(PrayTime.Time24);

            // Adjusting Methods
            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }

            // Juristic Methods
            if (juristic_Methods == 0) {
                prayers.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                prayers.setAsrJuristic(1);
            }

            // Calculation Method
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

            String[] offsets = {"0", "0", "0", "0", "0", "0", "0"};
            int offsetst[] = new int[offsets.length];
            for (int i = 0; i < offsets.length; i++) {
                offsetst[i] = Integer.parseInt(offsets[i]);
            }
            prayers.tune(offsetst);
            ArrayList<String> prayerTimes=null;
            ArrayList<String> prayerNames=null;
            if (qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }
            // An empty list leaves current_prayer_Time at -1, so no colors change.
            if (prayerTimes.size() > 0) {
                for (int i = 0; i < prayerTimes.size(); i++) {
                    // Entries named Sunrise are skipped, and the time built for Sunset is never
                    // compared. Only the five prayers can therefore be chosen.
                    if (prayerNames.get(i).equalsIgnoreCase("Sunrise")) {
                    } else if (prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                        String str_prayer_time = prayerTimes.get(i);
                        String[] str_prayer_time_splite = str_prayer_time.split(":");
                        Calendar prayer_time_calendar_sunset = Calendar.getInstance();
                        prayer_time_calendar_sunset.set(Calendar.HOUR_OF_DAY, Integer.parseInt(str_prayer_time_splite[0]));
                        prayer_time_calendar_sunset.set(Calendar.MINUTE, Integer.parseInt(str_prayer_time_splite[1]));
                        prayer_time_calendar_sunset.set(Calendar.SECOND, 0);
                        prayer_time_calendar_sunset.set(Calendar.MILLISECOND, 0);
                    } else {
                        String str_prayer_time = prayerTimes.get(i);
                        String[] str_prayer_time_splite = str_prayer_time.split(":");
                        // Each time is placed on today's date through Calendar.getInstance, so the
                        // comparison covers only the current day.
                        Calendar prayer_time_calendar = Calendar.getInstance();
                        prayer_time_calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(str_prayer_time_splite[0]));
                        prayer_time_calendar.set(Calendar.MINUTE, Integer.parseInt(str_prayer_time_splite[1]));
                        prayer_time_calendar.set(Calendar.SECOND, 0);
                        prayer_time_calendar.set(Calendar.MILLISECOND, 0);
                        try {
                            // Example: Fajr 05:00, Dhuhr 12:30, Asr 15:45, Maghrib 18:20, Isha
                            // 19:40 and a 16:00 stamp. Fajr, Dhuhr and Asr have passed, Maghrib at
                            // index 5 matches, and the flag blocks further changes. With a 21:00
                            // stamp nothing matches, and the Isha branch wraps the choice to 0,
                            // Fajr.
                            if (current_prayer_Time_flag==false) {
                                if (current_time_stamp <= prayer_time_calendar.getTimeInMillis()) {
                                    current_prayer_Time = i;
                                    current_prayer_Time_flag=true;
                                } else if (prayerNames.get(i).equalsIgnoreCase("Isha")) {
                                    current_prayer_Time = 0;
                                    current_prayer_Time_flag=true;
                                }

                            }
                        } catch (Exception ex) {
                            Log.e("Exception", ex.toString() + "");
                        }
                    }
                }

                Log.e("Horizontal_Widget current_prayer_Time",current_prayer_Time+"");
                // The value -1 also remains when parseInt fails on an entry before any match,
                // since that exception reaches the outer catch and skips this call.
                if (current_prayer_Time != -1) {
                   set_current_prayer_time_bg(context, current_prayer_Time);
                }
            }
        } catch (Exception ex) {
            Log.e("azan_time_start", ex.toString() + "");
        }
    }

    /**
     * Resets all five time texts and five labels to font_color, then gives the chosen index's pair
     * textwhitecolor. The indices follow azan_time's list order. Indices 1 and 4, and any value
     * outside 0 to 6, leave every row at font_color.
     */
    private void set_current_prayer_time_bg(Context context, int current_prayer_Time) {
        remoteViews.setTextColor(R.id.txt_fajr, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.txt_duhur, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.txt_asr, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.txt_magrib, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.txt_isha, context.getResources().getColor(R.color.font_color));

        remoteViews.setTextColor(R.id.lbl_fajr, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.lbl_duhur, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.lbl_asr, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.lbl_magrib, context.getResources().getColor(R.color.font_color));
        remoteViews.setTextColor(R.id.lbl_isha, context.getResources().getColor(R.color.font_color));

        if (current_prayer_Time == 0) {
            remoteViews.setTextColor(R.id.txt_fajr, context.getResources().getColor(R.color.textwhitecolor));
            remoteViews.setTextColor(R.id.lbl_fajr, context.getResources().getColor(R.color.textwhitecolor));

        } else if (current_prayer_Time == 1) {
        } else if (current_prayer_Time == 2) {
            remoteViews.setTextColor(R.id.txt_duhur, context.getResources().getColor(R.color.textwhitecolor));
            remoteViews.setTextColor(R.id.lbl_duhur, context.getResources().getColor(R.color.textwhitecolor));

        } else if (current_prayer_Time == 3) {
            remoteViews.setTextColor(R.id.txt_asr, context.getResources().getColor(R.color.textwhitecolor));
            remoteViews.setTextColor(R.id.lbl_asr, context.getResources().getColor(R.color.textwhitecolor));

        } else if (current_prayer_Time == 4) {

        } else if (current_prayer_Time == 5) {
            remoteViews.setTextColor(R.id.txt_magrib, context.getResources().getColor(R.color.textwhitecolor));
            remoteViews.setTextColor(R.id.lbl_magrib, context.getResources().getColor(R.color.textwhitecolor));

        } else if (current_prayer_Time == 6) {
            remoteViews.setTextColor(R.id.txt_isha, context.getResources().getColor(R.color.textwhitecolor));
            remoteViews.setTextColor(R.id.lbl_isha, context.getResources().getColor(R.color.textwhitecolor));
        }
    }

    /**
     * Toggles the stored Fajr flag and queues the icon for the new value. A stored true, which is
     * also the default when the key is unset, becomes false with sound_off; false becomes true
     * with sound_on. So the first tap on a fresh install shows sound_off.
     */
    private void set_Alarm_Fajr(Context context) {
        try {
            boolean display_alram_images_on_off;

            display_alram_images_on_off = qcp_sharedPreference.getBoolean("KEY_Alarm_fajr", true);

            if (display_alram_images_on_off) {
                remoteViews.setImageViewResource(R.id.img_fajr, R.mipmap.sound_off);
                AppSharedPreference.putBoolean("KEY_Alarm_fajr",  false);
            } else {
                remoteViews.setImageViewResource(R.id.img_fajr, R.mipmap.sound_on);
                AppSharedPreference.putBoolean("KEY_Alarm_fajr",  true);
            }

        } catch (Exception ex) {
            Log.e("set_Alarm_Fajr display_alram_images_on_off", ex.toString());
        }
    }
    /**
     * The same toggle for Dhuhr, using KEY_Alarm_dhur and img_dhur; an unset key counts as true.
     */
    private void set_Alarm_Dhur(Context context) {
        try {
            boolean display_alram_images_on_off;

            display_alram_images_on_off = qcp_sharedPreference.getBoolean("KEY_Alarm_dhur", true);

            if (display_alram_images_on_off) {
                remoteViews.setImageViewResource(R.id.img_dhur, R.mipmap.sound_off);
                AppSharedPreference.putBoolean("KEY_Alarm_dhur",  false);
            } else {
                remoteViews.setImageViewResource(R.id.img_dhur, R.mipmap.sound_on);
                AppSharedPreference.putBoolean("KEY_Alarm_dhur",  true);
            }

        } catch (Exception ex) {
            Log.e("set_Alarm_Dhur display_alram_images_on_off", ex.toString());
        }
    }
    /**
     * The same toggle for Asr, using KEY_Alarm_asar and img_asar; an unset key counts as true.
     */
    private void set_Alarm_Asar(Context context) {
        try {
            boolean display_alram_images_on_off;

            display_alram_images_on_off = qcp_sharedPreference.getBoolean("KEY_Alarm_asar", true);

            if (display_alram_images_on_off) {
                remoteViews.setImageViewResource(R.id.img_asar, R.mipmap.sound_off);
                AppSharedPreference.putBoolean("KEY_Alarm_asar",  false);
            } else {
                remoteViews.setImageViewResource(R.id.img_asar, R.mipmap.sound_on);
                AppSharedPreference.putBoolean("KEY_Alarm_asar",  true);
            }

        } catch (Exception ex) {
            Log.e("set_Alarm_Asar display_alram_images_on_off", ex.toString());
        }
    }
    /**
     * The same toggle for Maghrib, using KEY_Alarm_magrib and img_magrib; an unset key counts as
     * true.
     */
    private void set_Alarm_Magrib(Context context) {
        try {
            boolean display_alram_images_on_off;

            display_alram_images_on_off = qcp_sharedPreference.getBoolean("KEY_Alarm_magrib", true);

            if (display_alram_images_on_off) {
                remoteViews.setImageViewResource(R.id.img_magrib, R.mipmap.sound_off);

                AppSharedPreference.putBoolean("KEY_Alarm_magrib",  false);
            } else {
                remoteViews.setImageViewResource(R.id.img_magrib, R.mipmap.sound_on);
                AppSharedPreference.putBoolean("KEY_Alarm_magrib",  true);
            }

        } catch (Exception ex) {
            Log.e("set_Alarm_Magrib display_alram_images_on_off", ex.toString());
        }
    }

    /**
     * The same toggle for Isha, using KEY_Alarm_isha and img_isha; an unset key counts as true.
     */
    private void set_Alarm_Isha(Context context) {
        try {
            boolean display_alram_images_on_off;

            display_alram_images_on_off = qcp_sharedPreference.getBoolean("KEY_Alarm_isha", true);

            if (display_alram_images_on_off) {
                remoteViews.setImageViewResource(R.id.img_isha, R.mipmap.sound_off);
                AppSharedPreference.putBoolean("KEY_Alarm_isha",  false);
            } else {
                remoteViews.setImageViewResource(R.id.img_isha, R.mipmap.sound_on);
                AppSharedPreference.putBoolean("KEY_Alarm_isha",  true);
            }

        } catch (Exception ex) {
            Log.e("set_Alarm_Isha display_alram_images_on_off", ex.toString());
        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context. Combined
     * with CLEAR_TASK, any existing task is cleared and MainActivity starts as its root. A failure
     * is logged, and the widget update in onReceive still runs.
     */
    private void call_Activity(Context context) {
        try {
            Intent dialogIntent = new Intent(context, MainActivity.class);
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(dialogIntent);

        } catch (Exception ex) {
            Log.e("widget MainActivity", ex.toString());
        }
    }



    /**
     * Parses the text with the pattern chosen by time_Formats: HH:mm for 0 and 2, and hh:mm a for
     * 1 or any other value. It places that hour and minute on today's calendar, adds one hour and
     * formats the result as HH:mm. For example, "23:30" gives "00:30"; the calendar rolls to
     * tomorrow, but only hour and minute are returned.
     */
    private String get_plus_one(String date_str) {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            formatter = new SimpleDateFormat("HH:mm");
        } else if (time_Formats == 1) {
            formatter = new SimpleDateFormat("hh:mm a");
        } else if (time_Formats == 2) {
            formatter = new SimpleDateFormat("HH:mm");
        }

        String str_time = null;

        Date date = null;
        try {
            Calendar mCalendar = Calendar.getInstance();
            date = formatter.parse(date_str);
            // The formatter parses in the default time zone and Date.getHours reads in the same
            // zone, so the hour matches the text.
            int hours = date.getHours();
            int min = date.getMinutes();

            Log.e("hours", hours + "");
            Log.e("min", min + "");

            mCalendar.set(Calendar.HOUR_OF_DAY, hours);
            mCalendar.set(Calendar.MINUTE, min);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            mCalendar.add(Calendar.HOUR, +1);
            SimpleDateFormat df_twenty_four_hour = new SimpleDateFormat("HH:mm");
            str_time = df_twenty_four_hour.format(mCalendar.getTime());
            Log.e("str_new_time", str_time + "");
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            Log.e("Exception", ex.toString() + "");
        }
        // A null here means parsing failed, and the original text is shown unchanged.
        if (str_time == null) {
            return date_str;
        } else {
            return str_time;
        }
    }

    /**
     * Mirrors get_plus_one with one hour subtracted, so "00:20" becomes "23:20" after rolling back
     * a day. A failed parse likewise returns the input unchanged.
     */
    private String get_minus_one(String date_str) {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            formatter = new SimpleDateFormat("HH:mm");
        } else if (time_Formats == 1) {
            formatter = new SimpleDateFormat("hh:mm a");
        } else if (time_Formats == 2) {
            formatter = new SimpleDateFormat("HH:mm");
        }

        String str_time = null;

        Date date = null;
        try {
            Calendar mCalendar = Calendar.getInstance();
            date = formatter.parse(date_str);
            int hours = date.getHours();
            int min = date.getMinutes();

            Log.e("hours", hours + "");
            Log.e("min", min + "");

            mCalendar.set(Calendar.HOUR_OF_DAY, hours);
            mCalendar.set(Calendar.MINUTE, min);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            mCalendar.add(Calendar.HOUR, -1);
            SimpleDateFormat df_twenty_four_hour = new SimpleDateFormat("HH:mm");
            str_time = df_twenty_four_hour.format(mCalendar.getTime());
            Log.e("str_new_time", str_time + "");
        } catch (Exception ex) {
            Log.e("Exception", ex.toString() + "");
        }
        if (str_time == null) {
            return date_str;
        } else {
            return str_time;
        }

    }
    /**
     * Uses the same parse with no shift, so it only normalizes to 24-hour text. With time_Formats
     * 1, "07:05 PM" becomes "19:05". With an HH:mm pattern, "7:05" comes back zero-padded as
     * "07:05".
     */
    private String get_24_format_auto_time(String date_str) {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            formatter = new SimpleDateFormat("HH:mm");
        } else if (time_Formats == 1) {
            formatter = new SimpleDateFormat("hh:mm a");
        } else if (time_Formats == 2) {
            formatter = new SimpleDateFormat("HH:mm");
        }

        String str_time = null;

        Date date = null;
        try {
            Calendar mCalendar = Calendar.getInstance();
            date = formatter.parse(date_str);
            int hours = date.getHours();
            int min = date.getMinutes();

            Log.e("hours", hours + "");
            Log.e("min", min + "");

            mCalendar.set(Calendar.HOUR_OF_DAY, hours);
            mCalendar.set(Calendar.MINUTE, min);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat df_twenty_four_hour = new SimpleDateFormat("HH:mm");
            str_time = df_twenty_four_hour.format(mCalendar.getTime());
            Log.e("str_new_time", str_time + "");
        } catch (Exception ex) {
            Log.e("Exception", ex.toString() + "");
        }
        // When parsing fails the raw PrayTime text is kept, so that row can differ in format from
        // the others.
        if (str_time == null) {
            return date_str;
        } else {
            return str_time;
        }

    }

}
