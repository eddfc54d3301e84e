/*
 * Handles each scheduled prayer alarm broadcast: it drops a repeat that arrives within one second
 * of the last one, reads the user's alert and calculation settings from AppSharedPreference, and
 * decides from the prayer name in the intent whether the adhan should sound. Unless
 * ConstantData.checkManufacturer() returns true, azan_time_onstart then recomputes today's prayer
 * times, cancels the alarms it saved as JSON under "Pending_Intent" and sets new daily repeating
 * alarms aimed back at this receiver. The notification goes through sendNotification, which hands
 * off to sendNotification_when_no_popup on Android 8.0 and later. 62 seconds later the horizontal
 * widget is asked to refresh. onReceive copies the settings into fields that the other methods
 * read, so those methods must run after onReceive has loaded them.
 */
package com.obritra.muslim.qibla.serivce;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.ui.SplashActivity;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.widget.IslamicHorizontalWidget;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Receives alarm broadcasts whose intents carry the prayer name, time and notification index
 * extras. The fields hold per-broadcast state that onReceive shares with the helper methods.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private Notification myNotication;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private int NOTIFICATION_ID_RECEIVED;
    /**
     * Starts false and is only ever set to true, by onReceive when the alarm's prayer is enabled.
     * It selects the adhan over the default notification sound.
     */
    private boolean sound_play_flag = false;
    private String time, name;
    private double current_timezone;
    private AppSharedPreference QCP_sharedPreference;
    /**
     * Read in onReceive: 0 suppresses vibration, 1 uses the default pattern, and any other value
     * sets neither.
     */
    private int Manage_Vibration = 0;
    /**
     * Chooses the adhan recording: 1, 2 and 3 pick the alternates, and 0 or any other value keeps
     * adhan_new.
     */
    private int adhan_sound = 0;
    private int calculation_Methods, juristic_Methods, adjusting_Methods, daylightsTimePosition;
    /**
     * Prefix for channel IDs. sendNotification_when_no_popup appends a sound suffix and a
     * vibration suffix to it.
     */
    String NOTIFICATION_CHANNEL_ID = "Jordan_channel";
    /**
     * prayer_list holds the freshly computed alarms. prayer_list_cancel first holds the alarms
     * decoded from "Pending_Intent", then is refilled with the alarms just scheduled before being
     * saved back.
     */
    private ArrayList<PrayerTimeData> prayer_list, prayer_list_cancel;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("RTQPrayerAlarmReceiver", "Prayer onReceive ::::");
        QCP_sharedPreference = AppSharedPreference.getInstance(context);

        // Check if a notification was recently sent
        long lastNotificationTime = QCP_sharedPreference.getLong("last_notification_time");
        long currentTime = System.currentTimeMillis();

        // Guards against the same alarm arriving twice: if the last post was at 10,000 ms and this
        // one is at 10,600 ms, the 600 ms gap is under 1,000, so the method returns before any
        // notification or rescheduling. The new timestamp is stored before anything else runs, so
        // a broadcast that later fails still blocks another one in the next second.
        if (currentTime - lastNotificationTime < 1000) { // 1 second threshold
            Log.e("RTQPrayerAlarmReceiver", "Duplicate notification avoided");
            return;
        }

        // Store the current time for future checks
        QCP_sharedPreference.putLong("last_notification_time", currentTime);

        // Kept in a field because the pre-8.0 branch of sendNotification posts through it.
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Manage_Vibration = QCP_sharedPreference.getInt("Manage_Vibration", 0);
        adhan_sound = QCP_sharedPreference.getInt("Adhan_sound", 0);
        int manage_Notification = QCP_sharedPreference.getInt("manage_Notification", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        daylightsTimePosition = QCP_sharedPreference.getInt("daylights_time", 0);
        // The saved zone is a decimal-hours string parsed to double. A value that is not a number
        // throws here, outside any try block, and ends onReceive.
        current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        // With a null intent, name and time keep their previous values (null on a fresh instance).
        // The later reads of the index extra then throw, and the surrounding try catches that.
        if (intent != null) {
            name = intent.getStringExtra(ConstantData.NAME);
            time = intent.getStringExtra(ConstantData.TIME);
            Log.e("RTQPrayerAlarmReceiver", "time => " + time);
        } else {
            Log.e("intentData", "intentData=null");
        }

        // Stored in static ConstantData fields because azan_time_onstart reads the coordinates
        // from there. Makka's coordinates are the fallback.
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);

        try {
            // Per-prayer enable switches. When nothing is saved, the defaults leave Sunrise and
            // Maghrib off and the other five on.
            boolean Fajr = QCP_sharedPreference.getBoolean("KEY_Alarm_fajr", true);
            boolean sunrise = QCP_sharedPreference.getBoolean("KEY_Alarm_sunrise", false);
            boolean dhur = QCP_sharedPreference.getBoolean("KEY_Alarm_dhur", true);
            boolean asar = QCP_sharedPreference.getBoolean("KEY_Alarm_asar", true);
            boolean sunset = QCP_sharedPreference.getBoolean("KEY_Alarm_sunset", true);
            boolean magrib = QCP_sharedPreference.getBoolean("KEY_Alarm_magrib", false);
            boolean isha = QCP_sharedPreference.getBoolean("KEY_Alarm_isha", true);

            // Names are compared ignoring case against the seven labels, and an unknown or null
            // name leaves sound_play_flag false. For example, "maghrib" with no saved setting
            // matches Maghrib, but that switch defaults to false, so the flag stays off and the
            // default sound is used.
            if (name != null) {
                if (name.equalsIgnoreCase("Fajr") == true) {
                    if (Fajr)
                        sound_play_flag = true;
                } else if (name.equalsIgnoreCase("Sunrise") == true) {
                    if (sunrise)
                        sound_play_flag = true;
                } else if (name.equalsIgnoreCase("Dhuhr") == true) {
                    if (dhur)
                        sound_play_flag = true;
                } else if (name.equalsIgnoreCase("Asr") == true) {
                    if (asar)
                        sound_play_flag = true;
                } else if (name.equalsIgnoreCase("Sunset") == true) {
                    if (sunset)
                        sound_play_flag = true;
                } else if (name.equalsIgnoreCase("Maghrib") == true) {
                    if (magrib)
                        sound_play_flag = true;
                } else if (name.equalsIgnoreCase("Isha") == true) {
                    if (isha)
                        sound_play_flag = true;
                }
            }
        } catch (Exception e) {
            AppLog.e("RTQPrayerAlarmReceiver" + e);
        }

        try {
            // Rescheduling runs before the notification is shown, and only when checkManufacturer
            // returns false. When it returns true, the alarms set earlier are left as they are.
            if (!ConstantData.checkManufacturer()) {
                azan_time_onstart(context);
            }

            // 0 chooses between an adhan alert and a plain one by sound_play_flag. 1 always posts
            // a notification. Any other value shows nothing, though rescheduling above and the
            // widget refresh below still happen.
            if (manage_Notification == 0) {
                Log.e("RTQPrayerAlarmReceiver", "manage_Notification==0");

                if (sound_play_flag) {
                    Log.e("RTQPrayerAlarmReceiver", "sound_play_flag=true");
                    try {
                        // From Android 8.0 the alert is a notification; older versions open
                        // PopusWindowAlarm directly instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent1 = new Intent(context, MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // This setFlags call replaces the flags set on the line above, so the
                            // intent ends up with only NEW_TASK and CLEAR_TASK.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtra(ConstantData.NAME, name);
                            intent1.putExtra(ConstantData.TIME, time);
                            intent1.putExtra(ConstantData.Sound_Play, sound_play_flag);

                            // The index extra becomes both the notification ID and the
                            // PendingIntent request code, and a missing extra gives 0. Alarms
                            // scheduled by azan_time_onstart all carry 10001, so a new prayer
                            // notification replaces one still showing.
                            NOTIFICATION_ID_RECEIVED = intent.getIntExtra(ConstantData.INDEX, 0);
                            Log.e("RTQPrayerAlarmReceiver", "Build.VERSION_CODES.O :::  name => " + name + " : time => " + time);
                            sendNotification(context, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag, intent1);
                        } else {
                            // Starting an activity from a receiver context needs
                            // FLAG_ACTIVITY_NEW_TASK because that context is not an activity. No
                            // notification is posted on this path.
                            Intent intent1 = new Intent(context, PopusWindowAlarm.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtra(ConstantData.NAME, name);
                            intent1.putExtra(ConstantData.TIME, time);
                            intent1.putExtra(ConstantData.Sound_Play, sound_play_flag);
                            context.startActivity(intent1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("RTQPrayerAlarmReceiver", e.toString());
                    }
                } else {
                    // The prayer is switched off, but a notification is still posted; false is
                    // passed on, so the default notification sound replaces the adhan.
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.putExtra(ConstantData.NAME, name);
                    intent1.putExtra(ConstantData.TIME, time);
                    intent1.putExtra(ConstantData.Sound_Play, sound_play_flag);
                    NOTIFICATION_ID_RECEIVED = intent.getIntExtra(ConstantData.INDEX, 0);
                    Log.e("RTQPrayerAlarmReceiver", "sound_play_flag false :::  name => " + name + " : time => " + time);
                    sendNotification(context, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag, intent1);
                }
            } else if (manage_Notification == 1) {
                Log.e("RTQPrayerAlarmReceiver", "name => " + name);
                Log.e("RTQPrayerAlarmReceiver", "time => " + time);
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.putExtra(ConstantData.NAME, name);
                intent1.putExtra(ConstantData.TIME, time);
                intent1.putExtra(ConstantData.Sound_Play, sound_play_flag);
                NOTIFICATION_ID_RECEIVED = intent.getIntExtra(ConstantData.INDEX, 0);
                Log.e("RTQPrayerAlarmReceiver", "manage_Notification == 1 :::  name => " + name + " : time => " + time);

                sendNotification(context, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag, intent1);
            }


        } catch (Exception e) {
            Log.e("RTQPrayerAlarmReceiver", e.toString());
        }

        try {
            // The Handler binds to the looper of the thread running onReceive. The widget refresh
            // waits 62,000 ms, just over a minute after the alarm.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                update_Islamic_World_Horizontal_Widget(context);
            }, 62000);

        } catch (Exception e) {
            Log.e("RTQPrayerAlarmReceiver", e.toString());
        }

    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to IslamicHorizontalWidget with the IDs of every placed
     * instance, so its update handling runs for all of them. Failures are only logged.
     */
    private void update_Islamic_World_Horizontal_Widget(Context context) {
        try {
            Intent intent = new Intent(context, IslamicHorizontalWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, IslamicHorizontalWidget.class));

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e("RTQPrayerAlarmReceiver", e.toString());
        }

    }

    /**
     * Below Android 8.0, there are no channels, so this builds and posts the notification itself
     * with its own sound and vibration. On 8.0 and later it hands off to
     * sendNotification_when_no_popup, which does not take intent1, so a tap there opens
     * MainActivity without the prayer extras.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void sendNotification(Context mContext, String name, String time, int NOTIFICATION_ID_RECEIVED, boolean sound_play_flag, Intent intent1) {
        SplashActivity.isFromNotification = true;
        try {
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Log.e("RTQPrayerAlarmReceiver", "sendNotification 123456");
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Intent launchIntent = new Intent(mContext, MainActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Create PendingIntent for notification
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID_RECEIVED, intent1, android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
                // Create PendingIntent for notification deletion
                Intent deleteIntent = new Intent(mContext, AlarmDismissReceiver.class);
                // The dismiss broadcast to AlarmDismissReceiver carries the notification ID and
                // reuses it as its request code.
                deleteIntent.putExtra("NOTIFICATION_ID", NOTIFICATION_ID_RECEIVED);
                PendingIntent deletePendingIntent = PendingIntent.getBroadcast(mContext, NOTIFICATION_ID_RECEIVED, deleteIntent, PendingIntent.FLAG_IMMUTABLE);

                // Build the notification
                notificationBuilder = new NotificationCompat.Builder(mContext)
                        .setSmallIcon(R.mipmap.icon_notify)
                        .setContentTitle(mContext.getString(R.string.app_name))
                        .setContentText(name + " " + time)
                        .setAutoCancel(true)
                        .setDeleteIntent(deletePendingIntent)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setOnlyAlertOnce(true)
                        .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))

                        .setContentIntent(pendingIntent);

                // Define the sound URI based on adhan sound choice
                Uri adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.adhan_new);
                // Maps the saved choice to a raw resource. Values outside 0 to 3 keep adhan_new.
                if (adhan_sound == 0) {
                    adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.adhan_new);
                } else if (adhan_sound == 1) {
                    adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.adan_kul_makka);
                } else if (adhan_sound == 2) {
                    adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.adhan_shaikh_falih);
                } else if (adhan_sound == 3) {
                    adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.cer);
                }

                // Configure sound and vibration settings
                if (sound_play_flag) {
                    // A one-element pattern of 0 means no delay and no vibration segment, which
                    // silences vibration. A value of 1 uses the system default pattern.
                    if (Manage_Vibration == 0) {
                        notificationBuilder.setVibrate(new long[]{0L});
                    } else if (Manage_Vibration == 1) {
                        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    }
                    notificationBuilder.setSound(adhanSoundUri);
                } else {
                    if (Manage_Vibration == 0) {
                        notificationBuilder.setVibrate(new long[]{0L});
                    } else if (Manage_Vibration == 1) {
                        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    }
                    // Disabled prayers get the system default notification sound instead of the
                    // adhan.
                    notificationBuilder.setSound(soundUri);
                }

                // Build and send the notification
                long when = System.currentTimeMillis();
                myNotication = new Notification(R.mipmap.ic_launcher, "", when);
                myNotication = notificationBuilder.build();
                if (myNotication != null) {
                    // Notifying with an ID that is already showing updates that notification
                    // instead of adding another.
                    notificationManager.notify(NOTIFICATION_ID_RECEIVED, myNotication);
                }
            } else {
                // Passes the field, which onReceive set to the same index before every call.
                sendNotification_when_no_popup(mContext, name, time, this.NOTIFICATION_ID_RECEIVED, sound_play_flag);
            }
        } catch (Exception e) {
            Log.e("RTQPrayerAlarmReceiver", "sendNotification => " + e);
        }
    }

    /**
     * Recomputes today's prayer times for the stored coordinates and settings. It then cancels the
     * alarms saved by the previous run and sets one daily repeating RTC_WAKEUP alarm per prayer
     * except Sunset, each aimed back at this receiver. It reads the settings fields, so it is only
     * meaningful after onReceive has filled them. Any exception is caught and logged, and the
     * remaining steps are skipped.
     */
    public void azan_time_onstart(Context mContext) {
        double timezone;
        try {
            PrayTime daySchedule = new PrayTime();
            double baseTimeZone = daySchedule.getBaseTimeZone();
            Log.e("RTQPrayerAlarmReceiver", "getBaseTimeZone => " + baseTimeZone);
            double getDaylightsTime = daySchedule.detectDaylightSaving();
            Log.e("RTQPrayerAlarmReceiver", "detectDaylightSaving => " + getDaylightsTime);
            // An extra hour offset from app settings, added after the daylight-saving correction.
            int dayLightsTime = AppConstants.Companion.getDayLightsTime(mContext);
            // A positive daylight-saving value is treated as milliseconds and converted to hours
            // through ConstantData.getHoursFromMillis before it is added. Zero or negative values
            // are added as they are.
            if (getDaylightsTime > 0) {
                timezone = baseTimeZone + Double.parseDouble(ConstantData.getHoursFromMillis((long) getDaylightsTime));

            } else {
                timezone = baseTimeZone + getDaylightsTime;
            }

            timezone=timezone+dayLightsTime;
            Log.e("RTQPrayerAlarmReceiver", "timezone => " + current_timezone);
            // The steps below split each time at ":" and parse the hours and minutes as integers,
            // so the format chosen here must produce strings of that shape.
            daySchedule.setTimeFormat(0);
            // This selection and the two below pass known values straight through. A stored value
            // outside their range skips the setter and leaves whatever PrayTime already holds.
            if (adjusting_Methods == 0) {
                daySchedule.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                daySchedule.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                daySchedule.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                daySchedule.setAdjustHighLats(3);
            }

            if (juristic_Methods == 0) {//Shafi
                daySchedule.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {//Hanafi
                daySchedule.setAsrJuristic(1);
            }

            if (calculation_Methods == 0) {//Shia Ithna Ashari
                daySchedule.setCalcMethod(0);
            } else if (calculation_Methods == 1) {//University Of Islamic Sciences, Karachi
                daySchedule.setCalcMethod(1);
            } else if (calculation_Methods == 2) {//Islamic Society Of North America.
                daySchedule.setCalcMethod(2);
            } else if (calculation_Methods == 3) {//Muslim World League
                daySchedule.setCalcMethod(3);
            } else if (calculation_Methods == 4) {
                daySchedule.setCalcMethod(4);//Umm Al-Qura Masjid.
            } else if (calculation_Methods == 5) {//Egyptian General Authority
                daySchedule.setCalcMethod(5);
            } else if (calculation_Methods == 6) {//Global Muslim Communities Network
                daySchedule.setCalcMethod(6);
            } else if (calculation_Methods == 7) {//Tehran University.
                daySchedule.setCalcMethod(7);
            }

            // Seven zero offsets, so tune leaves the computed times unshifted.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // Offsets in minutes
            daySchedule.tune(offsets);

            Calendar cal_obj = Calendar.getInstance();
            ArrayList<String> prayerTimes;
            // Defaults to true. In that case the stored KEY_time_zone value is used and the
            // timezone computed above is ignored.
            boolean is_timezone_updated = QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true);
            if (is_timezone_updated) {
                prayerTimes = daySchedule.getPrayerTimes(cal_obj,
                        ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude,
                        current_timezone);
            } else {
                prayerTimes = daySchedule.getPrayerTimes(cal_obj,
                        ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude,
                        timezone);
            }

            // Position 1 moves every time back an hour, wrapping "00:15" to "23:15". Position 2
            // moves every time forward, wrapping "23:40" to "00:40". Only the hour text changes:
            // the date is untouched and the minute part is kept as the original string.
            if (daylightsTimePosition == 1) {//(-1)
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String s = prayerTimes.get(i);
                    String strdata[] = s.split(":");
                    int h = Integer.parseInt(strdata[0]);
                    h = h - 1;
                    if (h < 0) {
                        h = 23;
                    }

                    String time = String.format("%02d:%s", h, strdata[1]);
                    prayerTimes.set(i, time);
                }
                Log.e("RTQPrayerAlarmReceiver", "daylightsTimePosition -1 => " + prayerTimes.toString());
            } else if (daylightsTimePosition == 2) {//(+1)
                for (int i = 0; i < prayerTimes.size(); i++) {
                    String s = prayerTimes.get(i);
                    String strdata[] = s.split(":");
                    int h = Integer.parseInt(strdata[0]);
                    h = h + 1;
                    if (h > 23) {
                        h = 0;
                    }

                    String time = String.format("%02d:%s", h, strdata[1]);
                    prayerTimes.set(i, time);
                }

                Log.e("RTQPrayerAlarmReceiver", "daylightsTimePosition +1" + prayerTimes.toString());
            } else {
                Log.e("RTQPrayerAlarmReceiver", "daylightsTimePosition " + prayerTimes.toString());
            }


            // prayerNames is read by the same index as prayerTimes, so it must be at least as
            // long.
            ArrayList<String> prayerNames = daySchedule.getTimeNames();
            if (prayerTimes.size() > 0) {
                prayer_list = new ArrayList<>();
                for (int i = 0; i < prayerTimes.size(); i++) {
                    // Sunset gets no alarm. Because its entry is dropped, ids keep the original
                    // index and have a gap where Sunset was.
                    if (!prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                        PrayerTimeData prayerData = new PrayerTimeData();
                        prayerData.setId(i);
                        prayerData.setPrayer_name(prayerNames.get(i));
                        prayerData.setPrayer_time(prayerTimes.get(i));
                        String strdata[] = prayerTimes.get(i).split(":");
                        Calendar cal_date = Calendar.getInstance();
                        Log.e("strdata[0]", "" + strdata[0]);
                        Log.e("strdata[1]", "" + strdata[1]);
                        // Each time is placed on today's date, with seconds and milliseconds
                        // zeroed so the alarm fires on the minute.
                        cal_date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strdata[0]));//hr
                        cal_date.set(Calendar.MINUTE, Integer.parseInt(strdata[1]));
                        cal_date.set(Calendar.SECOND, 0);
                        cal_date.set(Calendar.MILLISECOND, 0);
                        prayerData.setCal_date(cal_date);
                        // Every alarm shares notify ID 10001, which onReceive later uses as the
                        // notification ID.
                        prayerData.setNotify_id(10001);
                        prayer_list.add(prayerData);
                    }
                }

                prayer_list_cancel = new ArrayList<>();
                Gson gson = new Gson();
                // The JSON list saved by the last run. Its current_time values are the request
                // codes needed to find those alarms.
                String previousList = QCP_sharedPreference.getString("Pending_Intent", "");
                // get a reference to the alarm manager
                AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(android.content.Context.ALARM_SERVICE);
                // PendingIntent matching ignores extras and compares the component and request
                // code, so rebuilding the intent with the stored current_time is enough for cancel
                // to find each old alarm. An empty string means nothing was scheduled before.
                if (previousList != null && !TextUtils.isEmpty(previousList)) {
                    prayer_list_cancel = gson.fromJson(previousList, new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType());
                    for (int i = 0; i < prayer_list_cancel.size(); i++) {
                        Intent intent = new Intent(mContext, AlarmReceiver.class);
                        intent.putExtra(ConstantData.INDEX, prayer_list_cancel.get(i).getNotify_id());
                        intent.putExtra(ConstantData.NAME, prayer_list_cancel.get(i).getPrayer_name());
                        intent.putExtra(ConstantData.TIME, prayer_list_cancel.get(i).getPrayer_time());
                        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, prayer_list_cancel.get(i).getCurrent_time(), intent, PendingIntent.FLAG_IMMUTABLE);
                        alarmManager.cancel(pIntent);
                    }
                }
                // Reset so that only the alarms set in this run are saved.
                prayer_list_cancel = new ArrayList<>();
                for (int i = 0; i < prayer_list.size(); i++) {
                    PrayerTimeData prayerTimeData = new PrayerTimeData();
                    // Offset by the index so alarms created in the same millisecond keep distinct request codes
                    int currentTime = (int) System.currentTimeMillis() + i;
                    // The int cast keeps only the low 32 bits of the clock, so the code can be
                    // negative. It is stored through setCurrent_time so the next run can cancel
                    // this exact PendingIntent.
                    Log.e("RTQPrayerAlarmReceiver", "currentTime => " + currentTime);
                    Intent intent = new Intent(mContext, AlarmReceiver.class);
                    intent.putExtra(ConstantData.INDEX, prayer_list.get(i).getNotify_id());
                    intent.putExtra(ConstantData.NAME, prayer_list.get(i).getPrayer_name());
                    intent.putExtra(ConstantData.TIME, prayer_list.get(i).getPrayer_time());
                    prayerTimeData.setId(prayer_list.get(i).getId());
                    prayerTimeData.setNotify_id(prayer_list.get(i).getNotify_id());
                    prayerTimeData.setPrayer_name(prayer_list.get(i).getPrayer_name());
                    prayerTimeData.setPrayer_time(prayer_list.get(i).getPrayer_time());
                    prayerTimeData.setCal_date(prayer_list.get(i).getCal_date());
                    prayerTimeData.setCurrent_time(currentTime);
                    PendingIntent pIntent1 = PendingIntent.getBroadcast(mContext, currentTime, intent, PendingIntent.FLAG_IMMUTABLE);
                    // A time already reached today, including one equal to now, moves to tomorrow
                    // so setRepeating does not fire it at once. For example, Fajr at 05:10
                    // computed at 14:00 starts tomorrow at 05:10. This mutates the same Calendar
                    // held in prayer_list.
                    if (prayer_list.get(i).getCal_date().getTimeInMillis() <= System.currentTimeMillis()) {
                        Calendar cal_next_date = prayer_list.get(i).getCal_date();
                        cal_next_date.add(Calendar.DATE, 1);
                        Log.e("RTQPrayerAlarmReceiver", "cal_next_date.getTime() =>" + cal_next_date.getTime());
                        prayerTimeData.setCal_date(cal_next_date);
                        // The interval 1000 * 60 * 60 * 24 is 86,400,000 ms, one day.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                cal_next_date.getTimeInMillis()
                                , (1000 * 60 * 60 * 24), pIntent1);
                    } else {
                        Log.e("RTQPrayerAlarmReceiver", "getTime() => " + prayer_list.get(i).getCal_date().getTime());
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                prayer_list.get(i).getCal_date().getTimeInMillis()
                                , (1000 * 60 * 60 * 24), pIntent1);
                    }
                    // The saved copy records the date actually scheduled and the request code.
                    prayer_list_cancel.add(prayerTimeData);
                }
                // Saved only after every alarm is set, replacing the list cancelled above.
                String currentList = gson.toJson(prayer_list_cancel);
                QCP_sharedPreference.putString("Pending_Intent", currentList);
            }
        } catch (Exception e) {
            // A malformed time string or saved list ends the method here. Alarms already cancelled
            // or set by that point stay that way.
            AppLog.e("RTQPrayerAlarmReceiver" + e);
        }
    }

    /**
     * Posts directly through sendNotification_when_no_popup when Build.MANUFACTURER equals one of
     * five brand names, compared ignoring case. Other devices get nothing from this method. It
     * reads the name, time, index and flag fields, so onReceive must have set them first.
     */
    private void checkManufacturer(Context mContext) {
        try {
            String manufacturer = android.os.Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mContext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mContext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mContext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mContext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mContext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the prayer notification, with a channel on Android 8.0 and later. With sound_play_flag
     * set, it plays the chosen adhan itself as a Ringtone and leaves the channel silent. Otherwise
     * the channel carries the default notification sound with alarm-usage audio attributes. It
     * returns early only when no NotificationManager is available.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void sendNotification_when_no_popup(Context mContext, String name, String time, int NOTIFICATION_ID_RECEIVED, boolean sound_play_flag) {
        try {
            Log.e("RTQPrayerAlarmReceiver", "sendNotification_when_no_popup :::  name => " + name + " : time => " + time);
            SplashActivity.isFromNotification = true;
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                Log.e("RTQPrayerAlarmReceiver", "NotificationManager is null");
                return;
            }

            // Create intent for notification click
            Intent launchIntent = new Intent(mContext, MainActivity.class);
            // A tap opens MainActivity in a fresh task, without the prayer name or time extras.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The request code is the notification ID. FLAG_UPDATE_CURRENT makes a repeated ID
            // refresh the existing PendingIntent rather than create a second one.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    mContext, NOTIFICATION_ID_RECEIVED, launchIntent,
                    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                            : PendingIntent.FLAG_UPDATE_CURRENT
            );

            // Define the sound URI based on adhan sound choice
            Uri adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.adhan_new);
            // Same choice as in sendNotification: 0, or any value other than 1 to 3, keeps
            // adhan_new.
            if (adhan_sound == 1) {
                adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.adan_kul_makka);
            } else if (adhan_sound == 2) {
                adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.adhan_shaikh_falih);
            } else if (adhan_sound == 3) {
                adhanSoundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.cer);
            }

            // Build the notification
            // A channel's sound and vibration cannot change once created, so each combination gets its own channel
            String channelId = NOTIFICATION_CHANNEL_ID + (sound_play_flag ? "_adhan" : "_default") + (Manage_Vibration == 1 ? "_vibrate" : "_novibrate");
            // With sound on and Manage_Vibration 1, the ID is "Jordan_channel_adhan_vibrate". Any
            // vibration value other than 1 gives "_novibrate".
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                    .setSmallIcon(R.mipmap.icon_notify)
                    .setContentTitle(mContext.getString(R.string.app_name))
                    .setContentText(name + " " + time)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOnlyAlertOnce(true)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(contentIntent);

            // Create PendingIntent for notification deletion
            Intent deleteIntent = new Intent(mContext, AlarmDismissReceiver.class);
            deleteIntent.putExtra("NOTIFICATION_ID", NOTIFICATION_ID_RECEIVED);
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(mContext, NOTIFICATION_ID_RECEIVED, deleteIntent, PendingIntent.FLAG_IMMUTABLE);

            builder.setDeleteIntent(deletePendingIntent);

            // Create notification channel for Android 8.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // IMPORTANCE_HIGH lets the notification make sound and appear as a heads-up alert.
                NotificationChannel channel = new NotificationChannel(channelId, "Your Notifications", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(Manage_Vibration == 1);

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();

                // The Ringtone starts before the notification is posted and plays independently of
                // it. Nothing in this method stops it.
                if (sound_play_flag) {
                    Log.e("RTQPrayerAlarmReceiver", "true");
                    try {
                        // On API 26 and later the adhan is played directly as a Ringtone and the
                        // channel stays silent. The reference is kept in a static ConstantData
                        // field so it stays reachable after this method returns.
                        ConstantData.notification_ringtone = RingtoneManager.getRingtone(mContext.getApplicationContext(), adhanSoundUri);
                        ConstantData.notification_ringtone.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The channel stays silent so the default sound does not play over the adhan.
                    channel.setSound(null, null);
                } else {
                    Log.e("RTQPrayerAlarmReceiver", "false");
                    // USAGE_ALARM routes the default sound through the alarm stream.
                    channel.setSound(soundUri, audioAttributes);
                }

                notificationManager.createNotificationChannel(channel);
            }

            // Configure vibration based on user preferences
            if (Manage_Vibration == 0) {
                // These builder vibration settings only take effect below 8.0. On newer versions
                // the channel's enableVibration decides.
                builder.setVibrate(new long[]{0L});
            } else if (Manage_Vibration == 1) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }

            // Send notification
            if (builder != null) {
                // Posts under the index ID, replacing any showing notification with the same ID.
                notificationManager.notify(NOTIFICATION_ID_RECEIVED, builder.build());
            } else {
                Log.e("RTQPrayerAlarmReceiver", "Notification builder is null.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
