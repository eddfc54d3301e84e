package com.obritra.muslim.qibla.ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.AppScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Ramadan timings: a row per day between the stored dates with Suhoor and Iftar. The PDF export
 * needs the framework's native PdfDocument, which Robolectric lacks ("document is closed!"), so only
 * its effect on the listed days is tested here.
 */
@RunWith(RobolectricTestRunner.class)
public class RamadanTimingsFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    private Activity open() {
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        prefs.putDouble_to_Long("Latitude", 21.4225);
        prefs.putDouble_to_Long("Longitude", 39.8262);
        prefs.putString("KEY_time_zone", "3.0");
        return AppScreens.openHub(R.string.title_drawer_Ramadan_Timings);
    }

    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsSuhoorAndIftarPerDay() {
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        prefs.putString("FASTING_COUNTRY_NAME", "Saudi Arabia");
        prefs.putString("RAMADAN_START_DATE", "01-03-2025");
        prefs.putString("RAMADAN_END_DATE", "31-03-2025"); // Eid: the end date gets no row
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.ramdan_list);
        assertEquals(30, list.getAdapter().getItemCount());

        PrayTime prayTime = new PrayTime();
        String[] first = prayTime.getPrayerTimes(new GregorianCalendar(2025, Calendar.MARCH, 1), 21.4225, 39.8262, 3).toArray(new String[0]);
        prayTime.tune(new int[]{-10, 0, 0, 0, 0, 0, 0}); // Suhoor ends 10 minutes (the default) before Fajr
        String suhoor = prayTime.getPrayerTimes(new GregorianCalendar(2025, Calendar.MARCH, 1), 21.4225, 39.8262, 3).get(0);
        assertEquals("01", text(list, 0, R.id.txt_ramadan_day));
        // The day number in the app's own font, not the default one.
        TextView day = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_ramadan_day);
        assertNotEquals(new TextView(activity).getTypeface(), day.getTypeface());
        assertTrue(text(list, 0, R.id.txt_ramadan_date).startsWith("01 March"));
        assertEquals(suhoor, text(list, 0, R.id.txt_ramadan_suhoor_time));
        assertEquals(first[5], text(list, 0, R.id.txt_ramadan_iftar_time));
        // Every day shows its row, the last with the note on the dates under it.
        assertTrue(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_ramadan_day).isShown());
        assertTrue(list.getLayoutManager().findViewByPosition(29).findViewById(R.id.ll_Some_dates).isShown());
    }

    @Test
    public void sharingThePdfKeepsTheDaysListed() {
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        prefs.putString("FASTING_COUNTRY_NAME", "Saudi Arabia");
        prefs.putString("RAMADAN_START_DATE", "08-02-2027");
        prefs.putString("RAMADAN_END_DATE", "09-03-2027");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.ramdan_list);
        activity.findViewById(R.id.ivPDFShare).performClick(); // the table is built from the list
        assertEquals(29, list.getAdapter().getItemCount());
        assertTrue(text(list, 28, R.id.txt_ramadan_date).startsWith("08 March"));
    }

    @Test
    public void thePdfTableReadsTheDatesInTheDeviceLanguage() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            AppSharedPreference prefs = AppSharedPreference.getInstance(app);
            prefs.putString("FASTING_COUNTRY_NAME", "Saudi Arabia");
            prefs.putString("RAMADAN_START_DATE", "01-03-2025");
            prefs.putString("RAMADAN_END_DATE", "31-03-2025");
            Activity activity = open();
            assertTrue(text(activity.findViewById(R.id.ramdan_list), 0, R.id.txt_ramadan_date).startsWith("01 mars"));
            activity.findViewById(R.id.ivPDFShare).performClick();
            String firstRow = ShadowLog.getLogsForTag("PDFDATAVIEW").get(0).msg;
            assertTrue(firstRow, firstRow.contains("Date = 01 Mar, Sat"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aDayWhoseTimesCannotBeComputedShowsNoneRatherThanMadeUpOnes() {
        // Reykjavik in June with no high-latitude rule: the sun never sinks 18 degrees, so there
        // is no Fajr, and the one-hour-back setting can't shift it.
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        prefs.putString("FASTING_COUNTRY_NAME", "Iceland");
        prefs.putString("RAMADAN_START_DATE", "27-05-2017");
        prefs.putString("RAMADAN_END_DATE", "25-06-2017");
        prefs.putInt("adjusting_Methods_new", PrayTime.None);
        prefs.putInt("daylights_time", 1);
        prefs.putDouble_to_Long("Latitude", 64.15);
        prefs.putDouble_to_Long("Longitude", -21.94);
        prefs.putString("KEY_time_zone", "0.0");
        Activity activity = AppScreens.openHub(R.string.title_drawer_Ramadan_Timings);
        RecyclerView list = activity.findViewById(R.id.ramdan_list);
        assertEquals("", text(list, 0, R.id.txt_ramadan_suhoor_time));
        assertEquals("", text(list, 0, R.id.txt_ramadan_iftar_time));
    }

    @Test
    public void dateRangeWithoutCountryIsThisYearsUmmAlQuraRamadanAndCapsAtThirtyDays() {
        // No country resolved yet: the current Umm al-Qura year's Ramadan, every day of it.
        Activity activity = open();
        int year = new UmmalquraCalendar().get(Calendar.YEAR);
        RecyclerView list = activity.findViewById(R.id.ramdan_list);
        assertEquals(UmmalquraCalendar.lengthOfMonth(year, UmmalquraCalendar.RAMADHAN), list.getAdapter().getItemCount());
        String firstDay = new SimpleDateFormat("dd MMMM").format(new UmmalquraCalendar(year, UmmalquraCalendar.RAMADHAN, 1).getTime());
        assertTrue(text(list, 0, R.id.txt_ramadan_date).startsWith(firstDay));
        activity.finish();

        // A longer stored range still lists at most 30 days.
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        prefs.putString("FASTING_COUNTRY_NAME", "Saudi Arabia");
        prefs.putString("RAMADAN_START_DATE", "01-03-2025");
        prefs.putString("RAMADAN_END_DATE", "15-04-2025");
        assertEquals(30, ((RecyclerView) open().findViewById(R.id.ramdan_list)).getAdapter().getItemCount());
    }
}
