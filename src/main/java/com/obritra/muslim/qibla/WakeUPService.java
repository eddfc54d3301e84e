/*
 * Keeps the daily prayer-time alarms scheduled from a long-running service. On creation it posts a
 * foreground notification, loads the location and calculation settings from AppSharedPreference,
 * and runs azan_time_onstart, which a Timer then repeats in the background. Each run computes
 * today's times with PrayTime and cancels the broadcasts it saved as JSON on the previous run. It
 * then sets an alarm-clock broadcast to AlarmReceiver for every time except Sunrise and Sunset,
 * and stores the new list. onDestroy and onTaskRemoved both try to bring the service back through
 * startService.
 */
package com.obritra.muslim.qibla;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.serivce.AlarmReceiver;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.AppConstants;
import com.obritra.muslim.qibla.widget.BackupWorker;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class WakeUPService extends Service {
    /**
     * Used both to create the channel and to build the foreground notification, so the two must
     * stay equal or the notification has no channel on O and above.
     */
    public static final String CHANNEL_ID = "20000";
    /**
     * Preference key for the JSON list of alarms set by the last run; it is read before cancelling
     * and rewritten after scheduling.
     */
    private final String PENDING_INTENT = "Pending_Intent";
    /**
     * Offset built from the device base zone, daylight saving and the user's daylight setting,
     * used only when Is_TIMEZONE_updated is false.
     */
    private double timezone;

    private int juristic_Methods;
    private int calculation_Methods;
    private int adjusting_Methods;
    /**
     * Parsed from the stored KEY_time_zone string, defaulting to Makka_Timezone; used while
     * Is_TIMEZONE_updated is true, its default.
     */
    private double current_timezone;

    private int devicesize_flag = 0;
    private boolean magrib, isha, dhur, asar, fajar, sound_play_flag = false;
    private NotificationManager notificationManager;
    private String name, time;
    /**
     * Base for alarm request codes; it is pre-incremented per prayer, so the first scheduled
     * prayer gets 10002.
     */
    private int APP_ID = 10001;
    private int adhan_sound = 0;
    private int Manage_Vibration = 0;
    private int manage_Notification;
    private Calendar cal_prayer_time;
    private int NOTIFICATION_ID_RECEIVED;
    private NotificationCompat.Builder notificationBuilder;
    private Notification myNotication;
    private AppSharedPreference QCP_sharedPreference;
    /**
     * prayer_list holds this run's prayers; prayer_list_cancel first holds the previous run's
     * saved alarms, then the entries saved for the next run.
     */
    private ArrayList<PrayerTimeData> prayer_list,prayer_list_cancel;
    private boolean sunset, sunrise;
    private Timer timer;
    String NOTIFICATION_CHANNEL_ID = "Nilesh_channel";

    public WakeUPService() {
    }

    /**
     * Creates the channel and enters the foreground first, because a service started with
     * startForegroundService must call startForeground promptly. The preference instance must
     * exist before azan_time_onstart reads it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // create the NotificationChannel
        createNotification_Channel();
        QCP_sharedPreference = AppSharedPreference.getInstance(this);
        notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Manage_Vibration = QCP_sharedPreference.getInt("Manage_Vibration", 0);
        adhan_sound = QCP_sharedPreference.getInt("Adhan_sound", 0);
        manage_Notification = QCP_sharedPreference.getInt("manage_Notification", 0);
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));
        azan_time_onstart(this);

        // reschedule the prayer alarms every 5 minutes
        timer = new Timer();
        // With a delay of 0 the first task runs at once on the Timer's own thread, right after the
        // synchronous call above, so scheduling happens twice at start and then every 300000 ms.
        // azan_time_onstart therefore runs on both the main thread and the timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("WakeUPService","onServiceCreate azan_time_onstart");
                azan_time_onstart(WakeUPService.this);
            }
        }, 0, 300000);
    }



    /**
     * Below API 26 nothing happens here: no channel is made and the service does not enter the
     * foreground.
     */
    private void createNotification_Channel() {
        Log.e("LocationService ", "onCreate()");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(this);
                NotificationApiHelper.prepareForeground();

                Notification notification =
                        NotificationApiHelper.newNotificationBuilder(this, CHANNEL_ID)
                                .setContentTitle(getString(R.string.app_name))
                                .setContentText(getString(R.string.app_name))
                                .setSmallIcon(R.mipmap.icon_notify)
                                .setPriority(Notification.PRIORITY_LOW)
                                .setCategory(Notification.CATEGORY_SERVICE)
                                .setAutoCancel(true)
                                .build();
                // Notification id 1000 ties this notification to the service; stopForeground(true)
                // later removes it.
                startForeground(1000, notification);
            }
        } catch (Exception e) {
            // Any failure is only logged, so the service keeps running without foreground status.
            Log.e("startForeground_Exception", "" + e.toString());

        }
    }

    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the base Service result, which for current target SDKs is START_STICKY, so the
     * system recreates the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The timer is cancelled before the restart so the old instance's task stops firing. A failed
     * restart is printed and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        try {
            startService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses IMPORTANCE_NONE, so notifications on this channel are not shown to the user.
     * Re-creating a channel with an existing id only updates it. CHANNEL_ID is returned whether or
     * not creation succeeded.
     */
    private String createNotificationChannel(Context context) {
        try {
            CharSequence name = getString(R.string.app_name);
            NotificationApiHelper.prepareNotifications();
            NotificationChannel channel = NotificationApiHelper.newNotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_NONE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        } catch (Exception e){
            e.printStackTrace();
        }
        return CHANNEL_ID;
    }
    /**
     * Passing true removes the foreground notification. stopSelf then leads to onDestroy, which
     * calls startService again.
     */
    public void stopForegroundService() {
        stopForeground(true);
        stopSelf();
    }

    private void compareTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy h:mm");
        String CurrenTime = sdf.format(calendar.getTime());

        Log.d("compareTime in SimpleSevice CurrenTime", CurrenTime+ "");
        String givenTime="19/3/2021 5:02";
        Log.d("compareTime in SimpleSevice givenTime", givenTime+"");
        CurrenTime.equals(givenTime);
    }
    /**
     * Runs when the user removes the app's task from recents; a failed restart is only printed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        try {
            startService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a restart path by SDK level: a WorkManager job on API 31 and above, a foreground start
     * on 26 to 30, and a plain start below 26.
     */
    public void startService(){
        Intent serviceIntent = new Intent(this, WakeUPService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and above, where starting a foreground service from the background is
            // restricted, a one-time BackupWorker request tagged BACKUP_WORKER_TAG is enqueued
            // instead of starting the service here.
            OneTimeWorkRequest backupRequest =
                    new OneTimeWorkRequest.Builder(BackupWorker.class)
                            .addTag("BACKUP_WORKER_TAG")
                            .build();

            WorkManager.getInstance(this)
                    .enqueue(backupRequest);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationApiHelper.startForegroundService(this,serviceIntent);
        }else{
            startService(serviceIntent);
        }
    }

    /**
     * Settings are re-read on every run, so preference changes take effect by the next timer tick
     * at the latest. context supplies the AlarmManager and builds the alarm intents. Latitude and
     * longitude are written into static ConstantData fields and default to Makka's values.
     */
    public void azan_time_onstart(Context context) {
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);

        Manage_Vibration = QCP_sharedPreference.getInt("Manage_Vibration", 0);
        adhan_sound = QCP_sharedPreference.getInt("Adhan_sound", 0);
        manage_Notification = QCP_sharedPreference.getInt("manage_Notification", 0);
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);
        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        try {
            Log.d("dbl_value_Longitude", ConstantData.dbl_value_Longitude + "");
            Log.d("dbl_value_Latitude", ConstantData.dbl_value_Latitude + "");

            PrayTime prayers = new PrayTime();
            double timeZone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", timeZone+ "");
            double dayLight = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", dayLight+ "");
            int daylightsTime = AppConstants.Companion.getDayLightsTime(this);
            // A positive daylight value goes through ConstantData.getHoursFromMillis before it is
            // added; zero or negative values are added as they are. This timezone is computed on
            // every run but used only in the else branch below.
            if (dayLight > 0) {
                String s = ConstantData.getHoursFromMillis((long) dayLight);
                double daylightHours = Double.parseDouble(s);
                timezone = timeZone + daylightHours + daylightsTime;
            } else {
                timezone = timeZone + dayLight + daylightsTime;
            }

            Log.e("timezone", current_timezone + "");
            prayers.setTimeFormat(PrayTime.Time24);

            // Only the values 0 to 3 are forwarded; any other stored value makes no call and
            // leaves PrayTime's own setting in place.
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

            // Only 0 to 7 are forwarded; other values keep PrayTime's default method.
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

            // All seven entries are zero, so no per-time adjustment is applied.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0};
            prayers.tune(offsets);
            Date now = new Date();

            ArrayList<String> prayerTimes;
            ArrayList<String> prayerNames;


            cal_prayer_time = Calendar.getInstance();
            // The flag defaults to true, so the stored zone is used unless the preference was
            // explicitly set to false.
            if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated",true)){
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
           }
            
            // If no times come back, nothing is cancelled or rescheduled and the stored list stays
            // as it was.
            if (prayerTimes.size() > 0) {
                int _id= APP_ID;
                prayer_list = new ArrayList<>();

                // prayerNames and prayerTimes are parallel lists read by the same index.
                for (int i = 0; i < prayerTimes.size(); i++) {
                    if (prayerNames.get(i).equalsIgnoreCase("Sunrise")||
                            prayerNames.get(i).equalsIgnoreCase("Sunset")){
                    }else {
                        PrayerTimeData prayerTimeData = new PrayerTimeData();

                        // id keeps the PrayTime index, while notify_id counts only kept prayers.
                        // For example, if index 1 is Sunrise, indexes 0 and 2 get notify ids 10002
                        // and 10003.
                        prayerTimeData.setId(i);
                        prayerTimeData.setPrayer_name(prayerNames.get(i));
                        prayerTimeData.setPrayer_time(prayerTimes.get(i));

                        // Time24 output is split as hour:minute, so "13:05" gives hour 13 and
                        // minute 5 on today's date. Seconds and milliseconds are zeroed so the
                        // alarm fires at the start of the minute.
                        String[] strdata = prayerTimes.get(i).split(":");
                        Calendar calendar = Calendar.getInstance();
                        Log.e("strdata[0]", strdata[0] + "");
                        Log.e("strdata[1]", strdata[1] + "");

                        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strdata[0]));
                        calendar.set(Calendar.MINUTE, Integer.parseInt(strdata[1]));
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        prayerTimeData.setCal_date(calendar);
                        prayerTimeData.setNotify_id(++_id);

                        prayer_list.add(prayerTimeData);
                    }

                }
                prayer_list_cancel = new ArrayList<>();
                Gson gson = new Gson();

                // cancel the alarms stored by the previous run
                String pending_list = QCP_sharedPreference.getString(PENDING_INTENT, "");
                AlarmManager am_cancel_alarm = (AlarmManager) context.getSystemService(ALARM_SERVICE);
                // On the first run, or after a failed run that saved nothing, the string is empty
                // and there is nothing to cancel.
                if (pending_list != null && !TextUtils.isEmpty(pending_list)) {
                    Type type = new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType();
                    prayer_list_cancel = gson.fromJson(pending_list, type);

                    for (int i = 0; i < prayer_list_cancel.size(); i++) {
                        int flag;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flag = PendingIntent.FLAG_UPDATE_CURRENT  | PendingIntent.FLAG_IMMUTABLE;
                        } else{
                            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                        }

                        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                        alarmIntent.putExtra(ConstantData.INDEX, prayer_list_cancel.get(i).getNotify_id());
                        alarmIntent.putExtra(ConstantData.NAME, prayer_list_cancel.get(i).getPrayer_name());
                        alarmIntent.putExtra(ConstantData.TIME, prayer_list_cancel.get(i).getPrayer_time());
                        alarmIntent.setAction("com.islamic.MyAlarm");
                        // PendingIntent matching ignores extras but compares component, action and
                        // request code. Rebuilding with the same action and notify_id therefore
                        // finds the alarm set on the previous run.
                        PendingIntent _alarmIntent = PendingIntent.getBroadcast(context, prayer_list_cancel.get(i).getNotify_id() , alarmIntent, flag);
                        am_cancel_alarm.cancel(_alarmIntent);
                    }
                }

                // Reset so that only this run's alarms are saved for the next run to cancel.
                prayer_list_cancel = new ArrayList<>();
                for (int i = 0; i < prayer_list.size(); i++) {
                    PrayerTimeData prayerTimeData = new PrayerTimeData();
                    int currentTime = (int) System.currentTimeMillis();
                    Log.e("currentTime", currentTime+ "");

                    Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                    alarmIntent.putExtra(ConstantData.INDEX, prayer_list.get(i).getNotify_id());
                    alarmIntent.putExtra(ConstantData.NAME, prayer_list.get(i).getPrayer_name());
                    alarmIntent.putExtra(ConstantData.TIME, prayer_list.get(i).getPrayer_time());
                    alarmIntent.setAction("com.islamic.MyAlarm");

                    prayerTimeData.setId(prayer_list.get(i).getId());
                    prayerTimeData.setNotify_id(prayer_list.get(i).getNotify_id());
                    prayerTimeData.setPrayer_name(prayer_list.get(i).getPrayer_name());
                    prayerTimeData.setPrayer_time(prayer_list.get(i).getPrayer_time());
                    prayerTimeData.setCal_date(prayer_list.get(i).getCal_date());
                    prayerTimeData.setCurrent_time(currentTime);

                    // The same request code and action as the cancel loop let the next run find
                    // this PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of any matching
                    // one.
                    PendingIntent alarmIntent_new = PendingIntent.getBroadcast(context, prayer_list.get(i).getNotify_id(), alarmIntent,   PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    Calendar calendar_azan= prayer_list.get(i).getCal_date();
                    Log.e("ExampleJobService time ",calendar_azan.getTimeInMillis()+"");
                    Log.e(" ExampleJobService current ",System.currentTimeMillis()+"");
                    // a prayer time already passed today is scheduled for tomorrow
                    if(calendar_azan.getTimeInMillis() <= System.currentTimeMillis()){
                        // Example: at 20:00 a Fajr time of 05:12 has passed, so it is set for
                        // 05:12 tomorrow. Tomorrow's time is not recalculated; a timer run after
                        // midnight recomputes and replaces it.
                        Calendar cal_next_date=prayer_list.get(i).getCal_date();
                        cal_next_date.add(Calendar.DAY_OF_MONTH,1);

                        Log.e("ExampleJobService if ","if");
                        Log.e("ExampleJobService cal_next_date.getTime()",cal_next_date.getTime()+"");

                        prayerTimeData.setCal_date(cal_next_date);
                        Log.e("NAME set=","" + prayer_list.get(i).getPrayer_name());
                        Log.e("TIME set=","" + prayer_list.get(i).getPrayer_time());
                        // setAlarmClock fires at the exact time even in idle mode. The same
                        // PendingIntent also serves as the alarm's show intent.
                        am_cancel_alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(cal_next_date.getTimeInMillis(),alarmIntent_new),alarmIntent_new);
                    }else {
                        Log.e("ExampleJobService calendar_azan.getTime()",calendar_azan.getTime()+"");
                        Log.e("ExampleJobService else ","else");
                        am_cancel_alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(prayer_list.get(i).getCal_date().getTimeInMillis(),alarmIntent_new),alarmIntent_new);
                    }

                        // Added in both branches, so the saved list mirrors every alarm just set,
                        // including any next-day date.
                        prayer_list_cancel.add(prayerTimeData);

                }
                // Saved only after every alarm is set. An exception earlier in the run leaves the
                // previous list stored.
                String jsonObject_list = gson.toJson(prayer_list_cancel);
                QCP_sharedPreference.putString(PENDING_INTENT, jsonObject_list);
            }
        } catch (Exception e) {
            // Any failure, such as a malformed time string or a bad stored number, ends this run
            // after only logging; the next timer tick tries again.
            Log.e("azan_time_onstart", e.toString() + "");
        }

    }




}
