/*
 * Keeps a wake-up service running from a scheduled job and sets exact alarms for the daily prayer
 * times. When the job starts, one static Timer checks every few seconds whether
 * Simple_Wake_UP_Service is running and starts it if not. The check only happens on devices that
 * ConstantData.checkManufacturer accepts. The job then reports itself finished with a reschedule
 * request, and onStopJob books it again through scheduleJob. Separately, azan_time_onstart reads
 * location and calculation settings, computes today's times with PrayTime, cancels the alarms
 * saved as JSON by its last call, sets new ones and saves that list for the next call.
 */
package com.obritra.muslim.qibla;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

public class ExampleJobService extends JobService {
    private static final String TAG = "ExampleJobService";

    private boolean jobCancelled = false;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Preference key holding the JSON list of alarms set by the last azan_time_onstart call, so
     * the next call can cancel them.
     */
    private final String PENDING_INTENT = "Pending_Intent";

    /**
     * Base for alarm request codes: the first kept prayer gets APP_ID + 1 = 10002.
     */
    private int APP_ID = 10001;
    private int time_Formats;
    /**
     * Timezone built from PrayTime's base zone plus daylight adjustments; it is only used when the
     * Is_TIMEZONE_updated preference is false.
     */
    private double timezone;
    private ArrayList<PrayerTimeData> prayer_list;
    private Notification myNotication;

