package com.obritra.muslim.qibla.ui.Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.Coustom_Componant.PrayTime;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.AppScreens;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Calendar;

import stubservers.StubServers;

/** Settings opened from the hub: the calculation method and time format reach the Prayer tab; alarms; a city picked by hand. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @Before
    public void freshProcess() throws Exception {
        AppScreens.freshProcess();
    }

    private static void choose(Activity activity, int row, int item) {
        activity.findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(item), item, item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void calculationMethodAndTimeFormatChangeThePrayerTabsTimes() {
        Context app = RuntimeEnvironment.getApplication();
        Activity settings = AppScreens.openHub(R.string.title_drawer_Settings);
        assertEquals(app.getString(R.string.title_drawer_Settings), ((TextView) settings.findViewById(R.id.txt_header_title)).getText().toString());

        choose(settings, R.id.llCalculation_Methods, PrayTime.Makkah);
        assertEquals(app.getString(R.string.Umm_al_Qura), ((TextView) settings.findViewById(R.id.txtCalculation_Methods)).getText().toString());
        choose(settings, R.id.llTime_Formats, PrayTime.Time12);
        assertEquals(app.getString(R.string.hour_format_12), ((TextView) settings.findViewById(R.id.txtTime_Formats)).getText().toString());
        settings.finish();

        MainActivity activity = PrayerTimeFragmentTest.openPrayerTab(51.5074, -0.1278, 0);
        PrayTime expected = new PrayTime();
        expected.setCalcMethod(PrayTime.Makkah);
        expected.setTimeFormat(PrayTime.Time12);
        ArrayList<String> times = expected.getPrayerTimes(Calendar.getInstance(), 51.5074, -0.1278, 0);
        assertEquals(times.get(0).toUpperCase(), PrayerTimeFragmentTest.text(activity, R.id.txt_fajr));   // 18.5 deg, "AM"
        assertEquals(times.get(6).toUpperCase(), PrayerTimeFragmentTest.text(activity, R.id.txt_isha));   // Maghrib + 90 min
        assertEquals(times.get(2).toUpperCase(), PrayerTimeFragmentTest.text(activity, R.id.txt_dhuhr));
    }

    @Test
    public void radiusRowAndDialogShowTheRadiusTheFinderSearches() {
        Activity settings = AppScreens.openHub(R.string.title_drawer_Settings);
        assertEquals("2000", ((TextView) settings.findViewById(R.id.txt_Radius)).getText().toString());
        settings.findViewById(R.id.ll_Radius).performClick();
        shadowOf(getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("2000", list.getItemAtPosition(list.getCheckedItemPosition()).toString());
    }

    @Test
    public void madinasAdhanIsChosenFromItsRowBySubscribers() {
        AppScreens.prefs().putString("Subcription_Product_id", "a-test-subscription");
        Activity settings = AppScreens.openHub(R.string.title_drawer_Settings);
        settings.findViewById(R.id.llManage_Adhan_Sound).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_Adhan_sound_madina).performClick();
        assertEquals(3, AppScreens.prefs().getInt("Adhan_sound", 0));
        assertEquals(settings.getString(R.string.Adhan_madina), ((TextView) settings.findViewById(R.id.txtManage_Adhan_Sound)).getText().toString());
    }

    @Test
    @Config(instrumentedPackages = "com.obritra.muslim.qibla.ui.Fragment") // its clock stands still, as on a fast phone
    public void notificationChangeSetsAllFiveAlarms() {
        Activity settings = AppScreens.openHub(R.string.title_drawer_Settings);
        choose(settings, R.id.llManage_Notification, 0);
        assertEquals(5, PrayerTimeFragmentTest.alarms().getScheduledAlarms().size());
    }

    @Test
    public void karachiPickedByHandKeepsItsFetchedZone() throws Exception {
        StubServers.start();
        AppScreens.prefs().putString("place_api_key_android", "local-places-key");
        Activity settings = AppScreens.openHub(R.string.title_drawer_Settings);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the zone answer comes at once
        choose(settings, R.id.ll_Location_Title, 1);
        ShadowActivity shadow = shadowOf(settings);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent()); // the rewarded ad
        Intent picker = shadow.getNextStartedActivity();
        shadow.receiveResult(picker, Activity.RESULT_OK, AppScreens.pickPlace(picker, "Karachi"));
        assertEquals("5.0", AppScreens.prefs().getString("KEY_time_zone", null));
        assertTrue(AppScreens.prefs().getBoolean("Is_TIMEZONE_updated", false));
    }
}
