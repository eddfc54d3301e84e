package com.obritra.muslim.qibla.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Receiver for the horizontal prayer-time widget. It recalculates times on a date change, toggles
 * the per-prayer alarm icons and opens the app. All settings are read again from preferences on
 * every broadcast.
 */
public class Muslim_Athan_Horizontal_Receiver  extends BroadcastReceiver {

    private Context context ;
    private QCP_SharedPreference qcp_sharedPreference ;
    private int calculation_Methods;
    private int juristic_Methods;
    private int adjusting_Methods;
    private int time_Formats;

    private double timezone;
    private int mGMTOffset;
    private int daylights_time;
    private boolean current_prayer_Time_flag=false;
    private Calendar cal_prayer_time;
    private long current_time_stamp ;
    private RemoteViews remoteViews ;
    private TextView txt_fajr;

    /**
     * -1 means no prayer is highlighted.
     */
    private  int current_prayer_Time=-1;



    @Override
    public void onReceive(Context context, Intent intent) {
        // A new RemoteViews for each broadcast; nothing set by earlier broadcasts is carried in
        // it.
        remoteViews = new RemoteViews( context.getPackageName(),R.layout.horizontal_widget );

        this.context= context ;
        qcp_sharedPreference = QCP_SharedPreference.getInstance(context);
        // Without a stored location, the Makka coordinates are used.
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude",ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude",ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");

        devicesize_flag = qcp_sharedPreference.getInt("devicesize_flag",0);

        calculation_Methods=qcp_sharedPreference.getInt("calculation_Methods",3);
        juristic_Methods=qcp_sharedPreference.getInt("juristic_Methods",0);
        adjusting_Methods=qcp_sharedPreference.getInt("adjusting_Methods_new",3);
        time_Formats =qcp_sharedPreference.getInt("time_Formats",0);
        daylights_time = qcp_sharedPreference.getInt("daylights_time",0);

        // KEY_time_zone must hold a number. A non-numeric value throws here, outside any catch,
        // before any action is handled.
        current_timezone = Double.parseDouble(qcp_sharedPreference.getString("KEY_time_zone",ConstantData.Makka_Timezone));



        // This check stands apart from the else-if chain below: a date change recalculates the
        // texts and then the highlight. Every branch calls getAction(), so the action must not be
        // null.
        if(intent.getAction().equals( "android.intent.action.DATE_CHANGED")){
            azan_time();
            // Runs after azan_time. It recomputes the times in 24-hour form on its own and changes
            // only colours, so it does not affect the texts.
            set_seleacted_high_light(context);
        }
        if(intent.getAction().equals("ACTION_WIDGET_Alarm_Fajr") )
        {

            set_Alarm_Fajr(context);
        }
        else    if(intent.getAction().equals("ACTION_WIDGET_Alarm_Dhur") )
        {

            set_Alarm_Dhur( context );
        }
        else   if(intent.getAction().equals("ACTION_WIDGET_Alarm_Asar") )
        {

            set_Alarm_Asar( context);
        }
        else   if(intent.getAction().equals("ACTION_WIDGET_Alarm_Magrib") )
        {
            set_Alarm_Magrib( context );
        }  else   if(intent.getAction().equals("ACTION_WIDGET_Alarm_Isha") )
        {
            set_Alarm_Isha( context);
        }
        else   if(intent.getAction().equals("ACTION_WIDGET_Open_APP") )
        {
            call_Activity(context);

        }

        // Partially updates every instance of this widget. The RemoteViews carries only what this
        // broadcast set, e.g. one icon after an alarm tap, so the times and click targets stay.
        ComponentName componentName = new ComponentName(context,Muslim_Athan_Horizontal_Widget.class);
        AppWidgetManager appWidgetManager=AppWidgetManager.getInstance( context );
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName),remoteViews);

    }

    private String strFajr ;
    private String strSunrise ;
    private String strDhuhr ;
    private String strAsr ;
    private String strSunset ;
    private String strMaghrib ;
    private String strIsha ;
    private int devicesize_flag;
    private double current_timezone;

    /**
     * Computes today's times from the stored settings, formats them and sets the five prayer
     * texts; Sunrise and Sunset are computed but not shown. Any failure is logged and leaves the
     * texts unset.
     */
    private void azan_time() {

        try {
            PrayTime prayers = new PrayTime();


            double defaultTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone",""+defaultTimeZone);

            double dayLightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving",""+dayLightSaving);

            // A positive DST value is taken as milliseconds and turned into hours by
            // getHoursFromMillis; otherwise it is added as is. daylights_time is applied later as
            // a one-hour shift of the shown times.
            if(dayLightSaving>0){
                timezone = defaultTimeZone + Double.parseDouble( ConstantData.getHoursFromMillis((long)dayLightSaving) );

            }
            else {
                timezone = defaultTimeZone + dayLightSaving;
            }
            Log.e("timezone",""+current_timezone);

            // A value outside the handled range makes no call and leaves PrayTime's default in
            // place; the blocks below follow the same rule.
            if(time_Formats == 0)
            {
                prayers.setTimeFormat(0);
            } else if(time_Formats == 1){
                prayers.setTimeFormat(1);
            }   else if(time_Formats == 2){
                prayers.setTimeFormat(0);
            } else if(time_Formats == 3){
                prayers.setTimeFormat(3);
            }

            if(adjusting_Methods == 0)
            {
                prayers.setAdjustHighLats(0);
            } else if(adjusting_Methods == 1){
                prayers.setAdjustHighLats(1);
            } else if(adjusting_Methods == 2){
                prayers.setAdjustHighLats(2);
            } else if(adjusting_Methods == 3){
                prayers.setAdjustHighLats(3);
            }

            if(juristic_Methods == 0)
            {
                prayers.setAsrJuristic(0);
            } else if(juristic_Methods == 1){
                prayers.setAsrJuristic(1);
            }

            if(calculation_Methods == 0)
            {
                prayers.setCalcMethod(0);
            } else if(calculation_Methods == 1){
                prayers.setCalcMethod(1);
            } else if(calculation_Methods == 2){
                prayers.setCalcMethod(2);
            } else if(calculation_Methods == 3){
                prayers.setCalcMethod(3);
            }    else if(calculation_Methods == 4){
                prayers.setCalcMethod(4);
            }    else if(calculation_Methods == 5){
                prayers.setCalcMethod(5);
            }    else if(calculation_Methods == 6){
                prayers.setCalcMethod(6);
            }    else if(calculation_Methods == 7){
                prayers.setCalcMethod(7);
            }

            // One zero offset for each of the seven times, so no time is tuned.
            int[] time_offsets = {0, 0, 0, 0, 0, 0, 0};
            prayers.tune(time_offsets);

            Date now = new Date();
            TimeZone tz = TimeZone.getDefault();

            mGMTOffset = tz.getRawOffset();
            Log.d("Time zone", "" + tz.getDisplayName(true, TimeZone.LONG));
            cal_prayer_time = Calendar.getInstance();

            ArrayList<String> prayerTimes;

            ArrayList<String> prayerNames;

            // When the flag is absent or true, the stored KEY_time_zone value is used and the
            // derived timezone is ignored. Only a stored false uses the derived one.
            if(qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated",true)){
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time,  ConstantData.dbl_value_Latitude , ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            }else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time,  ConstantData.dbl_value_Latitude , ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

            // The order 0 Fajr, 1 Sunrise, 2 Dhuhr, 3 Asr, 4 Sunset, 5 Maghrib, 6 Isha is relied
            // on here and in the highlight step. Fewer than seven entries throws, the exception is
            // caught below, and no text is set.
            strFajr = prayerTimes.get(0).toUpperCase();
            strSunrise = prayerTimes.get(1).toUpperCase();
            strDhuhr = prayerTimes.get(2).toUpperCase();
            strAsr = prayerTimes.get(3).toUpperCase();
            strSunset = prayerTimes.get(4).toUpperCase();
            strMaghrib = prayerTimes.get(5).toUpperCase();
            strIsha = prayerTimes.get(6).toUpperCase();


            // Format 3 times are parsed as plain numbers and rounded to two places, e.g. "5.4667"
            // becomes "5.47". String.format uses the default locale, so the separator may be a
            // comma. A non-numeric value throws, and no text is set.
            if(time_Formats == 3)
            {
                strFajr= String.format("%.2f", Double.parseDouble(strFajr));
                strSunrise= String.format("%.2f", Double.parseDouble(strSunrise));
                strDhuhr= String.format("%.2f", Double.parseDouble(strDhuhr));
                strAsr= String.format("%.2f", Double.parseDouble(strAsr));
                strSunset= String.format("%.2f", Double.parseDouble(strSunset));
                strMaghrib= String.format("%.2f", Double.parseDouble(strMaghrib));
                strIsha= String.format("%.2f", Double.parseDouble(strIsha));

            } else {

                // Settings 1 and 2 move each shown time one hour back or forward; any other value
                // re-parses it unchanged. All three paths output 24-hour "HH:mm" whatever
                // time_Formats is, e.g. "05:10 PM" with format 1 becomes "17:10".
                if(daylights_time == 1)
                {
                    strFajr = get_minus_one(strFajr);
                    strSunrise = get_minus_one(strSunrise);
                    strDhuhr = get_minus_one(strDhuhr);
                    strAsr = get_minus_one(strAsr);
                    strSunset = get_minus_one(strSunset);
                    strMaghrib = get_minus_one(strMaghrib);
                    strIsha = get_minus_one(strIsha);
                } else if(daylights_time == 2){
                    strFajr = get_plus_one(strFajr);
                    strSunrise = get_plus_one(strSunrise);
                    strDhuhr = get_plus_one(strDhuhr);
                    strAsr = get_plus_one(strAsr);
                    strSunset = get_plus_one(strSunset);
                    strMaghrib = get_plus_one(strMaghrib);
                    strIsha = get_plus_one(strIsha);
                }     else {
                    strFajr = get_24_format_auto_time(strFajr);
                    strSunrise = get_24_format_auto_time(strSunrise);
                    strDhuhr = get_24_format_auto_time(strDhuhr);
                    strAsr = get_24_format_auto_time(strAsr);
                    strSunset = get_24_format_auto_time(strSunset);
                    strMaghrib = get_24_format_auto_time(strMaghrib);
                    strIsha = get_24_format_auto_time(strIsha);
                }
            }

            remoteViews.setTextViewText(R.id.txt_fajr,strFajr);
            remoteViews.setTextViewText(R.id.txt_duhur,strDhuhr);
            remoteViews.setTextViewText(R.id.txt_asr,strAsr);
            remoteViews.setTextViewText(R.id.txt_magrib,strMaghrib);
            remoteViews.setTextViewText(R.id.txt_isha,strIsha);

        } catch (Exception e) {
            Log.e("widget azan_time Exception","" + e.toString());
        }
    }



    /**
     * Picks the next upcoming prayer and highlights it. The selection is reset first, so each call
     * starts with nothing chosen.
     */
    public void set_seleacted_high_light(Context context) {
        try {
            current_prayer_Time=-1;
            current_prayer_Time_flag=false;

            cal_prayer_time = Calendar.getInstance();

            // Adds 62 seconds, so a prayer that starts within the next 62 seconds counts as passed
            // and the one after it is highlighted. Example: at 12:00:00, Dhuhr at 12:01 gives
            // 12:01:02 > 12:01:00, so Asr is chosen.
            current_time_stamp =cal_prayer_time.getTimeInMillis() + 62000;
            if(daylights_time == 1){
                current_time_stamp += 3600000;
            } else if(daylights_time == 2){
                current_time_stamp -= 3600000;
            }


            PrayTime prayers = new PrayTime();

            double defaultTimeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone",""+defaultTimeZone);

            double dayLightSaving = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving",""+dayLightSaving);

            if(dayLightSaving>0){
                timezone = defaultTimeZone + Double.parseDouble( ConstantData.getHoursFromMillis((long)dayLightSaving) );
            }
            else {
                timezone = defaultTimeZone + dayLightSaving;
            }
            Log.e("timezone",""+current_timezone);



            // Times are parsed as "HH:mm" below, so the 24-hour format is always used here
            prayers.setTimeFormat(PrayTime.Time24);


            // As in azan_time, values outside the handled range leave PrayTime's default in place.
            if(adjusting_Methods == 0)
            {
                prayers.setAdjustHighLats(0);
            } else if(adjusting_Methods == 1){
                prayers.setAdjustHighLats(1);
            } else if(adjusting_Methods == 2){
                prayers.setAdjustHighLats(2);
            } else if(adjusting_Methods == 3){
                prayers.setAdjustHighLats(3);
            }

            if(juristic_Methods == 0)
            {
                prayers.setAsrJuristic(0);
            } else if(juristic_Methods == 1){
                prayers.setAsrJuristic(1);
            }

            if(calculation_Methods == 0)
            {
                prayers.setCalcMethod(0);
            } else if(calculation_Methods == 1){
                prayers.setCalcMethod(1);
            } else if(calculation_Methods == 2){
                prayers.setCalcMethod(2);
            } else if(calculation_Methods == 3){
                prayers.setCalcMethod(3);
            }    else if(calculation_Methods == 4){
                prayers.setCalcMethod(4);
            }    else if(calculation_Methods == 5){
                prayers.setCalcMethod(5);
            }    else if(calculation_Methods == 6){
                prayers.setCalcMethod(6);
            }    else if(calculation_Methods == 7){
                prayers.setCalcMethod(7);
            }

            int[] time_offsets = {0, 0, 0, 0, 0, 0, 0};
            prayers.tune(time_offsets);

            ArrayList<String> prayerTimes;

            ArrayList<String> prayerNames;

            if(qcp_sharedPreference.getBoolean("Is_TIMEZONE_updated",true)){
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time,  ConstantData.dbl_value_Latitude , ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            }else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time,  ConstantData.dbl_value_Latitude , ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }

            if (prayerTimes.size() > 0) {

                for (int i = 0; i < prayerTimes.size(); i++) {

                    if(!prayerNames.get(i).equalsIgnoreCase( "Sunrise" )){

                        // Sunset's time is parsed but never compared, so index 4 is never
                        // selected; Sunrise, index 1, is skipped above. A time here that fails to
                        // parse throws past the inner try and ends the whole highlight step.
                        if(prayerNames.get(i).equalsIgnoreCase( "Sunset" )){
                            String str_prayer_time = prayerTimes.get(i);
                            String[] arrOfStr_time = str_prayer_time.split( ":" );
                            Calendar calendarF = Calendar.getInstance();
                            // Relies on the 24-hour "HH:mm" format set above. The Calendar keeps
                            // today's date, so every time is compared as a time today.
                            calendarF.set( Calendar.HOUR_OF_DAY, Integer.parseInt( arrOfStr_time[0] ) );
                            calendarF.set( Calendar.MINUTE, Integer.parseInt( arrOfStr_time[1] ) );
                            calendarF.set( Calendar.SECOND, 0 );
                            calendarF.set( Calendar.MILLISECOND, 0 );

                        }else {
                            String str_prayer_time = prayerTimes.get(i);
                            String[] arrOfStr_time = str_prayer_time.split( ":" );
                            Calendar calendarF = Calendar.getInstance();
                            calendarF.set( Calendar.HOUR_OF_DAY, Integer.parseInt( arrOfStr_time[0] ) );
                            calendarF.set( Calendar.MINUTE, Integer.parseInt( arrOfStr_time[1] ) );
                            calendarF.set( Calendar.SECOND, 0 );
                            calendarF.set( Calendar.MILLISECOND, 0 );

                            try {

                                if(!current_prayer_Time_flag)
                                {
                                    // The first prayer at or after the shifted time wins, and the
                                    // flag stops later ones from overriding it, so prayerTimes
                                    // must be in day order. The index i goes straight to
                                    // set_current_prayer_time_bg, which expects 0 Fajr, 2 Dhuhr, 3
                                    // Asr, 5 Maghrib and 6 Isha.
                                    if(current_time_stamp<=calendarF.getTimeInMillis()) {
                                        current_prayer_Time=i;
                                        current_prayer_Time_flag=true;

                                    }else {
                                        // After Isha has passed, the next prayer is Fajr
                                        if(prayerNames.get(i).equalsIgnoreCase("Isha")) {
                                            // Reached only when no earlier prayer matched, because
                                            // the flag is checked first. Index 0 is today's Fajr
                                            // entry.
                                            current_prayer_Time = 0;
                                            current_prayer_Time_flag=true;

                                        }
                                    }
                                }

                            }catch (Exception e){
                                Log.e("Exception", ""+e.toString());
                            }
                        }


                    }
                }

                Log.e("Muslim_Athan_Horizontal_Widget current_prayer_Time",""+current_prayer_Time);

                // -1 means no prayer matched, e.g. when a time failed to parse; the colours are
                // then left as they were.
                if(current_prayer_Time!=-1){
                    set_current_prayer_time_bg(context,current_prayer_Time);
                }

            }

        } catch (Exception e) {
            Log.e("azan_time_start","" + e.toString());
        }
    }

    /**
     * Highlights the prayer at the given index of the computed list, using the same index order.
     */
    private void set_current_prayer_time_bg(Context context, int current_prayer_Time) {

        // Every text and label is reset to the normal colour first, so that at most one prayer
        // stays highlighted. Indexes 1 and 4 change nothing.
        remoteViews.setTextColor( R.id.txt_fajr,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.txt_duhur,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.txt_asr,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.txt_magrib,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.txt_isha,context.getResources().getColor( R.color.font_color ) );

        remoteViews.setTextColor( R.id.lbl_fajr,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.lbl_duhur,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.lbl_asr,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.lbl_magrib,context.getResources().getColor( R.color.font_color ) );
        remoteViews.setTextColor( R.id.lbl_isha,context.getResources().getColor( R.color.font_color ) );

        if(current_prayer_Time==0){
            remoteViews.setTextColor( R.id.txt_fajr,context.getResources().getColor( R.color.textwhitecolor ) );
            remoteViews.setTextColor( R.id.lbl_fajr,context.getResources().getColor( R.color.textwhitecolor ) );
        }
        else if(current_prayer_Time==1){
            // Sunrise is not shown in this widget
        }
        else if(current_prayer_Time==2){
            remoteViews.setTextColor( R.id.txt_duhur,context.getResources().getColor( R.color.textwhitecolor ) );
            remoteViews.setTextColor( R.id.lbl_duhur,context.getResources().getColor( R.color.textwhitecolor ) );
        }
        else if(current_prayer_Time==3){
            remoteViews.setTextColor( R.id.txt_asr,context.getResources().getColor( R.color.textwhitecolor ) );
            remoteViews.setTextColor( R.id.lbl_asr,context.getResources().getColor( R.color.textwhitecolor ) );
        }
        else if(current_prayer_Time==4){
            // Sunset is not shown in this widget
        }
        else if(current_prayer_Time==5){
            remoteViews.setTextColor( R.id.txt_magrib,context.getResources().getColor( R.color.textwhitecolor ) );
            remoteViews.setTextColor( R.id.lbl_magrib,context.getResources().getColor( R.color.textwhitecolor ) );
        }
        else if(current_prayer_Time==6){
            remoteViews.setTextColor( R.id.txt_isha,context.getResources().getColor( R.color.textwhitecolor ) );
            remoteViews.setTextColor( R.id.lbl_isha,context.getResources().getColor( R.color.textwhitecolor ) );
        }
        
        
    }


    /**
     * A tap flips the stored flag, which counts as on when absent. The icon shows the new state:
     * sound_off once the alarm is turned off. The four methods below work the same way.
     */
    private void set_Alarm_Fajr(Context context) {
        try {

            if( qcp_sharedPreference.getBoolean("KEY_Alarm_fajr",true)){
                remoteViews.setImageViewResource(R.id.img_fajr,R.mipmap.sound_off);
                QCP_SharedPreference.putBoolean("KEY_Alarm_fajr",false);
            }else {
                remoteViews.setImageViewResource(R.id.img_fajr,R.mipmap.sound_on);
                QCP_SharedPreference.putBoolean("KEY_Alarm_fajr",true);
            }

        }catch (Exception e){
            Log.e("set_Alarm_Fajr display_alram_images_on_off", e.toString());

        }
    }

    private void set_Alarm_Dhur(Context context) {
        try {

            if( qcp_sharedPreference.getBoolean("KEY_Alarm_dhur",true)){
                remoteViews.setImageViewResource(R.id.img_dhur,R.mipmap.sound_off);
                QCP_SharedPreference.putBoolean("KEY_Alarm_dhur",false);
            }else {
                remoteViews.setImageViewResource(R.id.img_dhur,R.mipmap.sound_on);
                QCP_SharedPreference.putBoolean("KEY_Alarm_dhur",true);
            }

        }catch (Exception e){
            Log.e("set_Alarm_Dhur display_alram_images_on_off", e.toString());

        }
    }

    private void set_Alarm_Asar(Context context) {
        try {

            if( qcp_sharedPreference.getBoolean("KEY_Alarm_asar",true)){
                remoteViews.setImageViewResource(R.id.img_asar,R.mipmap.sound_off);
                QCP_SharedPreference.putBoolean("KEY_Alarm_asar",false);
            }else {
                remoteViews.setImageViewResource(R.id.img_asar,R.mipmap.sound_on);
                QCP_SharedPreference.putBoolean("KEY_Alarm_asar",true);
            }

        }catch (Exception e){
            Log.e("set_Alarm_Asar display_alram_images_on_off", e.toString());

        }
    }

    private void set_Alarm_Magrib(Context context) {
        try {

            if( qcp_sharedPreference.getBoolean("KEY_Alarm_magrib",true)){
                remoteViews.setImageViewResource(R.id.img_magrib,R.mipmap.sound_off);
                QCP_SharedPreference.putBoolean("KEY_Alarm_magrib",false);
            }else {
                remoteViews.setImageViewResource(R.id.img_magrib,R.mipmap.sound_on);
                QCP_SharedPreference.putBoolean("KEY_Alarm_magrib",true);
            }

        }catch (Exception e){
            Log.e("set_Alarm_Magrib display_alram_images_on_off", e.toString());

        }
    }

    private void set_Alarm_Isha(Context context) {
        try {

            if( qcp_sharedPreference.getBoolean("KEY_Alarm_isha",true)){
                remoteViews.setImageViewResource(R.id.img_isha,R.mipmap.sound_off);
                QCP_SharedPreference.putBoolean("KEY_Alarm_isha",false);
            }else {
                remoteViews.setImageViewResource(R.id.img_isha,R.mipmap.sound_on);
                QCP_SharedPreference.putBoolean("KEY_Alarm_isha",true);
            }

        }catch (Exception e){
            Log.e("set_Alarm_Isha display_alram_images_on_off", e.toString());

        }
    }


    private void call_Activity(Context context) {
        Intent intent;
        try {
            intent = new Intent( context,MainActivity.class);
            // Needed because the activity is started from a receiver context rather than an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }catch (Exception e){
            Log.e("widget MainActivity", e.toString());
        }
    }


    /**
     * Shifts a time one hour later and returns it as 24-hour "HH:mm".
     */
    private String get_plus_one(String str_time) {


        String str_new_time = null;
        // Any time_Formats outside 0–2 falls back to "hh:mm a". The input must match the format
        // the times were produced in, or parsing fails.
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            inputFormat = new SimpleDateFormat( "HH:mm" );
        } else if (time_Formats == 1) {
            inputFormat = new SimpleDateFormat( "hh:mm a" );
        } else if (time_Formats == 2) {
            inputFormat = new SimpleDateFormat( "HH:mm" );
        }

        try {

            Calendar calendarF_p = Calendar.getInstance();
            Date parsed_time = inputFormat.parse(str_time);
            // The Date getters read the fields in the default time zone, the same zone parse used,
            // so hour and minute come back as written.
            int hours = parsed_time.getHours();
            int min = parsed_time.getMinutes();
            Log.e("hours", String.valueOf(hours));
            Log.e("min", String.valueOf(min));
            calendarF_p.set(Calendar.HOUR_OF_DAY, (hours));
            calendarF_p.set(Calendar.MINUTE, min);
            calendarF_p.set(Calendar.SECOND, 0);
            calendarF_p.set(Calendar.MILLISECOND, 0);
            // Calendar.add rolls past midnight, but only "HH:mm" is kept, so 23:30 becomes 00:30
            // with no change of day shown.
            calendarF_p.add(Calendar.HOUR, 1);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");


            str_new_time = outputFormat.format(calendarF_p.getTime());
            Log.e("str_new_time", "" + str_new_time);
        } catch (final ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        // On a parse failure the input is returned unchanged, so that time is shown without the
        // shift.
        if(str_new_time  == null){
            return str_time;
        }else {
            return str_new_time;
        }


    }

    /**
     * Shifts a time one hour earlier and returns it as 24-hour "HH:mm".
     */
    private String get_minus_one(String str_time) {


        String str_new_time = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            inputFormat = new SimpleDateFormat( "HH:mm" );
        } else if (time_Formats == 1) {
            inputFormat = new SimpleDateFormat( "hh:mm a" );
        } else if (time_Formats == 2) {
            inputFormat = new SimpleDateFormat( "HH:mm" );
        }
        try {

            Calendar calendarF_p = Calendar.getInstance();
            Date parsed_time = inputFormat.parse(str_time);
            int hours = parsed_time.getHours();
            int min = parsed_time.getMinutes();
            Log.e("hours", String.valueOf(hours));
            Log.e("min", String.valueOf(min));
            calendarF_p.set(Calendar.HOUR_OF_DAY, (hours));
            calendarF_p.set(Calendar.MINUTE, min);
            calendarF_p.set(Calendar.SECOND, 0);
            calendarF_p.set(Calendar.MILLISECOND, 0);
            // Rolls back past midnight with only "HH:mm" kept, so 00:20 becomes 23:20.
            calendarF_p.add(Calendar.HOUR, -1);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");


            str_new_time = outputFormat.format(calendarF_p.getTime());
            Log.e("str_new_time", "" + str_new_time);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        if(str_new_time  == null){
            return str_time;
        }else {
            return str_new_time;
        }


    }

    /**
     * Returns a time as 24-hour "HH:mm" without shifting it, e.g. "05:10 PM" becomes "17:10" for
     * format 1.
     */
    private String get_24_format_auto_time(String str_time) {

        String str_new_time = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a");
        if (time_Formats == 0) {
            inputFormat = new SimpleDateFormat( "HH:mm" );
        } else if (time_Formats == 1) {
            inputFormat = new SimpleDateFormat( "hh:mm a" );
        } else if (time_Formats == 2) {
            inputFormat = new SimpleDateFormat( "HH:mm" );
        }
        try {

            Calendar calendarF_p = Calendar.getInstance();
            Date parsed_time = inputFormat.parse(str_time);
            int hours = parsed_time.getHours();
            int min = parsed_time.getMinutes();
            Log.e("hours", String.valueOf(hours));
            Log.e("min", String.valueOf(min));
            calendarF_p.set(Calendar.HOUR_OF_DAY, (hours));
            calendarF_p.set(Calendar.MINUTE, min);
            calendarF_p.set(Calendar.SECOND, 0);
            calendarF_p.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");


            str_new_time = outputFormat.format(calendarF_p.getTime());
            Log.e("str_new_time", "" + str_new_time);
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        if(str_new_time  == null){
            return str_time;
        }else {
            return str_new_time;
        }
    }

}
