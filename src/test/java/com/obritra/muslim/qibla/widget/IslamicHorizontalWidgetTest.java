package com.obritra.muslim.qibla.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.AppScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Calendar;

/** The home-screen widget: its update shows the stored place's times for today; a bell toggles its prayer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IslamicHorizontalWidgetTest.Host.class)
public class IslamicHorizontalWidgetTest {
    /** The home screen's side of the two pushes Robolectric drops: by provider, and partial (shown views only). */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }
    }

    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    /** A widget placed and updated for London with the given time format; its id. */
    private static int placedInLondon(int timeFormat) {
        Context context = RuntimeEnvironment.getApplication();
        AppSharedPreference prefs = AppSharedPreference.getInstance(context);
        prefs.putDouble_to_Long("Latitude", 51.5074);
        prefs.putDouble_to_Long("Longitude", -0.1278);
        prefs.putString("KEY_time_zone", "0.0");
        prefs.putInt("calculation_Methods", PrayTime.Makkah);
        prefs.putInt("time_Formats", timeFormat);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(IslamicHorizontalWidget.class, R.layout.horizontal_widget);
        ((IslamicHorizontalWidget) shadowOf(manager).getAppWidgetProviderFor(id)).onReceive(context,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        return id;
    }

    @Test
    public void updateShowsTodaysPrayerTimesIn24HoursAndABellTapKeepsThem() {
        Context context = RuntimeEnvironment.getApplication();
        AppSharedPreference prefs = AppSharedPreference.getInstance(context);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = placedInLondon(PrayTime.Time12); // the widget converts back to 24 h

        View shown = shadowOf(manager).getViewFor(id);
        PrayTime expected = new PrayTime();
        expected.setCalcMethod(PrayTime.Makkah);
        ArrayList<String> times = expected.getPrayerTimes(Calendar.getInstance(), 51.5074, -0.1278, 0);
        assertEquals(times.get(0), ((TextView) shown.findViewById(R.id.txt_fajr)).getText().toString());
        assertEquals(times.get(2), ((TextView) shown.findViewById(R.id.txt_duhur)).getText().toString());
        assertEquals(times.get(3), ((TextView) shown.findViewById(R.id.txt_asr)).getText().toString());
        assertEquals(times.get(5), ((TextView) shown.findViewById(R.id.txt_magrib)).getText().toString());
        assertEquals(times.get(6), ((TextView) shown.findViewById(R.id.txt_isha)).getText().toString());

        shown.findViewById(R.id.img_fajr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("KEY_Alarm_fajr", true));
        shadowOf(manager).reconstructWidgetViewAsIfPhoneWasRotated(id); // the home screen rebuilds it
        assertEquals(times.get(0), ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.txt_fajr)).getText().toString());
    }

    @Test
    public void twelveHourWithoutSuffixStillShowsAfternoonTimesIn24Hours() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = placedInLondon(PrayTime.Time12NS); // "01:40" with no suffix can't be read back as 13:40
        PrayTime expected = new PrayTime();
        expected.setCalcMethod(PrayTime.Makkah);
        ArrayList<String> times = expected.getPrayerTimes(Calendar.getInstance(), 51.5074, -0.1278, 0);
        assertEquals(times.get(6), ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.txt_isha)).getText().toString());

        // At midnight the receiver rebuilds the times the same way.
        new IslamicHorizontalReceiver().onReceive(context, new Intent(Intent.ACTION_DATE_CHANGED));
        assertEquals(times.get(3), ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.txt_asr)).getText().toString());
    }
}
