package com.obritra.muslim.qibla.ui;

import static com.obritra.muslim.qibla.ui.AppScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.Fragment.CompassFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The qibla compass: the Qibla tab's needle and angle from the stored place and the sensors, and its themes. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private MainActivity main;

    @Before
    public void fresh() throws Exception {
        AppScreens.freshProcess();
        sensors = shadowOf((SensorManager) AppScreens.app().getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
    }

    /** The place the app stores for the user, then the Qibla tab. */
    private void openCompassAt(double latitude, double longitude) {
        AppScreens.prefs().putDouble_to_Long("Latitude", latitude);
        AppScreens.prefs().putDouble_to_Long("Longitude", longitude);
        main = AppScreens.start(MainActivity.class, new Intent(AppScreens.app(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_compass);
        AppScreens.idle();
    }

    /** A phone lying flat with its top towards heading (degrees east of magnetic north). */
    private void readHeading(double heading) {
        double h = Math.toRadians(heading);
        float[] gravity = {0f, 0f, 9.81f};
        float[] field = {(float) (-30 * Math.sin(h)), (float) (30 * Math.cos(h)), -40f};
        for (int i = 0; i < 400; i++) {  // the app's low-pass filter moves 5% per reading
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, field).build());
        }
        AppScreens.idle();
    }

    /** The angle the needle is turned to (clockwise, -180..180) at the end of its animation. */
    private double needle() {
        Animation turn = main.findViewById(R.id.niddleRotate).getAnimation();
        turn.initialize(100, 100, 100, 100);
        turn.setStartTime(0);
        Transformation end = new Transformation();
        turn.getTransformation(10, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        return Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    private String angle() {
        return text(main.getWindow().getDecorView(), R.id.txtdegree);
    }

    @Test
    public void pointsAtMeccasBearingFromBerlinWhenThePhoneFacesNorth() {
        openCompassAt(52.52, 13.405);
        readHeading(0);
        // The great-circle bearing Berlin -> Mecca is 136.7 degrees (136.5 on the WGS84 ellipsoid).
        assertEquals(136.6, needle(), 0.5);
        assertEquals("-" + Math.round(needle()) + "\u00B0", angle());
        assertEquals(main.getString(R.string.Qibla_Angle), text(main.getWindow().getDecorView(), R.id.lbl_degree));

        readHeading(90);
        assertEquals(46.6, needle(), 0.5);
    }

    @Test
    public void theAngleIsRelativeToTheHeadingAndFoldedIntoPlusMinus180() {
        openCompassAt(-6.2, 106.85);   // Jakarta: Mecca lies at 295.1 degrees (-64.9)
        readHeading(0);
        assertEquals(-64.9, needle(), 0.5);
        assertEquals("65\u00B0", angle());
        readHeading(170);              // 170 + 64.9 = 234.9, shown as 235 - 360
        assertEquals("-125\u00B0", angle());
    }

    @Test
    public void onlyTheFirstTwoThemesAreFreeOthersOpenTheSubscription() {
        openCompassAt(52.52, 13.405);
        ViewGroup themes = main.findViewById(R.id.llcompasslayout);
        assertEquals(12, themes.getChildCount());
        assertEquals(View.GONE, themes.getChildAt(1).findViewById(R.id.img_lock).getVisibility());
        assertEquals(View.VISIBLE, themes.getChildAt(5).findViewById(R.id.img_lock).getVisibility());

        themes.getChildAt(5).findViewById(R.id.compassLinearLayout).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppScreens.prefs().getInt("SELECTED_THEME", 0));

        themes.getChildAt(1).findViewById(R.id.compassLinearLayout).performClick();
        assertEquals(1, AppScreens.prefs().getInt("SELECTED_THEME", 0));
    }

    @Test
    public void withLocationOffItsDialogOpensTheLocationSettings() {
        shadowOf((LocationManager) AppScreens.app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        openCompassAt(52.52, 13.405);
        assertEquals(main.getString(R.string.Location_service_is_not_enabled), text(main.getWindow().getDecorView(), R.id.lbl_nocompassfound));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void leavingTheQiblaTabStopsItsLocationUpdates() {
        shadowOf(AppScreens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) AppScreens.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        openCompassAt(52.52, 13.405);
        assertEquals(1, compassLocationListeners());
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_today);
        AppScreens.idle();
        assertEquals(0, compassLocationListeners());
    }

    private static long compassLocationListeners() {
        return shadowOf((LocationManager) AppScreens.app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners()
                .stream().filter(listener -> listener instanceof CompassFragment.MyLocationListener).count();
    }
}
