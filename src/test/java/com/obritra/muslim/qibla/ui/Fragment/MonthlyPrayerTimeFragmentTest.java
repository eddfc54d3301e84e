package com.obritra.muslim.qibla.ui.Fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.AppScreens;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The monthly timetable, opened from the hub as the More tab does. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPrayerTimeFragmentTest {
    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    @Test
    public void listsOneRowPerDayAndTheArrowMovesToTheNextMonth() {
        inLondon();
        Activity activity = AppScreens.openHub(R.string.title_drawer_Monthly_Prayer_Timings);

        Calendar month = Calendar.getInstance();
        checkMonth(activity, month);
        activity.findViewById(R.id.imgArrowRight).performClick();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, 1);
        checkMonth(activity, month);
    }

    @Test
    public void daylightShiftKeepsFloatingAndTwelveHourTimesInTheirFormat() {
        AppSharedPreference prefs = inLondon();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);

        // Floating hours one hour later.
        prefs.putInt("time_Formats", PrayTime.Floating);
        prefs.putInt("daylights_time", 2);
        PrayTime floating = new PrayTime();
        floating.setTimeFormat(PrayTime.Floating);
        String fajr = floating.getPrayerTimes(first, 51.5074, -0.1278, 0).get(0);
        assertEquals(String.format("%.2f", (Double.parseDouble(fajr) + 1) % 24), firstRow(R.id.txt_Fajr));

        // 12-hour times one hour earlier: 01:40 pm becomes 12:40 pm.
        prefs.putInt("time_Formats", PrayTime.Time12);
        prefs.putInt("daylights_time", 1);
        PrayTime twelve = new PrayTime();
        twelve.setTimeFormat(PrayTime.Time12);
        String[] asr = twelve.getPrayerTimes(first, 51.5074, -0.1278, 0).get(3).split(":");
        int hour = Integer.parseInt(asr[0]) == 1 ? 12 : Integer.parseInt(asr[0]) - 1;
        assertEquals(String.format("%02d:%s", hour, asr[1]).toUpperCase(), firstRow(R.id.txt_Asr));
    }

    /** The stored place is London; the app reaches the hub from MainActivity, whose home tab loads it. */
    private static AppSharedPreference inLondon() {
        AppSharedPreference prefs = AppSharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.putDouble_to_Long("Latitude", 51.5074);
        prefs.putDouble_to_Long("Longitude", -0.1278);
        prefs.putString("KEY_time_zone", "0.0");
        prefs.putInt("Location_selection", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        return prefs;
    }

    private static String firstRow(int column) {
        ListView list = AppScreens.openHub(R.string.title_drawer_Monthly_Prayer_Timings).findViewById(R.id.monthly_prayer_list);
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(column)).getText().toString();
    }

    private static void checkMonth(Activity activity, Calendar month) {
        ListView list = activity.findViewById(R.id.monthly_prayer_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH), adapter.getCount());
        int last = adapter.getCount() - 1;
        Calendar day = new GregorianCalendar(month.get(Calendar.YEAR), month.get(Calendar.MONTH), last + 1);
        String[] expected = new PrayTime().getPrayerTimes(day, 51.5074, -0.1278, 0).toArray(new String[0]);
        View row = adapter.getView(last, null, list);
        // The columns read in the day's order, under the heading of the same order.
        int[] columns = {R.id.txt_Date, R.id.txt_Fajr, R.id.txt_Sunrise, R.id.txt_Dhuhr, R.id.txt_Asr, R.id.txt_Maghrib, R.id.txt_Isha};
        for (int i = 0; i < columns.length; i++) assertEquals(columns[i], ((ViewGroup) row).getChildAt(i).getId());
        assertEquals(String.valueOf(last + 1), ((TextView) row.findViewById(R.id.txt_Date)).getText().toString());
        assertEquals(expected[0], ((TextView) row.findViewById(R.id.txt_Fajr)).getText().toString());
        assertEquals(expected[5], ((TextView) row.findViewById(R.id.txt_Maghrib)).getText().toString());
        assertEquals(expected[6], ((TextView) row.findViewById(R.id.txt_Isha)).getText().toString());
    }
}
