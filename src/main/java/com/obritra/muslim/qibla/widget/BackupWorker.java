package com.obritra.muslim.qibla.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.serivce.AlarmReceiver;
import com.obritra.muslim.qibla.ui.model.PrayerTimeData;
import com.obritra.muslim.qibla.utils.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * WorkManager job enqueued on API 31 and above in place of starting WakeUPService, which may not
 * be started from the background there. It does the service's pass: recompute today's prayer
 * times from the stored settings, cancel the alarms saved under "Pending_Intent" and set one
 * alarm-clock alarm per prayer except Sunrise and Sunset.
 */
public class BackupWorker extends Worker {
    private static final String PENDING_INTENT = "Pending_Intent";
    private static final int APP_ID = 10001;

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        azan_time_onstart(getApplicationContext());
        return Result.success();
    }

    private void azan_time_onstart(Context context) {
        AppSharedPreference prefs = AppSharedPreference.getInstance(context);
        ConstantData.dbl_value_Latitude = prefs.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = prefs.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        int calculation_Methods = prefs.getInt("calculation_Methods", 3);
        int juristic_Methods = prefs.getInt("juristic_Methods", 0);
        int adjusting_Methods = prefs.getInt("adjusting_Methods_new", 3);
        try {
            double current_timezone = Double.parseDouble(prefs.getString("KEY_time_zone", ConstantData.Makka_Timezone));
            PrayTime prayers = new PrayTime();
            double timezone = prayers.getBaseTimeZone();
            double dayLight = prayers.detectDaylightSaving();
            if (dayLight > 0) {
                timezone = timezone + Double.parseDouble(ConstantData.getHoursFromMillis((long) dayLight));
            } else {
                timezone = timezone + dayLight;
            }
            timezone = timezone + AppConstants.Companion.getDayLightsTime(context);

            prayers.setTimeFormat(PrayTime.Time24);
            // Same value ranges as WakeUPService: anything else keeps PrayTime's default.
            if (adjusting_Methods >= 0 && adjusting_Methods <= 3) {
                prayers.setAdjustHighLats(adjusting_Methods);
            }
            if (juristic_Methods == 0 || juristic_Methods == 1) {
                prayers.setAsrJuristic(juristic_Methods);
            }
            if (calculation_Methods >= 0 && calculation_Methods <= 7) {
                prayers.setCalcMethod(calculation_Methods);
            }
            prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});

            ArrayList<String> prayerTimes = prayers.getPrayerTimes(Calendar.getInstance(), ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude,
                    prefs.getBoolean("Is_TIMEZONE_updated", true) ? current_timezone : timezone);
            ArrayList<String> prayerNames = prayers.getTimeNames();
            if (prayerTimes.size() == 0) {
                return;
            }

            Gson gson = new Gson();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // cancel the alarms stored by the previous pass (of this worker or of WakeUPService)
            String pending_list = prefs.getString(PENDING_INTENT, "");
            if (pending_list != null && !TextUtils.isEmpty(pending_list)) {
                ArrayList<PrayerTimeData> prayer_list_cancel = gson.fromJson(pending_list, new TypeToken<ArrayList<PrayerTimeData>>() {
                }.getType());
                int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                for (PrayerTimeData data : prayer_list_cancel) {
                    alarmManager.cancel(PendingIntent.getBroadcast(context, data.getNotify_id(), alarmIntent(context, data), flag));
                }
            }

            ArrayList<PrayerTimeData> prayer_list = new ArrayList<>();
            int _id = APP_ID;
            for (int i = 0; i < prayerTimes.size(); i++) {
                if (prayerNames.get(i).equalsIgnoreCase("Sunrise") || prayerNames.get(i).equalsIgnoreCase("Sunset")) {
                    continue;
                }
                String[] strdata = prayerTimes.get(i).split(":");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strdata[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(strdata[1]));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // a prayer time already passed today is scheduled for tomorrow
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                PrayerTimeData data = new PrayerTimeData();
                data.setId(i);
                data.setNotify_id(++_id);
                data.setPrayer_name(prayerNames.get(i));
                data.setPrayer_time(prayerTimes.get(i));
                data.setCal_date(calendar);
                data.setCurrent_time((int) System.currentTimeMillis());

                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, data.getNotify_id(), alarmIntent(context, data),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pendingIntent), pendingIntent);
                prayer_list.add(data);
            }
            prefs.putString(PENDING_INTENT, gson.toJson(prayer_list));
        } catch (Exception e) {
            Log.e("BackupWorker", "azan_time_onstart " + e);
        }
    }

    private static Intent alarmIntent(Context context, PrayerTimeData data) {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.putExtra(ConstantData.INDEX, data.getNotify_id());
        alarmIntent.putExtra(ConstantData.NAME, data.getPrayer_name());
        alarmIntent.putExtra(ConstantData.TIME, data.getPrayer_time());
        alarmIntent.setAction("com.islamic.MyAlarm");
        return alarmIntent;
    }
}
