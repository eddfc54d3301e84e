package com.obritra.muslim.qibla.utils;

import static com.obritra.muslim.qibla.TestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.obritra.muslim.qibla.AppApplication;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.ui.AI.quranAi.QuranAiActivity;
import com.obritra.muslim.qibla.ui.Activity.ActivityRewardedAds;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubservers.StubServers;

/** Ads: no ad ever fills here, so each slot must take its no-ad path; the ad timers; the rewarded gate. */
@RunWith(RobolectricTestRunner.class)
public class AppAdmobTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        prefs = freshPrefs();
    }

    private static void assertNoBanner(Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.ad_view_container);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void everyAdSlotTakesItsNoAdPath() throws Exception {
        MainActivity main = home();
        // The launch interstitial fails to load; the home screen says so and carries on.
        assertEquals(main.getString(R.string.something_went_wrong_please_try_again_later), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        Intent about = new Intent(main, OpenActivityFragment.class).putExtra("title", main.getString(R.string.title_drawer_Info));
        Activity hub = Robolectric.buildActivity(OpenActivityFragment.class, about).setup().get();
        Activity ai = Robolectric.buildActivity(QuranAiActivity.class).setup().get();
        idle(2);
        assertNoBanner(hub);
        assertNoBanner(ai);

        List<String> openAd = new ArrayList<>();
        new AppApplication.AppOpenAdManager().showAdIfAvailable(main, new AppApplication.OnShowAdCompleteListener() {
            public void onAdDismissed() { openAd.add("dismissed"); }
            public void onAdFailed() { openAd.add("failed"); }
            public void onAdNotAvailable() { openAd.add("not available"); }
        });
        idle(2);
        assertEquals(List.of("not available"), openAd);
    }

    private static boolean interstitialLoadTried() {
        return ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.contains("interstitial onAdFailedToLoad all"));
    }

    @Test
    public void interstitialAndAppOpenTimers() throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", "about:blank");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        AppAdmob.Companion ads = AppAdmob.Companion;
        ads.setInterstitialAdTimer(screen);
        long now = prefs.getLong("Ad_Interstitial_Timestamp", 0);

        // Within the interval (30 s from remote config) no interstitial is even loaded.
        ShadowLog.clear();
        assertFalse(ads.checkInterstitialAdTimer(screen, screen));
        idle(1);
        assertFalse(interstitialLoadTried());
        prefs.edit().putLong("Ad_Interstitial_Timestamp", now - 31_000).commit();
        assertFalse(ads.checkInterstitialAdTimer(screen, screen));
        idle(1);
        assertTrue(interstitialLoadTried());
        // A stored interval takes precedence.
        ShadowLog.clear();
        prefs.edit().putString("android_admob_interstitial_time", "60").commit();
        assertFalse(ads.checkInterstitialAdTimer(screen, screen));
        idle(1);
        assertFalse(interstitialLoadTried());

        prefs.edit().putLong("Ad_Open_Timestamp", now - 10_000).commit();
        assertFalse(ads.checkAppOpenAdTimer(screen));
        prefs.edit().putLong("Ad_Open_Timestamp", now - 31_000).commit();
        assertTrue(ads.checkAppOpenAdTimer(screen));
        prefs.edit().putString("android_admob_open_ad_time", "60").commit();
        assertFalse(ads.checkAppOpenAdTimer(screen));
        prefs.edit().remove("android_admob_open_ad_time").putBoolean("Ad_Remove_Count", true).commit();
        assertFalse(ads.checkAppOpenAdTimer(screen));
    }

    private static ActivityRewardedAds rewarded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRewardedAds.class).putExtra("screenType", "Mosques Finder");
        return Robolectric.buildActivity(ActivityRewardedAds.class, intent).setup().get();
    }

    @Test
    public void rewardedAdsReturnForPaidAndUnpaidUsers() throws Exception {
        String failed = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong_please_try_again_later);
        // Unpaid, rewarded interstitial: a five-second countdown, then no ad shows and the result carries nothing.
        ActivityRewardedAds countdown = rewarded();
        assertEquals(View.VISIBLE, countdown.findViewById(R.id.tvVideoStarting).getVisibility());
        assertFalse(countdown.isFinishing());
        idle(6);
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        assertNull(shadowOf(countdown).getResultIntent().getExtras());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());

        // Unpaid, rewarded ad: it waits for Watch Now, then the same empty result.
        prefs.edit().putString("android_admob_rewarded_type", "2").commit();
        ActivityRewardedAds watch = rewarded();
        idle(6);
        assertFalse(watch.isFinishing());
        watch.findViewById(R.id.tvWatchNow).performClick();
        assertTrue(watch.isFinishing());
        assertNull(shadowOf(watch).getResultIntent().getExtras());

        // Paid: no ad; the caller's extras come straight back.
        prefs.edit().putBoolean("Ad_Remove_Count", true).commit();
        ActivityRewardedAds paid = rewarded();
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        assertEquals("Mosques Finder", shadowOf(paid).getResultIntent().getStringExtra("screenType"));
    }
}
