package com.obritra.muslim.qibla.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.ActivityRewardedAds;
import com.obritra.muslim.qibla.ui.Activity.FastTrackingActivity;
import com.obritra.muslim.qibla.ui.Activity.GreetingListActivity;
import com.obritra.muslim.qibla.ui.Activity.HajjJourneyActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicQuizActivity;
import com.obritra.muslim.qibla.ui.Activity.IslamicWallActivity;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.Activity.ProductActivity;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.AI.quranAi.QuranAiActivity;
import com.obritra.muslim.qibla.ui.Fragment.AllahNamesFragment;
import com.obritra.muslim.qibla.ui.Fragment.CompassFragment;
import com.obritra.muslim.qibla.ui.Fragment.DuasFragment;
import com.obritra.muslim.qibla.ui.Fragment.InfoFragment;
import com.obritra.muslim.qibla.ui.Fragment.IslamicCalenderFragment;
import com.obritra.muslim.qibla.ui.Fragment.MonthlyPrayerTimeFragment;
import com.obritra.muslim.qibla.ui.Fragment.MoreFragment;
import com.obritra.muslim.qibla.ui.Fragment.MousqueFinderFragment;
import com.obritra.muslim.qibla.ui.Fragment.NewHomeFragment;
import com.obritra.muslim.qibla.ui.Fragment.PrayerTimeFragment;
import com.obritra.muslim.qibla.ui.Fragment.PrayerTimeFragmentTest;
import com.obritra.muslim.qibla.ui.Fragment.QuranAyatsFragment;
import com.obritra.muslim.qibla.ui.Fragment.QuranFavoriteAyatsFragment;
import com.obritra.muslim.qibla.ui.Fragment.RamadanTimingsFragment;
import com.obritra.muslim.qibla.ui.Fragment.SettingFragment;
import com.obritra.muslim.qibla.ui.Fragment.SixKalmaFragment;
import com.obritra.muslim.qibla.ui.Fragment.TasbeehFragment;
import com.obritra.muslim.qibla.ui.Fragment.ZakatFragment;
import com.obritra.muslim.qibla.ui.auth.LoginActivity;
import com.obritra.muslim.qibla.ui.islamicEducation.IslamicEducationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import stubservers.StubServers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The main screen: location to home, bottom tabs, More tiles, the feature hub, remote-config switches, the fast days. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        AppScreens.freshProcess();
        app = AppScreens.app();
        AppSharedPreference.putBoolean("Key_Intero_Finish", true);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The device has a GPS fix in London and the app may use it. */
    private void deviceInLondon() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5072);
        fix.setLongitude(-0.1276);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Launcher to main screen, as a later run goes: the splash, its delay, then MainActivity. */
    private MainActivity launchMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(9);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(3);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_main2);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment openTab(MainActivity main, int id) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.findViewById(id).performClick();
        idle(2);
        return shown(main);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void launchWithLocationShowsTodayAndNextPrayer() {
        deviceInLondon();
        MainActivity main = launchMain();
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        assertEquals(51.5072, prefs.getDouble_to_Long("Latitude", 0), 1e-6);
        assertEquals(-0.1276, prefs.getDouble_to_Long("Longitude", 0), 1e-6);

        Fragment home = shown(main);
        assertTrue(home instanceof NewHomeFragment);
        assertEquals(ConstantData.Home_dateFormat.format(new Date()), text(home, R.id.txt_today_current_date));
        assertTrue(text(home, R.id.txt_today_islamic_date).matches("\\d{1,2} \\D+ 14\\d\\d"));
        List<String> prayers = Arrays.asList(main.getString(R.string.Fajr), main.getString(R.string.Sunrise),
                main.getString(R.string.Dhuhr), main.getString(R.string.Asr), main.getString(R.string.Maghrib),
                main.getString(R.string.Isha));
        assertTrue(text(home, R.id.txt_today_next_prayer_name), prayers.contains(text(home, R.id.txt_today_next_prayer_name)));
        assertTrue(text(home, R.id.txt_next_remaining_prayer_time).matches("[0-2]\\d:[0-5]\\d:[0-5]\\d"));
    }

    /** On a listed manufacturer (API 31+) the launch hands the prayer alarms' re-arm to BackupWorker, and WorkManager runs it. */
    @Test
    public void listedManufacturerLaunchRunsTheBackupWorker() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        // as a phone starts the process: the manifest's startup provider initialises WorkManager
        Robolectric.setupContentProvider(InitializationProvider.class, "com.obritra.muslim.qibla.androidx-startup");
        deviceInLondon();
        launchMain();
        WorkManager work = WorkManager.getInstance(app);
        AppScreens.idleUntil(() -> backupStates(work).contains(WorkInfo.State.SUCCEEDED));
        assertEquals(Collections.singletonList(WorkInfo.State.SUCCEEDED), backupStates(work));
        int clocks = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : PrayerTimeFragmentTest.alarms().getScheduledAlarms()) {
            if (alarm.getAlarmClockInfo() != null) clocks++;
        }
        assertEquals(5, clocks);
    }

    private static List<WorkInfo.State> backupStates(WorkManager work) {
        List<WorkInfo.State> states = new ArrayList<>();
        try {
            for (WorkInfo info : work.getWorkInfosByTag("BACKUP_WORKER_TAG").get()) states.add(info.getState());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return states;
    }

    /** The device's geocoder names the country of the place (Robolectric's finds no place). */
    @Implements(Geocoder.class)
    public static class ShadowUkGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.UK);
            address.setCountryName("United Kingdom");
            return Collections.singletonList(address);
        }
    }

    private static View firstFastDay() {
        RecyclerView list = Robolectric.buildActivity(FastTrackingActivity.class).setup().get().findViewById(R.id.fast_tracking_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals(29, list.getAdapter().getItemCount());
        return list.getLayoutManager().findViewByPosition(0);
    }

    @Test
    @Config(shadows = ShadowUkGeocoder.class)
    public void fastDaysAreTheRemoteRamadansAndKeepTheirMarksOnTheNextLaunch() throws Exception {
        deviceInLondon();
        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        launchMain();
        AppScreens.idleUntil(() -> prefs.getString("Fasting_Counting_List") != null);
        // stubs/remote_config.json: Ramadan_Start_Date 08-02-2027
        assertEquals("08-Feb-2027", AppScreens.text(firstFastDay(), R.id.txt_fast_english_date));

        // the first day marked kept as the tracker stores it (the screen refuses future days); same remote dates next launch
        prefs.putString("Fasting_Counting_List", prefs.getString("Fasting_Counting_List").replaceFirst("\"fast_status\":2", "\"fast_status\":1"));
        prefs.putString("FASTING_COUNTRY_NAME", null);
        launchMain();
        AppScreens.idleUntil(() -> prefs.getString("FASTING_COUNTRY_NAME") != null);
        assertEquals(View.VISIBLE, firstFastDay().findViewById(R.id.img_fast_missed_yes).getVisibility());
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        MainActivity main = launchMain();
        View home = shown(main).requireView();
        Object[][] tiles = {
                {R.id.imgSubscription, SubscriptionActivity.class, null},
                {R.id.imgQuranAi, QuranAiActivity.class, null},
                {R.id.cardAllahName, OpenActivityFragment.class, R.string.Allah_name},
                {R.id.cardDuas, OpenActivityFragment.class, R.string.title_drawer_Islamic_dua},
                {R.id.cardTasbeeh, OpenActivityFragment.class, R.string.title_drawer_Tasbih},
                {R.id.cardKalima, OpenActivityFragment.class, R.string.title_drawer_Kalimas},
                {R.id.llIslamicCalender, OpenActivityFragment.class, R.string.title_drawer_Islamic_cal},
                {R.id.llZakatCalc, OpenActivityFragment.class, R.string.title_drawer_Zakat},
                {R.id.ivSettings, OpenActivityFragment.class, R.string.title_drawer_Settings},
                {R.id.llIslamicWallPost, IslamicWallActivity.class, null},
                {R.id.cardGreetings, GreetingListActivity.class, null},
                {R.id.llHajjJourney, HajjJourneyActivity.class, null},
                {R.id.cardIslamicQuiz, IslamicQuizActivity.class, null}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            if (tile[2] != null) assertEquals(main.getString((Integer) tile[2]), started.getStringExtra("title"));
        }
    }

    @Test
    public void eachBottomTabOpensItsFragment() {
        deviceInLondon();
        MainActivity main = launchMain();
        Map<Integer, Class<?>> tabs = new LinkedHashMap<>();
        tabs.put(R.id.navigation_prayer_time, PrayerTimeFragment.class);
        tabs.put(R.id.navigation_compass, CompassFragment.class);
        tabs.put(R.id.navigation_quran, QuranAyatsFragment.class);
        tabs.put(R.id.navigation_more, MoreFragment.class);
        tabs.put(R.id.navigation_today, NewHomeFragment.class);
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            Fragment f = openTab(main, tab.getKey());
            assertEquals(tab.getValue(), f.getClass());
            assertTrue(f.isResumed());
        }
        // back leaves the app from any tab
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void karachiPickedByHandKeepsItsFetchedZone() throws Exception {
        StubServers.start();
        AppSharedPreference.getInstance(app).putString("place_api_key_android", "local-places-key");
        MainActivity main = launchMain();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the zone answer comes at once
        main.onActivityResult(101, Activity.RESULT_OK, null); // the rewarded ad watched
        Intent picker = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, AppScreens.pickPlace(picker, "Karachi"));
        assertEquals("5.0", AppSharedPreference.getInstance(app).getString("KEY_time_zone", null));
        assertTrue(AppSharedPreference.getInstance(app).getBoolean("Is_TIMEZONE_updated", false));
    }

    @Test
    public void deniedLocationPermissionTellsTheUserAndStoresNoPlace() {
        MainActivity main = launchMain();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, denied);
        idle(2);
        assertEquals(main.getString(R.string.gps_permssion_is_required_to_use_this_app), ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, AppSharedPreference.getInstance(app).getDouble_to_Long("Latitude", 0), 0);
        assertTrue(shown(main) instanceof NewHomeFragment);
    }

    private static RecyclerView tiles(MoreFragment more) {
        RecyclerView grid = more.requireView().findViewById(R.id.more_recyclview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        return grid;
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) tile.findViewById(R.id.txt_more_tab_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void moreTilesOpenTheirScreens() {
        deviceInLondon();
        MainActivity main = launchMain();
        MoreFragment more = (MoreFragment) openTab(main, R.id.navigation_more);
        RecyclerView grid = tiles(more);
        Map<Integer, String> targets = new LinkedHashMap<>();
        targets.put(R.string.title_roza_trac, FastTrackingActivity.class.getName());
        targets.put(R.string.title_islamic_wall, IslamicWallActivity.class.getName());
        targets.put(R.string.islamic_education, IslamicEducationActivity.class.getName());
        targets.put(R.string.title_product, ProductActivity.class.getName());
        targets.put(R.string.title_drawer_Mosques_Finder, ActivityRewardedAds.class.getName());
        targets.put(R.string.greeting_cards, GreetingListActivity.class.getName());
        targets.put(R.string.islamic_quiz, IslamicQuizActivity.class.getName());
        targets.put(R.string.hujj_journy, HajjJourneyActivity.class.getName());
        targets.put(R.string.Log_in, LoginActivity.class.getName());
        targets.put(R.string.live_cricket_score, "https://www.criczop.com/");
        targets.put(R.string.gamezop, "https://www.gamezop.com/");
        targets.put(R.string.Quizzop, "https://www.quizzop.com/");
        List<String> titles = titles(grid);
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.moretab_titlearray)), titles);
        Intent rewarded = null;
        for (int i = 0; i < titles.size(); i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_tab_item).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(titles.get(i), started);
            String target = OpenActivityFragment.class.getName();
            for (Map.Entry<Integer, String> t : targets.entrySet()) {
                if (main.getString(t.getKey()).equals(titles.get(i))) target = t.getValue();
            }
            if (target.startsWith("https:")) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(target, started.getDataString());
            } else {
                assertEquals(titles.get(i), target, started.getComponent().getClassName());
            }
            if (target.equals(OpenActivityFragment.class.getName())) {
                assertEquals(titles.get(i), started.getStringExtra("title"));
            }
            if (target.equals(ActivityRewardedAds.class.getName())) rewarded = started;
        }
        // the mosque finder opens once the rewarded ad reports back
        shadowOf(main).receiveResult(rewarded, Activity.RESULT_OK, new Intent().putExtra("reward", "done"));
        Intent finder = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenActivityFragment.class.getName(), finder.getComponent().getClassName());
        assertEquals(main.getString(R.string.title_drawer_Mosques_Finder), finder.getStringExtra("title"));
    }

    @Test
    public void storedRemoteConfigSwitchesHideTiles() {
        deviceInLondon();
        MainActivity main = launchMain();
        // remote config (stubs/remote_config.json) says NO: every tile and the Quran AI icon show
        assertEquals(View.VISIBLE, shown(main).requireView().findViewById(R.id.imgQuranAi).getVisibility());
        List<String> all = titles(tiles((MoreFragment) openTab(main, R.id.navigation_more)));
        assertTrue(all.contains(main.getString(R.string.live_cricket_score)));
        assertTrue(all.contains(main.getString(R.string.islamic_education)));

        AppSharedPreference prefs = AppSharedPreference.getInstance(app);
        prefs.putString("android_disabled_criclzop", "YES");
        prefs.putString("android_disabled_islamicEducation", "YES");
        prefs.putString("DisabledQuranAIAndroid", "YES");
        assertEquals(View.GONE, openTab(main, R.id.navigation_today).requireView().findViewById(R.id.imgQuranAi).getVisibility());
        RecyclerView grid = tiles((MoreFragment) openTab(main, R.id.navigation_more));
        List<String> left = titles(grid);
        List<String> expected = new ArrayList<>(all);
        expected.remove(main.getString(R.string.live_cricket_score));
        expected.remove(main.getString(R.string.islamic_education));
        assertEquals(expected, left);
        // titles and icons stay paired: the tile after the removed one opens its own screen
        int shop = left.indexOf(main.getString(R.string.title_product));
        grid.findViewHolderForAdapterPosition(shop).itemView.findViewById(R.id.ll_tab_item).performClick();
        assertEquals(ProductActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowGifViewUtils.class, instrumentedPackages = "pl.droidsonroids.gif")
    public void hubTitlesOpenTheirFragments() throws Exception {
        Map<Integer, Class<?>> hub = new LinkedHashMap<>();
        hub.put(R.string.title_drawer_Ramadan_Timings, RamadanTimingsFragment.class);
        hub.put(R.string.Allah_name, AllahNamesFragment.class);
        hub.put(R.string.title_drawer_Mosques_Finder, MousqueFinderFragment.class);
        hub.put(R.string.title_drawer_Kalimas, SixKalmaFragment.class);
        hub.put(R.string.title_drawer_Islamic_dua, DuasFragment.class);
        hub.put(R.string.title_drawer_Monthly_Prayer_Timings, MonthlyPrayerTimeFragment.class);
        hub.put(R.string.title_drawer_Islamic_cal, IslamicCalenderFragment.class);
        hub.put(R.string.title_drawer_Quran_Bookmarks, QuranFavoriteAyatsFragment.class);
        hub.put(R.string.title_drawer_Tasbih, TasbeehFragment.class);
        hub.put(R.string.title_drawer_Settings, SettingFragment.class);
        hub.put(R.string.title_drawer_Zakat, ZakatFragment.class);
        hub.put(R.string.title_drawer_Info, InfoFragment.class);
        StubServers.start(); // the mosque finder asks the Places web API
        launchMain(); // the splash prepares the bundled database the screens read
        List<String> failures = new ArrayList<>();
        for (Map.Entry<Integer, Class<?>> entry : hub.entrySet()) {
            String title = app.getString(entry.getKey());
            try {
                Intent intent = new Intent(app, OpenActivityFragment.class).putExtra("title", title);
                OpenActivityFragment hubScreen = Robolectric.buildActivity(OpenActivityFragment.class, intent).setup().get();
                idle(2);
                Fragment f = hubScreen.getSupportFragmentManager().findFragmentById(R.id.container);
                if (f == null || f.getClass() != entry.getValue() || !f.isResumed()) {
                    failures.add(title + ": " + f);
                }
            } catch (Throwable e) {
                failures.add(title + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
