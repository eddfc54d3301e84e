package com.obritra.muslim.qibla.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.obritra.muslim.qibla.AppApplication;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Introduction.IntroductionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The manifest's Application and launcher, the splash delay, intro on a first run, main screen later. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
    }

    private Intent splashRun() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(
                SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        assertNull("nothing opens before the splash delay", shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensIntroOnFirstRunAndMainScreenLater() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        assertEquals(IntroductionActivity.class.getName(), splashRun().getComponent().getClassName());

        Robolectric.buildActivity(IntroductionActivity.class).setup();
        assertTrue("the intro stored consent", AppSharedPreference.getInstance(app).getBoolean("consent"));
        AppSharedPreference.putBoolean("Key_Intero_Finish", true);
        assertEquals(MainActivity.class.getName(), splashRun().getComponent().getClassName());
    }

    @Test
    public void introStartButtonOnLastPageOpensMainScreen() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        View start = intro.findViewById(com.obritra.muslim.qibla.R.id.btnStart);
        androidx.viewpager2.widget.ViewPager2 pager = intro.findViewById(com.obritra.muslim.qibla.R.id.pagerIntroduction);
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertFalse(AppSharedPreference.getInstance(intro).getBoolean("Key_Intero_Finish"));
        start.performClick();

        assertTrue(AppSharedPreference.getInstance(intro).getBoolean("Key_Intero_Finish"));
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
