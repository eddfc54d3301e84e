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

/** The monthly timetable (J6), opened from the hub as the More tab does. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPrayerTimeFragmentTest {
    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    @Test
    public void listsOneRowPerDayAndTheArrowMovesToTheNextMonth() {
        Context app = RuntimeEnvironment.getApplication();
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        prefs.putDouble_to_Long("Latitude", 51.5074);
        prefs.putDouble_to_Long("Longitude", -0.1278);
        prefs.putString("KEY_time_zone", "0.0");
        prefs.putInt("Location_selection", 1);
        // The app reaches the hub from MainActivity, whose home tab loads the stored place.
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = AppScreens.openHub(R.string.title_drawer_Monthly_Prayer_Timings);

        Calendar month = Calendar.getInstance();
        checkMonth(activity, month);
        activity.findViewById(R.id.imgArrowRight).performClick();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, 1);
        checkMonth(activity, month);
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