    private int calculation_Methods;
    private int juristic_Methods;
    private int adjusting_Methods;
    private int daylights_time;
    private boolean sunrise;
    private boolean dhur;
    private boolean asar;
    private boolean magrib;
    private boolean isha;
    private boolean fajar;
    private boolean sunset;
    /**
     * Timezone parsed from the stored KEY_time_zone string; it is used when Is_TIMEZONE_updated is
     * true or unset.
     */
    private double current_timezone;
    private ArrayList<PrayerTimeData> prayer_list_cancel;
    private int devicesize_flag;
    private String time;
    private String name;
    private boolean sound_play_flag = false;
    private int adhan_sound = 0;
    private int Manage_Vibration = 0;
    private int manage_Notification;
    private Calendar cal_prayer_time;
    String NOTIFICATION_CHANNEL_ID = "Sample_channel";
    private NotificationManager notificationManager; //notification manager
    private QCP_SharedPreference QCP_sharedPreference;
    private int NOTIFICATION_ID_RECEIVED;
    /**
     * Static, so it outlives a single service instance and is shared by every start of this job in
     * the process.
     */
    private static Timer timer;

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Job started");
        doBackgroundWork(params);
        // Returning true tells JobScheduler the work goes on after this method returns; the timer
        // keeps firing on its own thread regardless.
        return true;
    }

    private void doBackgroundWork(final JobParameters params) {
        Log.d(TAG, "Job Started ");
        QCP_sharedPreference = QCP_SharedPreference.getInstance(ExampleJobService.this);
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Every 5 seconds, restart the wake-up service if it is not running
            if (timer != null) {
                // Cancelling the previous timer first means a repeated job start replaces the
                // schedule rather than adding a second checking thread.
                timer.cancel();
            }
            timer = new Timer();
            // Delay 0 runs the first check at once; the period is 2000 * 2 + 1000 = 5000 ms.
            timer.schedule(new TimerTask() {

                public void run() {
                    System.out.println("ExampleJobService Hello World");
                    // On devices this check rejects, the timer still fires but does nothing.
                    if (ConstantData.checkManufacturer()) {

                        boolean Service_runnining = isMyServiceRunning(Simple_Wake_UP_Service.class);
                        if (Service_runnining) {
                            Log.d("ExampleJobService Service_runnining ", "" + Service_runnining);
                        } else {
                            Log.d("ExampleJobService Service_runnining ", "" + Service_runnining);
                            startService();
                        }

                    }


                }
            }, 0, (2000 * 2) + 1000);

            // Called right after the timer is set, so the job itself ends at once while the timer
            // keeps running; true asks the scheduler to reschedule it under its backoff policy.
            jobFinished(params, true);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("doBackgroundWork@@", "" + e.toString());

        }
    }


    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "Job cancelled before completion");
        jobCancelled = true;
        //set schedule job
        scheduleJob();
        // Returning true also asks for a reschedule, on top of scheduleJob booking job 123 again.
        return true;
    }

    /**
     * Compares the fully qualified class name against each running service entry. Any exception
     * yields false, which makes the timer start the service again.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE keeps the list from being cut short; from API 26 the platform
            // returns only the caller's own services here.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (serviceClass.getName().equals(service.service.getClassName())) {
                        return true;
                    }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("isMyServiceRunning@@", "" + e.toString());
        }
        return false;

    }


    private void compareTime() {
        String currentDateandTime = "";
        Calendar cal_current = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy h:mm");
        currentDateandTime = sdf.format(cal_current.getTime());
        Log.d("ExampleJobService CurrenTime", "" + currentDateandTime);
        String givenTime = "";
        givenTime = "19/3/2021 5:02";
        Log.d("ExampleJobService givenTime", "" + givenTime);
        currentDateandTime.equals(givenTime);

    }


    /**
     * Creates a high-importance, vibrating channel that is fully visible on the lock screen, and
     * returns its id for notification builders. Below API 26 there are no channels, so it returns
     * null and callers must allow for that.
     */
    public static String createNotificationChannel(Context mApplicationContext) {
        // NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id of the channel.
            String channelId = "YOUR_CHANNEL_ID";
            // The user-visible name of the channel.
            CharSequence channelName = "YOUR_CHANNEL_NAME";
            // The user-visible description of the channel.
            String channelDescription = "YOUR_CHANNEL_DESCRIPTION";
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;
            boolean channelEnableVibrate = true;
            int channelLockscreenVisibility = Notification.VISIBILITY_PUBLIC;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableVibration(channelEnableVibrate);
            notificationChannel.setLockscreenVisibility(channelLockscreenVisibility);
            NotificationManager notificationManager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            return channelId;
        } else {
            return null;
        }
    }

    /**
     * Starts the wake-up service from the timer. On API 26 and above it uses
     * startForegroundService, and the platform then requires the started service to call
     * startForeground within a short time.
     */
    public void startService() {
        Intent time_away_Service = new Intent(ExampleJobService.this, Simple_Wake_UP_Service.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(time_away_Service);
        } else {
            startService(time_away_Service);
        }
    }


    /**
     * Recomputes today's prayer times and replaces every alarm set by the previous call. The
     * context supplies AlarmManager and owns the broadcast PendingIntents.
     */
    public void azan_time_onstart(Context context) {

        // Latitude and longitude go into static ConstantData fields, so other code sees them too;
        // Makka's coordinates are the defaults.
        ConstantData.dbl_value_Latitude = QCP_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = QCP_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        this.Manage_Vibration = QCP_sharedPreference.getInt("Manage_Vibration", 0);
        this.adhan_sound = QCP_sharedPreference.getInt("Adhan_sound", 0);
        this.manage_Notification = QCP_sharedPreference.getInt("manage_Notification", 0);
        this.devicesize_flag = QCP_sharedPreference.getInt("devicesize_flag", 0);

        this.calculation_Methods = QCP_sharedPreference.getInt("calculation_Methods", 3);
        this.juristic_Methods = QCP_sharedPreference.getInt("juristic_Methods", 0);
        this.adjusting_Methods = QCP_sharedPreference.getInt("adjusting_Methods_new", 3);
        this.time_Formats = QCP_sharedPreference.getInt("time_Formats", 0);
        this.daylights_time = QCP_sharedPreference.getInt("daylights_time", 0);
        // This parse runs before the try block, so a non-numeric stored string throws
        // NumberFormatException out to the caller.
        this.current_timezone = Double.parseDouble(QCP_sharedPreference.getString("KEY_time_zone", ConstantData.Makka_Timezone));
        try {

            Log.d("dbl_value_Longitude", "" + ConstantData.dbl_value_Longitude);
            Log.d("dbl_value_Latitude", "" + ConstantData.dbl_value_Latitude);


            PrayTime prayers = new PrayTime();
            double basetimezone = prayers.getBaseTimeZone();
            Log.e("getBaseTimeZone", "" + basetimezone);
            double daylight_saving_time_new = prayers.detectDaylightSaving();
            Log.e("detectDaylightSaving", "" + daylight_saving_time_new);
            // A positive offset is treated as milliseconds and converted to hours. For example, if
            // getHoursFromMillis gives "1.0" for one hour, a base of 3.0 with no daylight setting
            // gives 4.0; daylights_time 1 takes an hour off and 2 adds one.
            if (daylight_saving_time_new > 0) {
                String offset_hours_Str = ConstantData.getHoursFromMillis((long) daylight_saving_time_new);
                double daylight_saving_time = Double.parseDouble(offset_hours_Str);
                timezone = basetimezone + daylight_saving_time + ConstantData.getDaylightHours(daylights_time);

            } else {
                timezone = basetimezone + daylight_saving_time_new + ConstantData.getDaylightHours(daylights_time);
            }

            Log.e("timezone", "" + current_timezone);

            // A 24-hour format lets each time be split on ':' into hour and minute further down.
            prayers.setTimeFormat(PrayTime.Time24);

            // Values 0 to 3 are passed through unchanged; any other stored value leaves PrayTime's
            // own high-latitude setting in place.
            if (adjusting_Methods == 0) {
                prayers.setAdjustHighLats(0);
            } else if (adjusting_Methods == 1) {
                prayers.setAdjustHighLats(1);
            } else if (adjusting_Methods == 2) {
                prayers.setAdjustHighLats(2);
            } else if (adjusting_Methods == 3) {
                prayers.setAdjustHighLats(3);
            }


            // Only 0 and 1 are applied; other values keep PrayTime's default Asr rule.
            if (juristic_Methods == 0) {
                prayers.setAsrJuristic(0);
            } else if (juristic_Methods == 1) {
                prayers.setAsrJuristic(1);
            }

            // Values 0 to 7 map straight through; anything else keeps PrayTime's default method.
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

            prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});


            Date now = new Date();

            cal_prayer_time = Calendar.getInstance();

            ArrayList<String> prayerTimes;
            ArrayList<String> prayerNames;

            // The default is true, so when the flag was never written the stored timezone is used,
            // not the computed one.
            if (QCP_sharedPreference.getBoolean("Is_TIMEZONE_updated", true) == true) {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, current_timezone);
                prayerNames = prayers.getTimeNames();
            } else {
                prayerTimes = prayers.getPrayerTimes(cal_prayer_time, ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude, timezone);
                prayerNames = prayers.getTimeNames();
            }
            // With no times, nothing is cancelled or set and the saved JSON stays as it was.
            if (prayerTimes.size() > 0) {
                // Request codes count up only for kept prayers. For example, seven names including
                // Sunrise and Sunset leave five alarms with codes 10002 to 10006.
                int i = this.APP_ID;
                prayer_list = new ArrayList<>();
                for (int j = 0; j < prayerTimes.size(); j++) {

                    // Sunrise and Sunset are skipped, compared case-insensitively. setId keeps the
                    // original index j, so ids can have gaps while notify ids do not.
                    if (!prayerNames.get(j).equalsIgnoreCase("Sunrise") && !prayerNames.get(j).equalsIgnoreCase("Sunset")) {
                        PrayerTimeData prayer_time_data = new PrayerTimeData();

                        prayer_time_data.setId(j);
                        prayer_time_data.setPrayer_name(prayerNames.get(j));
                        prayer_time_data.setPrayer_time(prayerTimes.get(j));
                        String arr_time = prayerTimes.get(j);
                        String[] strdata = arr_time.split(":");
                        // Starts from the current date and time, then overwrites hour and minute;
                        // seconds and milliseconds are zeroed so the alarm fires on the minute.
                        Calendar calendar_azan = Calendar.getInstance();
                        Log.e("strdata[0]", "" + strdata[0]);
                        Log.e("strdata[1]", "" + strdata[1]);
                        calendar_azan.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strdata[0]));
                        calendar_azan.set(Calendar.MINUTE, Integer.parseInt(strdata[1]));
                        calendar_azan.set(Calendar.SECOND, 0);
                        calendar_azan.set(Calendar.MILLISECOND, 0);

                        prayer_time_data.setCal_date(calendar_azan);
                        i++;
                        prayer_time_data.setNotify_id(i);
                        prayer_list.add(prayer_time_data);
                    }

                }


                prayer_list_cancel = new ArrayList<>();

                Gson gson_Json = new Gson();
                // An empty default means the first call has nothing to cancel.
                String strjson = QCP_sharedPreference.getString(PENDING_INTENT, "");

                AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Cancel the alarms stored by the previous run
                if (strjson != null && !TextUtils.isEmpty(strjson)) {
                    Type type = new TypeToken<ArrayList<PrayerTimeData>>() {
                    }.getType();
                    prayer_list_cancel = (ArrayList<PrayerTimeData>) gson_Json.fromJson(strjson, type);


                    for (int k = 0; k < prayer_list_cancel.size(); k++) {
                        Intent myIntent = new Intent(context, QCP_AlarmReceiver.class);
                        myIntent.putExtra(ConstantData.INDEX, prayer_list_cancel.get(k).getNotify_id());
                        myIntent.putExtra(ConstantData.NAME, prayer_list_cancel.get(k).getPrayer_name());
                        myIntent.putExtra(ConstantData.TIME, prayer_list_cancel.get(k).getPrayer_time());
                        // The match uses the same receiver class and request code; extras do not
                        // count in PendingIntent matching, so this finds the broadcast set
                        // earlier. FLAG_CANCEL_CURRENT also cancels that PendingIntent itself.
                        PendingIntent pending_Intent = PendingIntent.getBroadcast(context, prayer_list_cancel.get(k).getNotify_id(), myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                        alarms.cancel(pending_Intent);

                    }
                }

                // Reused to collect what this call schedules, so it can be saved for the next
                // call.
                prayer_list_cancel = new ArrayList<>();

                for (int r = 0; r < prayer_list.size(); r++) {


                    PrayerTimeData prayer_time_data = new PrayerTimeData();

                    int current_time = (int) System.currentTimeMillis();
                    Log.e("currentTime", "" + current_time);
                    Intent myIntent = new Intent(context, QCP_AlarmReceiver.class);
                    myIntent.putExtra(ConstantData.INDEX, prayer_list.get(r).getNotify_id());
                    myIntent.putExtra(ConstantData.NAME, prayer_list.get(r).getPrayer_name());
                    myIntent.putExtra(ConstantData.TIME, prayer_list.get(r).getPrayer_time());

                    prayer_time_data.setId(prayer_list.get(r).getId());
                    prayer_time_data.setNotify_id(prayer_list.get(r).getNotify_id());
                    prayer_time_data.setPrayer_name(prayer_list.get(r).getPrayer_name());
                    prayer_time_data.setPrayer_time(prayer_list.get(r).getPrayer_time());
                    prayer_time_data.setCal_date(prayer_list.get(r).getCal_date());
                    prayer_time_data.setCurrent_time(current_time);

                    // The request codes repeat from day to day, so FLAG_UPDATE_CURRENT reuses any
                    // existing PendingIntent with the same code and refreshes its name and time
                    // extras.
                    PendingIntent pending_Intent = PendingIntent.getBroadcast(context, prayer_list.get(r).getNotify_id(), myIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                    Calendar calendar_azan = prayer_list.get(r).getCal_date();
                    Log.e("ExampleJobService time ", "" + calendar_azan.getTimeInMillis());
                    Log.e(" ExampleJobService current ", "" + System.currentTimeMillis());

                    // A prayer time already passed today is scheduled for tomorrow
                    if (calendar_azan.getTimeInMillis() <= System.currentTimeMillis()) {

                        // Example: a Fajr time of 05:10 checked at 09:00 gives 05:10 on the next
                        // date.
                        Calendar cal_next_date = prayer_list.get(r).getCal_date();
                        cal_next_date.add(Calendar.DATE, 1);
                        Log.e("ExampleJobService if ", "if");
                        Log.e("ExampleJobService cal_next_date.getTime()", "" + cal_next_date.getTime());

                        prayer_time_data.setCal_date(cal_next_date);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            Log.e("NAME set=", "" + prayer_list.get(r).getPrayer_name());
                            Log.e("TIME set=", "" + prayer_list.get(r).getPrayer_time());

                            // setAlarmClock fires exactly even in idle mode; the same
                            // PendingIntent also serves as the show intent the system uses for its
                            // alarm display.
                            alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(cal_next_date.getTimeInMillis(), pending_Intent), pending_Intent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // API 21 and 22 get an exact RTC_WAKEUP alarm; below API 21 neither
                            // branch runs and no alarm is set.
                            alarms.setExact(AlarmManager.RTC_WAKEUP, prayer_list.get(r).getCal_date().getTimeInMillis(), pending_Intent);

                        }

                    } else {
                        Log.e("ExampleJobService calendar_azan.getTime()", "" + calendar_azan.getTime());
                        Log.e("ExampleJobService else ", "else");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(prayer_list.get(r).getCal_date().getTimeInMillis(), pending_Intent), pending_Intent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            alarms.setExact(AlarmManager.RTC_WAKEUP, prayer_list.get(r).getCal_date().getTimeInMillis(), pending_Intent);

                        }
                    }
                    // The record keeps notify id, name and time, which are what the cancel step
                    // rebuilds its intent from.
                    prayer_list_cancel.add(prayer_time_data);

                }

                String json = "";
                json = gson_Json.toJson(prayer_list_cancel);
                // Saved only after the loop completes; an exception inside the loop skips this and
                // leaves the previous JSON in place.
                QCP_sharedPreference.putString(PENDING_INTENT, json);
            }


        } catch (Exception e) {
            // Failures are only logged, so by this point alarms may already have been cancelled
            // without new ones set.
            Log.e("azan_time_onstart", "" + e.toString());
        }


    }

    /**
     * Schedules this service again under fixed job id 123, so scheduling again replaces any
     * pending job with that id. Persisting across reboots requires the RECEIVE_BOOT_COMPLETED
     * permission.
     */
    public void scheduleJob() {
        JobScheduler mJobScheduler;
        JobInfo myJobInfo;

        ComponentName mServiceComponent = new ComponentName(this, ExampleJobService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the job is one-shot with a 1 ms minimum latency, so it runs again soon
            // and re-arms the timer.
            myJobInfo = new JobInfo.Builder(123, mServiceComponent)
                    .setMinimumLatency(1)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)// don't require any network
                    .setPersisted(true)
                    .build();
        } else {
            // Before API 24 the job is booked as periodic with a 1000 ms interval instead.
            myJobInfo = new JobInfo.Builder(123, mServiceComponent)
                    .setPeriodic(1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)// don't require any network
                    .setPersisted(true)
                    .build();
        }
        mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // The result is only logged; a failed schedule is not retried here.
        int resultCode = mJobScheduler.schedule(myJobInfo);
        if (resultCode == JobScheduler.RESULT_SUCCESS) {
            Log.e("ExampleJobService", "Job scheduled");
        } else {
            Log.e("ExampleJobService", "Job scheduling failed");
        }
    }
}
