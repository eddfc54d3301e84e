package com.obritra.muslim.qibla.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.serivce.AlarmReceiver;
import com.obritra.muslim.qibla.ui.AppScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** BackupWorker (API 31+ stand-in for WakeUPService's pass): it re-arms one alarm-clock alarm per prayer. */
@RunWith(RobolectricTestRunner.class)
public class BackupWorkerTest {
    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    @Test
    public void eachRunReplacesThePrayerAlarms() {
        Context context = RuntimeEnvironment.getApplication();
        AppSharedPreference prefs = AppSharedPreference.getInstance(context);
        prefs.putDouble_to_Long("Latitude", 51.5074);
        prefs.putDouble_to_Long("Longitude", -0.1278);
        prefs.putString("KEY_time_zone", "0.0");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ArrayList<String> times = new PrayTime().getPrayerTimes(Calendar.getInstance(), 51.5074, -0.1278, 0);

        for (int run = 0; run < 2; run++) {
            // As WorkManager runs it: constructed with its parameters, then doWork.
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
            assertEquals(ListenableWorker.Result.success(), new BackupWorker(context, params).doWork());

            Map<String, String> scheduled = new HashMap<>();
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                assertNotNull(alarm.getAlarmClockInfo());
                Intent intent = shadowOf(alarm.operation).getSavedIntent();
                assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
                scheduled.put(intent.getStringExtra(ConstantData.NAME), new SimpleDateFormat("HH:mm").format(alarm.triggerAtTime));
            }
            // Fajr, Dhuhr, Asr, Maghrib, Isha; the second run cancelled the first run's alarms.
            assertEquals(5, alarms.getScheduledAlarms().size());
            assertEquals(times.get(0), scheduled.get("Fajr"));
            assertEquals(times.get(2), scheduled.get("Dhuhr"));
            assertEquals(times.get(6), scheduled.get("Isha"));
        }
    }
}
