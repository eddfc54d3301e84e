package com.obritra.muslim.qibla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obritra.muslim.qibla.ui.AppScreens;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Beside AppScreens: the home screen and its tabs, taps and what they start, waits that let app time pass. */
public final class TestScreens {

    private TestScreens() {
    }

    /** A fresh process (AppScreens) and the app's preference file, to set and read what the app stores. */
    public static SharedPreferences freshPrefs() throws Exception {
        AppScreens.freshProcess();
        return RuntimeEnvironment.getApplication().getSharedPreferences("QCP_SharedPreference", 0);
    }

    /** The home screen as the launcher leaves it, on a device that has an Android ID. */
    public static MainActivity home() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        return main;
    }

    public static void tab(MainActivity main, int itemId) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        if (nav.getSelectedItemId() == itemId) return;
        nav.setSelectedItemId(itemId);
        idle(3);
    }

    /** The tile of the More tab with the given title, scrolled into view. */
    public static View moreTile(MainActivity main, String title) {
        tab(main, R.id.navigation_more);
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.more_recyclview);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            if (row != null && title.equals(((TextView) row.itemView.findViewById(R.id.txt_more_tab_title)).getText().toString())) {
                return row.itemView.findViewById(R.id.ll_tab_item);
            }
        }
        return null;
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits (bounded) for work on other threads, letting the main looper run meanwhile. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** The first shown text view under root whose text contains part, or null. */
    public static TextView text(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String part) {
        return text(activity.getWindow().getDecorView(), part);
    }

    /** Taps the view and returns what its activity started on that tap. */
    public static Intent click(Activity activity, View view) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(activity);
    }

    /** The next activity the given one started, skipping the permission requests the OS shows. */
    public static Intent started(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }
}
