package com.obritra.muslim.qibla.ui.Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.serivce.AlarmReceiver;
import com.obritra.muslim.qibla.ui.AppScreens;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** The prayer tab of MainActivity: today's times for the stored place, alarms, next prayer. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimeFragmentTest {
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    /** Stores a manually chosen place as the settings screen does, then opens the Prayer tab. */
    public static MainActivity openPrayerTab(double lat, double lng, double zone) {
        AppSharedPreference prefs = AppSharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.putDouble_to_Long("Latitude", lat);
        prefs.putDouble_to_Long("Longitude", lng);
        prefs.putString("KEY_time_zone", String.valueOf(zone));
        prefs.putInt("Location_selection", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.navigation_prayer_time).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    public static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void showsTodaysTimesForStoredPlaceAndSchedulesOneAlarmPerPrayer() {
        MainActivity activity = openPrayerTab(51.5074, -0.1278, 0);

        PrayTime expected = new PrayTime(); // the app's defaults: MWL, Shafii, angle-based, 24 h
        ArrayList<String> times = expected.getPrayerTimes(Calendar.getInstance(), 51.5074, -0.1278, 0);
        assertEquals(times.get(0), text(activity, R.id.txt_fajr));
        assertEquals(times.get(2), text(activity, R.id.txt_dhuhr));
        assertEquals(times.get(3), text(activity, R.id.txt_asr));
        assertEquals(times.get(5), text(activity, R.id.txt_maghrib));
        assertEquals(times.get(6), text(activity, R.id.txt_isha));
        assertEquals(times.get(1), text(activity, R.id.txt_sunrise));

        // One future alarm to AlarmReceiver per prayer except Sunset, at the shown clock time.
        Map<String, String> scheduled = new HashMap<>();
        long now = System.currentTimeMillis();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
            assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 24 * 3600_000L);
            scheduled.put(intent.getStringExtra(ConstantData.NAME), new SimpleDateFormat("HH:mm").format(alarm.triggerAtTime));
        }
        assertEquals(6, scheduled.size());
        assertFalse(scheduled.containsKey("Sunset"));
        assertEquals(times.get(0), scheduled.get("Fajr"));
        assertEquals(times.get(6), scheduled.get("Isha"));
    }

    @Test
    public void nextPrayerAfterIshaIsTomorrowsFajr() {
        // The device clock is put at 23:30 and 13:30 local time; the place's longitude matches its
        // zone, so Isha (~20:00) has passed at 23:30 and Dhuhr (~12:00) has passed at 13:30.
        for (int[] c : new int[][]{{23 * 60 + 30, R.string.Fajr}, {13 * 60 + 30, R.string.Asr}}) {
            int nowUtc = (int) ((System.currentTimeMillis() / 60000) % 1440);
            int offset = Math.floorMod(c[0] - nowUtc + 720, 1440) - 720;
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:%02d", offset / 60, Math.abs(offset % 60))));
            MainActivity activity = openPrayerTab(21.4225, offset / 4.0, offset / 60.0);
            assertEquals(activity.getString(c[1]), text(activity, R.id.txt_next_prayer_time));
            int hours = Integer.parseInt(text(activity, R.id.txt_next_prayer_hour));
            // tomorrow's Fajr (~05:00) is 5-6 h ahead of 23:30, not a negative or 18 h wait
            if (c[1] == R.string.Fajr) assertTrue("hours to Fajr " + hours, hours >= 4 && hours <= 6);
            else assertTrue("hours to Asr " + hours, hours >= 1 && hours <= 2);
            activity.finish();
        }
    }

    @Test
    public void twelveHourFormatKeepsAnAfternoonDhuhrPm() {
        AppSharedPreference.getInstance(RuntimeEnvironment.getApplication()).putInt("time_Formats", PrayTime.Time12);
        // London's noon in a +2 zone falls near 14:00.
        MainActivity activity = openPrayerTab(51.5074, -0.1278, 2);
        PrayTime expected = new PrayTime();
        expected.setTimeFormat(PrayTime.Time12);
        String dhuhr = expected.getPrayerTimes(Calendar.getInstance(), 51.5074, -0.1278, 2).get(2).toUpperCase();
        assertTrue(dhuhr, dhuhr.endsWith("PM"));
        assertEquals(dhuhr, text(activity, R.id.txt_dhuhr));
    }

    @Test
    public void sunsetBellTogglesItsSetting() {
        MainActivity activity = openPrayerTab(51.5074, -0.1278, 0);
        activity.findViewById(R.id.fl_img_sunset).performClick();
        assertFalse(AppSharedPreference.getInstance(RuntimeEnvironment.getApplication()).getBoolean("KEY_Alarm_sunset", true));
    }
}
