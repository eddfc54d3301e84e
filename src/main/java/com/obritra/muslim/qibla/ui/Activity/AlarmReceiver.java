/*
 * Handles each prayer-time alarm broadcast. It reads the user's alarm, sound, vibration and
 * calculation settings from AppSharedPreference, and the prayer name in the intent decides whether
 * the adhan should sound. Depending on manage_Notification, it then either opens the
 * PopusWindowAlarm screen or posts a notification. When ConstantData.checkManufacturer() returns
 * false, it also recomputes today's prayer times with PrayTime, cancels the alarms recorded under
 * the "Pending_Intent" key and schedules fresh daily repeating alarms that target this same
 * receiver, so each alarm re-arms the next set. onReceive fills the instance fields that
 * azan_time_onstart and both notification methods read, so those methods depend on it running
 * first.
 */
package com.obritra.muslim.qibla.ui.Activity;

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
import android.text.TextUtils;
import android.util.Log;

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
import com.obritra.muslim.qibla.utils.AppConstant;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.widget.IslamicHorizontalWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class AlarmReceiver extends BroadcastReceiver {

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private AppSharedPreference QCP_sharedPreference;
    private Notification myNotication;
    /**
     * Notification id taken from the INDEX extra only in the manage_Notification == 1 branch; the
     * popup branch never sets it, so notifications posted from that branch use the int default 0.
     */
    private int NOTIFICATION_ID_RECEIVED;
    /**
     * Channel id shared by the channel that sendNotification_when_no_popup creates and the second
     * notification it posts on Android 8.0 and later.
     */
    String NOTIFICATION_CHANNEL_ID = "Alerts_channel";
    /**
     * Copied from preferences in onReceive and applied to PrayTime in azan_time_onstart; a value
     * outside the ranges checked there leaves PrayTime's own setting unchanged.
     */
    private int adjusting_Methods, calculation_Methods, juristic_Methods;
    /**
     * Stored time zone, used for the calculation when the "Is_TIMEZONE_updated" preference is
     * true, which is also its default.
     */
    private double current_timezone;

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.e("onReceive@@", "onReceive");

        // Both are fetched before any branch because the notification methods use the
        // notificationManager field directly rather than looking it up again.
        QCP_sharedPreference = AppSharedPreference.getInstance(context);
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Manage_Vibration 0 gives no vibration and 1 the default vibration; adhan_sound 0 to 3
        // picks one of four raw clips in the notification methods.
        Manage_Vibration = QCP_sharedPreference.getInt("Manage_Vibration", 0);
        adhan_sound = QCP_sharedPreference.getInt("Adhan_sound", 0);
        // 0 selects the popup activity path and 1 the notification path; any other value posts
        // nothing, though alarms and the widget are still refreshed.
        int manage_Notification = QCP_sharedPreference.getInt("manage_Notification", 0);

        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        // The stored zone must parse as a double; this parse sits outside any try block, so a
        // non-numeric value ends onReceive here.
        current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        // Name and time come from the extras azan_time_onstart puts on each scheduled alarm; a
        // null name leaves the sound flag false, and a null time skips the notification path.
        if (intent != null) {
            name = intent.getStringExtra(ConstantData.NAME);
            time = intent.getStringExtra(ConstantData.TIME);
        } else {
            Log.e("intentData", "intentData=null");
        }

        // Location goes into static ConstantData fields, which azan_time_onstart reads instead of
        // taking parameters; Makka coordinates are the fallback when none are stored.
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        try {
            // Only Sunrise defaults to off. The flag is raised only when the name matches a prayer
            // whose switch is on, ignoring case; for example, "ASR" with KEY_Alarm_asar true sets
            // it, while an unknown name leaves it false. Sunrise and Sunset are checked here
            // although azan_time_onstart never schedules them.
            final boolean Alarm_fajr = QCP_sharedPreference.getBoolean("KEY_Alarm_fajr", true);
            final boolean Alarm_sunrise = QCP_sharedPreference.getBoolean("KEY_Alarm_sunrise", false);
            final boolean Alarm_dhur = QCP_sharedPreference.getBoolean("KEY_Alarm_dhur", true);
            final boolean Alarm_asar = QCP_sharedPreference.getBoolean("KEY_Alarm_asar", true);
            final boolean Alarm_sunset = QCP_sharedPreference.getBoolean("KEY_Alarm_sunset", true);
            final boolean Alarm_magrib = QCP_sharedPreference.getBoolean("KEY_Alarm_magrib", true);
            final boolean Alarm_isha = QCP_sharedPreference.getBoolean("KEY_Alarm_isha", true);

            if (!(name == null)) {
                if (name.equalsIgnoreCase("Fajr")) {
                    if (Alarm_fajr) {
                        sound_play_flag = true;
                    }
                } else if (name.equalsIgnoreCase("Sunrise")) {
                    if (Alarm_sunrise) {
                        sound_play_flag = true;
                    }
                } else if (name.equalsIgnoreCase("Dhuhr")) {
                    if (Alarm_dhur) {
                        sound_play_flag = true;
                    }
                } else if (name.equalsIgnoreCase("Asr")) {
                    if (Alarm_asar) {
                        sound_play_flag = true;
                    }
                } else if (name.equalsIgnoreCase("Sunset")) {
                    if (Alarm_sunset) {
                        sound_play_flag = true;
                    }
                } else if (name.equalsIgnoreCase("Maghrib")) {
                    if (Alarm_magrib) {
                        sound_play_flag = true;
                    }
                } else if (name.equalsIgnoreCase("Isha")) {
                    if (Alarm_isha) {
                        sound_play_flag = true;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }
        // The static ConstantData.checkManufacturer() gates the alarm rebuild; it is separate from
        // the private checkManufacturer method below, which only posts notifications.
        if (!(ConstantData.checkManufacturer())) {
            azan_time_onstart(context);
        }
        if (manage_Notification == 0) {
            Log.e("sending_notification@@", "manage_Notification==0");
            // Without the sound flag, the popup path shows nothing at all, whereas the
            // notification path still posts with the default notification sound.
            if (sound_play_flag) {
                Log.e("sending_notification@@", "sound_play_flag=true");
                try {
                    Intent intent_popup = new Intent(context.getApplicationContext(), PopusWindowAlarm.class);
                    // NEW_TASK is needed to start an activity from a receiver context, and with
                    // CLEAR_TASK any existing task is cleared before the popup opens.
                    intent_popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent_popup.putExtra(ConstantData.NAME, name);
                    intent_popup.putExtra(ConstantData.TIME, time);
                    intent_popup.putExtra(ConstantData.Sound_Play, sound_play_flag);
                    context.startActivity(intent_popup);
                    // Runs only after startActivity returned without throwing; on the listed
                    // manufacturers it adds a notification, still using id 0 in this branch.
                    checkManufacturer(context);
                } catch (Exception e) {
                    AppLog.e("Exception" + e);
                }
            } else {
                AppLog.e("sending_notification@@ sound_play_flag=false");
            }
        } else if (manage_Notification == 1) {
            // Alarms scheduled by azan_time_onstart carry INDEX 10001, so that is normally the
            // notification id; a missing extra yields 0.
            NOTIFICATION_ID_RECEIVED = intent.getIntExtra(ConstantData.INDEX, 0);
            AppLog.e("sending_notification@@ sending_notification");
            if (time != null) {
                sendNotification(context, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            }
        }
        // Runs whatever the notification mode or sound flag was, after any alarm rebuild above.
        update_Islamic_World_Horizontal_Widget(context);
    }

    /**
     * An alarm delivers the widget update about 62 s later, after the alarm's second-zero
     * trigger, even if this process has ended by then.
     */
    private void update_Islamic_World_Horizontal_Widget(Context context) {
        try {
            Intent updateWidgetIntent = new Intent(context, IslamicHorizontalWidget.class);
            updateWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Ids of every placed widget go into the extra; with no widget placed, an empty array
            // is sent.
            int[] ids1 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, IslamicHorizontalWidget.class));
            updateWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids1);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and setting an
            // alarm with a matching PendingIntent replaces the earlier one, so back-to-back
            // broadcasts leave a single refresh about 62 s after the latest. RTC does not wake a
            // sleeping device.
            PendingIntent widgetPendingIntent = PendingIntent.getBroadcast(context, 0, updateWidgetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 62000, widgetPendingIntent);

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }


    /**
     * Per-broadcast state filled in onReceive. The notification methods read Manage_Vibration and
     * adhan_sound directly, and checkManufacturer reads name, time and the flag.
     */
    private int Manage_Vibration = 0;
    private int adhan_sound = 0;
    private boolean sound_play_flag = false;
    private String name, time;

    /**
     * Posts the tap-to-open notification for the notification path. Below Android 8.0, it builds
     * and posts here under id index. From 8.0 onward, it hands off to
     * sendNotification_when_no_popup with the NOTIFICATION_ID_RECEIVED field, which onReceive set
     * to the same value as index.
     */
    private void sendNotification(Context context, String notification_name, String notification_time, int index, boolean sound_play_flag) {
        SplashActivity.isFromNotification = true;
        Log.e("sendNotification@@ ", "sendNotification");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is the notification id, so different ids get separate PendingIntents.
        // FLAG_ONE_SHOT lets each be sent once, and a tap opens MainActivity in a cleared new
        // task.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, index, resultIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setSmallIcon(R.mipmap.icon_notify)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notification_name + " " + notification_time)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOnlyAlertOnce(true)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(resultPendingIntent);
            // Starts from the first clip, so an adhan_sound outside 0 to 3 (7, for example) still
            // plays the same clip as 0.
            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_player_sound_2019);
            if (adhan_sound == 0) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_player_sound_2019);
            } else if (adhan_sound == 1) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_2019);
            } else if (adhan_sound == 2) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_player_2019);
            } else if (adhan_sound == 3) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_full);
            }
            // The sound flag chooses the adhan clip over the system notification sound. Vibration
            // is handled identically either way: the pattern {0} has no on-period and so gives no
            // vibration, 1 adds default vibration, and any other value sets neither.
            if (sound_play_flag == true) {
                if (Manage_Vibration == 0) {
                    notificationBuilder.setVibrate(new long[]{0});
                } else if (Manage_Vibration == 1) {
                    notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
                notificationBuilder.setSound(soundUri);
            } else {
                if (Manage_Vibration == 0) {
                    notificationBuilder.setVibrate(new long[]{0});
                } else if (Manage_Vibration == 1) {
                    notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
                notificationBuilder.setSound(alarmSound);
            }
            long when = System.currentTimeMillis();
            myNotication = new Notification(R.mipmap.ic_launcher, "", when);
            myNotication = notificationBuilder.build();
            notificationManager.notify(index, myNotication);
        } else {
            sendNotification_when_no_popup(context, notification_name, notification_time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
        }
    }

    /**
     * Recomputes today's prayer times and arms one daily repeating alarm per prayer other than
     * Sunrise and Sunset. It reads QCP_sharedPreference, current_timezone and the method fields
     * set by onReceive, plus the ConstantData coordinates, so it must run after those assignments.
     * A time string whose parts are not numbers throws into the final catch before any old alarm
     * is cancelled or new one set.
     */
    public void azan_time_onstart(Context context) {
        Log.d("dbl_value_Longitude", "" + ConstantData.dbl_value_Longitude);
        Log.d("dbl_value_Latitude", "" + ConstantData.dbl_value_Latitude);
        try {
            PrayTime class_prayer_time = new PrayTime();
            double Timezone_zone = class_prayer_time.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + Timezone_zone);
            // A positive daylight value is passed through ConstantData.getHoursFromMillis and
            // parsed back to a double; zero or negative values are added unchanged.
            double DyLightSaving = class_prayer_time.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + DyLightSaving);
            int days_lights_time = AppConstant.Companion.getDayLightsTime(context);
            if (DyLightSaving > 0) {
                DyLightSaving = Double.parseDouble(ConstantData.getHoursFromMillis((long) DyLightSaving));
            }
            // For example, a base zone of 3.0, a daylight value of 0 and 1 from getDayLightsTime
            // give 4.0. This sum is used only when Is_TIMEZONE_updated is false.
            double timezone = Timezone_zone + DyLightSaving + days_lights_time;
            Log.e("timezone", "" + current_timezone);
            class_prayer_time.setTimeFormat(0);
            if (adjusting_Methods == 0) {
                class_prayer_time.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                class_prayer_time.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                class_prayer_time.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                class_prayer_time.setAdjustHighLats(3);
            }
            if (juristic_Methods == 0) {
                class_prayer_time.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                class_prayer_time.setAsrJuristic(1);
            }
            if (calculation_Methods == 0) {
                class_prayer_time.setCalcMethod(0);
            } else if (calculation_Methods == 1) {
                class_prayer_time.setCalcMethod(1);
            } else if (calculation_Methods == 2) {
                class_prayer_time.setCalcMethod(2);
            } else if (calculation_Methods == 3) {
                class_prayer_time.setCalcMethod(3);
            } else if (calculation_Methods == 4) {
                class_prayer_time.setCalcMethod(4);
            } else if (calculation_Methods == 5) {
                class_prayer_time.setCalcMethod(5);
            } else if (calculation_Methods == 6) {
                class_prayer_time.setCalcMethod(6);
            } else if (calculation_Methods == 7) {
                class_prayer_time.setCalcMethod(7);
            }

            // All seven offsets are zero, so tune receives no per-prayer adjustment.
            int[] offsets = new int[7];
            offsets[0] = 0;
            offsets[1] = 0;
            offsets[2] = 0;
            offsets[3] = 0;
            offsets[4] = 0;
            offsets[5] = 0;
            offsets[6] = 0;
            class_prayer_time.tune(offsets);
            ArrayList<String> PrayerTimes_AfterCalculation;
            Calendar today = Calendar.getInstance();
            // The default true means a stored zone is preferred unless the preference is
            // explicitly false.
            if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true)) {
                PrayerTimes_AfterCalculation = class_prayer_time.getPrayerTimes(today, ConstantData.dbl_value_Latitude,
                        ConstantData.dbl_value_Longitude, current_timezone);
            } else {
                PrayerTimes_AfterCalculation = class_prayer_time.getPrayerTimes(today, ConstantData.dbl_value_Latitude,
                        ConstantData.dbl_value_Longitude, timezone);
            }
            // Names and times are read by the same index i, so the two lists must line up; each
            // time must split on ':' into numeric hour and minute.
            ArrayList<String> List_name = class_prayer_time.getTimeNames();

            ArrayList<PrayerTimeData> prayer_time_arraylist = new ArrayList<>();
            if (PrayerTimes_AfterCalculation.size() > 0) {
                for (int i = 0; i < PrayerTimes_AfterCalculation.size(); i++) {
                    // The id keeps the position i in PrayTime's list, so ids skip the positions of
                    // the removed Sunrise and Sunset entries.
                    if (!List_name.get(i).equalsIgnoreCase("Sunrise") && !List_name.get(i).equalsIgnoreCase("Sunset")) {
                        PrayerTimeData prayerTimeData = new PrayerTimeData();
                        prayerTimeData.setId(i);
                        prayerTimeData.setPrayer_name(List_name.get(i));
                        prayerTimeData.setPrayer_time(PrayerTimes_AfterCalculation.get(i));
                        String strdata[] = PrayerTimes_AfterCalculation.get(i).split(":");
                        // Each calendar is today's date at the computed hour and minute with
                        // seconds and milliseconds cleared; for example, "05:12" becomes today
                        // 05:12:00.000.
                        Calendar calendar = Calendar.getInstance();
                        Log.e("strdata[0]", "" + strdata[0]);
                        Log.e("strdata[1]", "" + strdata[1]);
                        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strdata[0]));
                        calendar.set(Calendar.MINUTE, Integer.parseInt(strdata[1]));
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        prayerTimeData.setCal_date(calendar);
                        // Every entry gets the same id 10001, which reaches onReceive as INDEX and
                        // becomes the notification id, so a later prayer's notification replaces
                        // the earlier one.
                        prayerTimeData.setNotify_id(10001);
                        prayer_time_arraylist.add(prayerTimeData);
                    }
                }

                // Cancel the alarms stored from the previous scheduling
                ArrayList<PrayerTimeData> list;
                Gson gson = new Gson();
                // This is the list saved at the end of the previous run; an empty value means
                // there is nothing to cancel.
                String json = QCP_sharedPreference.getString("Pending_Intent", "");
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (json != null && !TextUtils.isEmpty(json)) {
                    list = gson.fromJson(json, new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType());
                    for (int i = 0; i < list.size(); i++) {
                        Intent myIntent = new Intent(context, AlarmReceiver.class);
                        myIntent.putExtra(ConstantData.INDEX, list.get(i).getNotify_id());
                        myIntent.putExtra(ConstantData.NAME, list.get(i).getPrayer_name());
                        myIntent.putExtra(ConstantData.TIME, list.get(i).getPrayer_time());
                        // PendingIntent matching uses the request code, saved as current_time, and
                        // the intent's target class but ignores extras, so the saved request code
                        // is what lets this cancel the earlier alarm.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, list.get(i).getCurrent_time(), myIntent, PendingIntent.FLAG_IMMUTABLE);
                        alarmManager.cancel(pendingIntent);
                    }
                }
                // Schedule daily repeating alarms, moving past times to tomorrow
                ArrayList<PrayerTimeData> set_arr_list = new ArrayList<>();
                for (int i = 0; i < prayer_time_arraylist.size(); i++) {
                    PrayerTimeData prayerTimeData = new PrayerTimeData();
                    // The current time is truncated to int and the loop index is added, so entries
                    // in one run get distinct codes (for example 1000, 1001, 1002); the codes are
                    // saved so the next run can cancel these alarms.
                    int requestCode = (int) System.currentTimeMillis() + i;
                    Log.e("currentTime", "" + (requestCode));
                    PendingIntent pendingIntent;
                    Intent myIntent = new Intent(context, AlarmReceiver.class);
                    myIntent.putExtra(ConstantData.INDEX, prayer_time_arraylist.get(i).getNotify_id());
                    myIntent.putExtra(ConstantData.NAME, prayer_time_arraylist.get(i).getPrayer_name());
                    myIntent.putExtra(ConstantData.TIME, prayer_time_arraylist.get(i).getPrayer_time());
                    prayerTimeData.setId(prayer_time_arraylist.get(i).getId());
                    prayerTimeData.setNotify_id(prayer_time_arraylist.get(i).getNotify_id());
                    prayerTimeData.setPrayer_name(prayer_time_arraylist.get(i).getPrayer_name());
                    prayerTimeData.setPrayer_time(prayer_time_arraylist.get(i).getPrayer_time());
                    prayerTimeData.setCal_date(prayer_time_arraylist.get(i).getCal_date());
                    prayerTimeData.setCurrent_time(requestCode);
                    pendingIntent = PendingIntent.getBroadcast(context, requestCode, myIntent, PendingIntent.FLAG_IMMUTABLE);
                    // A time at or before now moves one day ahead, still using today's computed
                    // time; Fajr at 05:12 computed at 14:00, for example, fires tomorrow at 05:12.
                    // Both cases repeat every INTERVAL_DAY with RTC_WAKEUP, and repeating alarms
                    // may be delivered inexactly on newer Android versions.
                    if ((prayer_time_arraylist.get(i).getCal_date().getTimeInMillis() <= System.currentTimeMillis())) {
                        Calendar cal_next_date = prayer_time_arraylist.get(i).getCal_date();
                        cal_next_date.add(Calendar.DATE, 1);
                        Log.e("cal_next_date.getTime()", "" + cal_next_date.getTime());
                        prayerTimeData.setCal_date(cal_next_date);
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_next_date.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                    } else {
                        Log.e("getTime()", "" + prayer_time_arraylist.get(i).getCal_date().getTime());
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, prayer_time_arraylist.get(i).getCal_date().getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                    }
                    set_arr_list.add(prayerTimeData);
                }

                // The saved list holds each alarm's request code and trigger calendar, replacing
                // the previous list, so the next call cancels exactly these alarms.
                String json_pending_intent = gson.toJson(set_arr_list);
                QCP_sharedPreference.putString("Pending_Intent", json_pending_intent);
            }
        } catch (Exception e) {
            AppLog.e("azan_time_onstart" + e);
        }
    }


    /**
     * For the five manufacturers named below, compared ignoring case, the popup is followed by a
     * notification built from the current name, time, id and sound flag; on other devices only the
     * popup appears.
     */
    private void checkManufacturer(final Context mcontext) {
        try {
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mcontext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mcontext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mcontext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mcontext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                sendNotification_when_no_popup(mcontext, name, time, NOTIFICATION_ID_RECEIVED, sound_play_flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the alert notification. It always posts one built without a channel under id index. On
     * Android 8.0 and later, it then creates or updates the Alerts_channel channel and posts a
     * second notification on it under the fixed id 1000.
     */
    private void sendNotification_when_no_popup(Context context, String notification_name, String notification_time, int index, boolean sound_play_flag) {
        SplashActivity.isFromNotification = true;
        Log.e("sendNotification@@ ", "sendNotification");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, index, resultIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(R.mipmap.icon_notify)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(notification_name + " " + notification_time)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setOnlyAlertOnce(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(resultPendingIntent);
        // Uses the same clip choice and fallback as sendNotification.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_player_sound_2019);
        if (adhan_sound == 0) {
            soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_player_sound_2019);
        } else if (adhan_sound == 1) {
            soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_2019);
        } else if (adhan_sound == 2) {
            soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adhan_full_player_2019);
        } else if (adhan_sound == 3) {
            soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_full);
        }
        if (sound_play_flag == true) {
            if (Manage_Vibration == 0) {
                notificationBuilder.setVibrate(new long[]{0});
            } else if (Manage_Vibration == 1) {
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            notificationBuilder.setSound(soundUri);
        } else {
            if (Manage_Vibration == 0) {
                notificationBuilder.setVibrate(new long[]{0});
            } else if (Manage_Vibration == 1) {
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            notificationBuilder.setSound(alarmSound);
        }
        long when = System.currentTimeMillis();
        myNotication = new Notification(R.mipmap.ic_launcher, "", when);
        myNotication = notificationBuilder.build();
        notificationManager.notify(index, myNotication);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Your Notifications";
            String description = "";
            final int importance = NotificationManager.IMPORTANCE_HIGH;

            // Re-creating an existing channel with the same id updates only its name and
            // description, so the lights, vibration and sound set below take effect only when the
            // channel is first created.
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // Channel vibration is enabled only when Manage_Vibration is 1.
            mChannel.enableVibration(Manage_Vibration == 1);

            AudioAttributes att;
            // These alarm-usage attributes are used only in the default-sound branch below.
            att = new AudioAttributes.Builder().setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION).
                    setUsage(AudioAttributes.USAGE_ALARM).build();

            if (sound_play_flag) {
                Log.e("sound_play_flag@@", "true");
                if (Manage_Vibration == 0) {
                    notificationBuilder.setVibrate(new long[]{0});
                } else if (Manage_Vibration == 1) {
                    notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
                // With the sound flag, the channel is silent and the chosen clip plays directly as
                // a Ringtone held in the static ConstantData.notification_ringtone, independent of
                // the notification; a failure to load or play it is caught and printed.
                mChannel.setSound(null, null);
                try {
                    ConstantData.notification_ringtone = RingtoneManager.getRingtone(
                            context.getApplicationContext(), soundUri);
                    ConstantData.notification_ringtone.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("sound_play_flag@@", "false");
                if (Manage_Vibration == 0) {
                    notificationBuilder.setVibrate(new long[]{0});
                } else if (Manage_Vibration == 1) {
                    notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
                // Without the flag, the channel carries the default notification sound with alarm
                // usage.
                mChannel.setSound(alarmSound, att);
            }

            Objects.requireNonNull(notificationManager).createNotificationChannel(mChannel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID).canBypassDnd();
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            mBuilder.setSmallIcon(R.mipmap.icon_notify)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notification_name + " " + notification_time)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOnlyAlertOnce(true)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(resultPendingIntent);
            // The fixed id 1000 makes each new alert replace this channel notification rather than
            // stack beside it.
            notificationManager.notify(1000, mBuilder.build());
        }
    }

}
