package com.obritra.muslim.qibla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import stubservers.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): Robolectric is the phone. It creates the manifest's Application, starts the
 * launcher activity, lets the splash run its course and follows each screen that the app opens, saving a PNG
 * of every screen under target/screens/. With -Dactivity=ClassName (and -Dextras=key=value,key=value) it opens
 * that one activity instead; -Dlater=true makes it a later run (the intro finished before), and
 * -Dlocation=lat,lng places the device there with the location permission granted. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = com.obritra.muslim.qibla.ui.ShadowGifViewUtils.class,
        instrumentedPackages = "pl.droidsonroids.gif")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServers.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent(app, Class.forName(name.startsWith(".") ? app.getPackageName() + name : name));
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        System.out.println("Application: " + app.getClass().getName());
        // A phone creates the manifest's content providers when the process starts; Robolectric leaves that out.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            android.content.ContentProvider instance = (android.content.ContentProvider) Class.forName(provider.name)
                    .getDeclaredConstructor().newInstance();
            instance.attachInfo(app, provider);
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(provider.authority, instance);
        }
        if (Boolean.getBoolean("later")) {
            // A later run: the intro was finished before, as IntroductionActivity stores it.
            com.obritra.muslim.qibla.prefs.AppSharedPreference.getInstance(app).putBoolean(com.obritra.muslim.qibla.prefs.AppSharedPreference.KEY_INTRO_FINISH, true);
        }
        String location = System.getProperty("location", "");
        if (!location.isEmpty()) {
            // The device's place: location permission granted and a fix from GPS and network.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
            for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
                android.location.Location fix = new android.location.Location(provider);
                fix.setLatitude(Double.parseDouble(location.split(",")[0]));
                fix.setLongitude(Double.parseDouble(location.split(",")[1]));
                fix.setTime(System.currentTimeMillis());
                shadowOf(lm).setProviderEnabled(provider, true);
                shadowOf(lm).simulateLocation(fix);
            }
        }
        int steps = Integer.getInteger("steps", 4);
        for (int i = 0; intent != null && i < steps; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.getInteger("wait", 10)));
            System.out.println("Screen " + i + ": " + cls.getName());
            save(activity, i + "-" + cls.getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Sent intent: " + intent);
                intent = null;
            }
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
