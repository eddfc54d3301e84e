/*
 * Keeps the day's prayer alarms registered with AlarmManager. On creation it reads the user's
 * settings from shared preferences and computes today's prayer times with PrayTime. It cancels the
 * alarms recorded by the previous run, then sets one exact alarm per prayer, skipping sunrise and
 * sunset. It saves the new set as JSON under "Pending_Intent" so the next run can cancel it. A
 * Timer repeats this every five minutes and reschedules job 123 for ExampleJobService when it is
 * not pending, and onDestroy and onTaskRemoved start both the service and the job again.
 */
package com.obritra.muslim.qibla;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Activity.QCP_AlarmReceiver;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Simple_Wake_UP_Service extends Service {
    /**
     * Rebuilt on each azan_time_onstart run from the computed times, minus sunrise and sunset;
     * each entry carries a notify id counted up from APP_ID.
     */
    private ArrayList<PrayerTimeData> prayer_list;
    private Calendar cal_prayer_time;
    private double current_timezone;
    private double timezone;
    private QCP_SharedPreference QCP_sharedPreference;
    /**
     * Preference key for the JSON list of alarms set by the last run; it is read back at the start
     * of the next run to cancel those alarms.
     */
    private final String PENDING_INTENT = "Pending_Intent";
    /**
     * First holds the list decoded from preferences for cancelling, then is replaced by copies of
     * the alarms just set, which are written back under PENDING_INTENT.
     */
    private ArrayList<PrayerTimeData> prayer_list_cancel;
    /**
     * Base for notify ids: the pre-increment gives the first kept prayer 10002. The same value is
     * the PendingIntent request code, so the same prayer slot gets the same code on every run.
     */
    private int APP_ID = 10001;
    private int adjusting_Methods;
    private int calculation_Methods;
    private int juristic_Methods;
    private int time_Formats;
    private int daylights_time;
    private boolean fajar = false;
    private boolean sunrise = false;
    private boolean dhur = false;
    private boolean asar = false;
    private boolean sunset = false;
    private boolean magrib = false;
    private boolean isha = false;
    private  int Manage_Vibration,adhan_sound,devicesize_flag,manage_Notification;
    private Notification myNotication;
    private boolean sound_play_flag = false;
    private String time;
    private String name;
    private int NOTIFICATION_ID_RECEIVED = 0;
    private Timer timer;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    String NOTIFICATION_CHANNEL_ID = "Sample_channel";

/**
 * Channel used for the foreground notification; it must equal the id that
 * createNotificationChannel registers, which is also "20000".
 */
public static final String CHANNEL_ID ="20000";
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs first so that startForeground is called promptly after startForegroundService,
        // which Android requires within a short time limit on O and above.
        createNotification_Channel();

        QCP_sharedPreference = QCP_SharedPreference.getInstance(this);

        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Manage_Vibration = QCP_sharedPreference.getInt("Manage_Vibration",0);
        adhan_sound = QCP_sharedPreference.getInt("Adhan_sound",0);
        manage_Notification = QCP_sharedPreference.getInt("manage_Notification",0);
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag",0);

        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);


        // A stored time zone that is not a number makes parseDouble throw here, outside any try
        // block, which ends onCreate with an exception.
        current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));
        azan_time_onstart(Simple_Wake_UP_Service.this);

        // Every five minutes recompute the alarms and make sure the job is still scheduled
        timer = new Timer();
        // A delay of 0 makes the first run immediate, so the alarms are computed twice at startup:
        // once on the main thread just above and once on the Timer's own thread, and both runs
        // write the same fields.
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        Log.e("azan_time_onstart_called_again", "onServiceCreate azan_time_onstart");

                        azan_time_onstart(Simple_Wake_UP_Service.this);

                        boolean isOn = isJobServiceOn(Simple_Wake_UP_Service.this);

                        if (!isOn) {
                            scheduleJob(Simple_Wake_UP_Service.this);
                        }
                    }
                },
                0, 5 * 60 * 1000
        );

    }

    /**
     * Only on O and above does this register channel 20000 and promote the service with
     * notification id 1000. Exceptions are only logged, so onCreate goes on to schedule alarms
     * even if promotion fails.
     */
    private void createNotification_Channel() {
        Log.e("LocationService ","onCreate()");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                createNotificationChannel(this);

                Notification notification = new Notification.Builder(this, CHANNEL_ID)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.icon_notify)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setAutoCancel(true)
                        .build();

                // Any later startForeground with the same id 1000 would update this notification
                // rather than add a second one.
                startForeground(1000, notification);
            }
        } catch (Exception e) {
            Log.e("startForeground_Exception", String.valueOf(e.toString()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("onStartCommand", "onStartCommand");

        // START_STICKY asks the system to recreate the service after killing it, possibly with a
        // null intent; the intent is not read here, so that case needs no handling.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled before the restart so the dying instance stops its five-minute
        // task; the new instance creates its own timer in onCreate.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Restart the service and the job so the alarms keep being refreshed
        startService();
        scheduleJob(Simple_Wake_UP_Service.this);
    }

    /**
     * Returns "20000" on both paths: the local CHANNEL_ID shadows the field with the same value,
     * and the catch returns the field. Creating a channel that already exists with the same
     * settings has no effect, so calling this on each onCreate is harmless.
     */
    private String createNotificationChannel(Context context) {
        try {
            String CHANNEL_ID = "20000";

            String channelName = getString(R.string.app_name);
            // IMPORTANCE_NONE makes the channel's notifications show nowhere, so the foreground
            // notification stays out of the shade.
            int importance = NotificationManager.IMPORTANCE_NONE;

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            return CHANNEL_ID;
        } catch (Exception e) {
            return CHANNEL_ID;
        }
    }

    public void stopForegroundService() {
        // Passing true removes the foreground notification before the service stops itself.
        stopForeground(true);
        stopSelf();
    }


    private void compareTime(){
        Calendar cal = Calendar.getInstance();
        // The "h" pattern is a 12-hour clock with no AM/PM marker, so a morning time and an
        // evening time on the same minute format to the same string.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy h:mm");
        String CurrenTime = sdf.format(cal.getTime());

        String givenTime = "19/3/2021 5:02";

        Log.d("compareTime in SimpleSevice CurrenTime", ""+CurrenTime);
        Log.d("compareTime in SimpleSevice givenTime", ""+givenTime);

        CurrenTime.equals(givenTime);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        startService();
        scheduleJob(Simple_Wake_UP_Service.this);
    }

    /**
     * The job id 123 must match the id that isJobServiceOn looks for. Scheduling again with the
     * same id replaces any pending job. On N and above the job is one-shot with a 1 ms minimum
     * latency; below N it is periodic every 1000 ms. Neither variant needs a network.
     */
    public void scheduleJob(Context context) {
        ComponentName componentName = new ComponentName(context, ExampleJobService.class);
        JobInfo info = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info = new JobInfo.Builder(123, componentName)
                    .setMinimumLatency(1)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .setPersisted(true)
                    .build();
        } else {
            info = new JobInfo.Builder(123, componentName)
                    .setPeriodic(1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .setPersisted(true)
                    .build();
        }

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // schedule returns RESULT_SUCCESS or RESULT_FAILURE; the result is only logged.
        int resultCode = scheduler.schedule(info);

        if (resultCode == JobScheduler.RESULT_SUCCESS) {
            Log.e("onReceive_Job", "Job scheduled");
        } else {
            Log.e("onReceive_Job", "Job scheduling failed");
        }
    }


    public void startService() {
        Intent mserviceIntent = new Intent(Simple_Wake_UP_Service.this, Simple_Wake_UP_Service.class);
         // On O and above, starting from the background must use startForegroundService, which
         // obliges the new instance to call startForeground; onCreate does that through
         // createNotification_Channel.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(mserviceIntent);
        } else {
            startService(mserviceIntent);
        }

    }
    /**
     * Computes today's prayer times and replaces the alarms from the last run with new ones. The
     * steps run in this order: read settings, compute, cancel the stored alarms, set the new ones,
     * save them. Any exception skips the remaining steps, so the stored list and the old alarms
     * stay as they were when the failure comes before the cancel step.
     */
    public  void  azan_time_onstart(Context context){
        // Written to static ConstantData fields, so other code reading them sees the latitude and
        // longitude of the latest run; Makkah is the default.
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);

        Manage_Vibration = QCP_sharedPreference.getInt("Manage_Vibration",0);
        adhan_sound = QCP_sharedPreference.getInt("Adhan_sound",0);
        manage_Notification = QCP_sharedPreference.getInt("manage_Notification",0);
        devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag",0);

        calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);

        current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));

        try {
            Log.d("dbl_value_Longitude", String.valueOf(ConstantData.dbl_value_Longitude));
            Log.d("dbl_value_Latitude", String.valueOf(ConstantData.dbl_value_Latitude));

            PrayTime prayers = new PrayTime();

            // T_Zone and the daylight value feed the computed timezone, which is used below only
            // when Is_TIMEZONE_updated is false.
            double T_Zone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", String.valueOf(T_Zone));

            timezone = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", String.valueOf(timezone));

            // A positive daylight value is converted from milliseconds to hours; otherwise it is
            // added as is. For example, base 3.0 with 0 and daylights_time 2 (one hour forward)
            // gives 4.0.
            if (timezone > 0) {
                timezone = T_Zone + Double.parseDouble(ConstantData.getHoursFromMillis((long) timezone)) + ConstantData.getDaylightHours(daylights_time);
            } else {
                timezone = T_Zone + timezone + ConstantData.getDaylightHours(daylights_time);
            }
            Log.e("timezone", String.valueOf(current_timezone));

            // 24-hour format, the times are parsed as "HH:mm" below
            prayers.setTimeFormat(PrayTime.Time24);

            // Values 0 to 3 are passed through unchanged; any other stored value leaves the new
            // PrayTime object's high-latitude setting untouched. The same holds for the juristic
            // and calculation chains below.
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

            // Seven zero offsets leave every computed time without a minute adjustment.
            int[] offsets = new int[]{0, 0, 0, 0, 0, 0, 0};
            prayers.tune(offsets);

            Date now = new Date();
            cal_prayer_time = Calendar.getInstance();
            final ArrayList<String> prayerTimes;
            final ArrayList<String> prayerNames;

            // With the default of true, the stored time zone string is used; otherwise the
            // timezone computed above is used. For example, a stored "3.0" gives times for UTC+3
            // whatever the device reports.
            boolean TimeZone_update=QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated",true);
            if (TimeZone_update==true)
            {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }
            // An empty result leaves the old alarms and the stored list untouched.
            if (prayerTimes.size() > 0) {
                int id = APP_ID;
                prayer_list = new ArrayList<PrayerTimeData>();

                for (int i = 0; i < prayerTimes.size(); i++) {

                    // Sunrise and Sunset get no alarm. setId keeps the original index, but notify
                    // ids count only kept entries: if only index 1 is skipped, index 0 gets 10002
                    // and index 2 gets 10003 while keeping id 2.
                    if (prayerNames.get(i).equalsIgnoreCase("Sunrise") || prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                        continue;
                    }

                    PrayerTimeData data = new PrayerTimeData();
                    data.setId(i);
                    data.setPrayer_name(prayerNames.get(i));
                    data.setPrayer_time(prayerTimes.get(i));
                    // Each time is expected as "HH:mm". A string without a colon or with
                    // non-digits throws here, before any alarm is cancelled.
                    String strdata[] = prayerTimes.get(i).split(":");
                    // getInstance supplies today's date; only hour and minute are replaced, and
                    // seconds and milliseconds are zeroed so the alarm fires on the minute.
                    Calendar cal_date = Calendar.getInstance();

                    Log.e("strdata[0]", String.valueOf(strdata[0]));
                    Log.e("strdata[1]", String.valueOf(strdata[1]));

                    cal_date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strdata[0]));
                    cal_date.set(Calendar.MINUTE, Integer.parseInt(strdata[1]));
                    cal_date.set(Calendar.SECOND, 0);
                    cal_date.set(Calendar.MILLISECOND, 0);

                    data.setCal_date(cal_date);
                    data.setNotify_id(++id);

                    prayer_list.add(data);
                }

                // Cancel the alarms stored on the previous run
                prayer_list_cancel = new ArrayList<PrayerTimeData>();
                Gson gson = new Gson();
                String json = QCP_sharedPreference.getString(PENDING_INTENT, "");

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // A null or empty value means nothing was stored, so there is nothing to cancel.
                if (json == null) {
                } else if (TextUtils.isEmpty(json)) {
                } else {
                    Type type = new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType();
                    prayer_list_cancel = gson.fromJson(json, type);


                    for (int i = 0; i < prayer_list_cancel.size(); i++) {
                        Intent intent = new Intent(context, QCP_AlarmReceiver.class);
                        intent.putExtra(ConstantData.INDEX, prayer_list_cancel.get(i).getNotify_id());
                        intent.putExtra(ConstantData.NAME, prayer_list_cancel.get(i).getPrayer_name());
                        intent.putExtra(ConstantData.TIME, prayer_list_cancel.get(i).getPrayer_time());
                        intent.setAction("com.islamic.MyAlarm");

                        // The request code and the intent's action and component must match those
                        // used when the alarm was set; the stored notify id is what lets the old
                        // alarm be found.
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, prayer_list_cancel.get(i).getNotify_id(), intent,
                                PendingIntent.FLAG_CANCEL_CURRENT);
                        alarmManager.cancel(alarmIntent);
                    }
                }
                // Cleared so that it ends up holding only the alarms set in this run.
                prayer_list_cancel = new ArrayList<PrayerTimeData>();

                for (int i = 0; i < prayer_list.size(); i++) {
                    PrayerTimeData data = new PrayerTimeData();
                    long currenttime = System.currentTimeMillis();
                    // The cast keeps only the low 32 bits of the milliseconds value; it is stored
                    // only as the entry's current_time.
                    int curr_int = (int) currenttime;

                    Log.e("currentTime", "" + curr_int);

                    Intent intent = new Intent(context, QCP_AlarmReceiver.class);
                    intent.putExtra(ConstantData.INDEX, prayer_list.get(i).getNotify_id());
                    intent.putExtra(ConstantData.NAME, prayer_list.get(i).getPrayer_name());
                    intent.putExtra(ConstantData.TIME, prayer_list.get(i).getPrayer_time());
                    intent.setAction("com.islamic.MyAlarm");

                    data.setId(prayer_list.get(i).getId());
                    data.setNotify_id(prayer_list.get(i).getNotify_id());
                    data.setPrayer_name(prayer_list.get(i).getPrayer_name());
                    data.setPrayer_time(prayer_list.get(i).getPrayer_time());
                    data.setCal_date(prayer_list.get(i).getCal_date());
                    data.setCurrent_time(curr_int);

                    // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with this request code
                    // but replaces its extras with this prayer's name and time.
                    PendingIntent pending_Intent = PendingIntent.getBroadcast(context, prayer_list.get(i).getNotify_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Calendar calendar_azan = prayer_list.get(i).getCal_date();

                    Log.e("ExampleJobService time ",""+calendar_azan.getTimeInMillis());
                    Log.e(" ExampleJobService current ",""+System.currentTimeMillis());

                    // The comparison uses <=, so a prayer due at this exact millisecond is moved
                    // to tomorrow. For example, a 05:10 prayer checked at 06:00 gets an alarm for
                    // 05:10 the next day.
                    if (calendar_azan.getTimeInMillis()<=System.currentTimeMillis()) {

                        // Prayer time already passed today, schedule it for tomorrow
                        Calendar cal_next_date = prayer_list.get(i).getCal_date();
                        cal_next_date.add(Calendar.DATE, 1);

                        Log.e("ExampleJobService if ","if");
                        Log.e("ExampleJobService cal_next_date.getTime()",""+cal_next_date.getTime());

                        data.setCal_date(cal_next_date);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Log.e("NAME set=", String.valueOf(prayer_list.get(i).getPrayer_name()));
                            Log.e("TIME set=", String.valueOf(prayer_list.get(i).getPrayer_time()));
                            // On M and above setAlarmClock is used, with the same PendingIntent as
                            // both the alarm and the intent shown for the clock.
                            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(cal_next_date.getTimeInMillis(), pending_Intent), pending_Intent);
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Between Lollipop and M the alarm is an exact RTC_WAKEUP. Below
                            // Lollipop no alarm is set, yet the entry is still saved below.
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, prayer_list.get(i).getCal_date().getTimeInMillis(), pending_Intent);
                        }
                    } else {
                        Log.e("ExampleJobService calendar_azan.getTime()",""+calendar_azan.getTime());
                        Log.e("ExampleJobService else ","else");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(prayer_list.get(i).getCal_date().getTimeInMillis(), pending_Intent), pending_Intent);
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, prayer_list.get(i).getCal_date().getTimeInMillis(), pending_Intent);
                        }
                    }
                    // The saved copy holds the date actually scheduled, so the next run can cancel
                    // by notify id whether the alarm is for today or tomorrow.
                    prayer_list_cancel.add(data);
                }
                json = gson.toJson(prayer_list_cancel);
                // Saving the new list last means the next run, normally five minutes later from
                // the timer, cancels exactly these alarms.
                QCP_sharedPreference.putString(PENDING_INTENT, json);
            }
        } catch (Exception Ex) {
            // Exceptions are only logged; the timer's next run tries again.
            Log.e("azan_time_onstart", String.valueOf(Ex.toString()));
        }
    }

    /**
     * Reports whether job 123 is among the pending jobs. On N and above the job is one-shot, so
     * once it has run it is no longer pending; this then returns false and the timer schedules it
     * again.
     */
    public static boolean isJobServiceOn(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        boolean hasBeenScheduled = false;

        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == 123) {
                hasBeenScheduled = true;
                break;
            }
        }
        return hasBeenScheduled;
    }
}
