package com.obritra.muslim.qibla.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.database.DatabaseHelper;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.OpenActivityFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support: a fresh process state, the hub screen opened by title, bounded waits. */
public final class AppScreens {

    private AppScreens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the statics a new process would not have (they outlive a test in Robolectric's sandbox). */
    public static void freshProcess() throws Exception {
        ConstantData.dbAdapter = null;
        Field f = AppSharedPreference.class.getDeclaredField("ft_SharedPreference");
        f.setAccessible(true);
        f.set(null, null);
        AppSharedPreference.getInstance(app());
        // FileProvider keeps the roots of the first test's folders; each test has new ones.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The database step of SplashActivity: the bundled database copied into the databases folder. */
    public static void prepareDatabase() throws Exception {
        String path = app().getDatabasePath(DatabaseHelper.DATABASE_NAME).getAbsolutePath();
        new DatabaseHelper(app(), path.substring(0, path.lastIndexOf("/"))).prepareDatabase();
    }

    public static AppSharedPreference prefs() {
        return AppSharedPreference.getInstance(app());
    }

    /** OpenActivityFragment with the "title" extra that picks its fragment, as the home tiles start it. */
    public static OpenActivityFragment openHub(int titleRes) {
        Intent intent = new Intent(app(), OpenActivityFragment.class).putExtra("title", app().getString(titleRes));
        OpenActivityFragment hub = Robolectric.buildActivity(OpenActivityFragment.class, intent).setup().get();
        idle();
        return hub;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The place picker the app started: the city searched by name and tapped; its result intent. */
    public static Intent pickPlace(Intent picker, String city) {
        AutocompleteActivity places = start(AutocompleteActivity.class, picker);
        ViewGroup root = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(city);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        return shadowOf(places).getResultIntent();
    }

    /** The texts shown under root, in reading order (empty ones left out). */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && ((TextView) root).length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
