/*
 * Shows a compass whose dial follows the device heading and whose needle points from the user's
 * position toward the stored Makka coordinates, together with a strip of twelve selectable dial
 * and needle themes. The starting position comes from saved preferences in onCreate. onResume
 * refreshes it from the network or GPS provider through get_current_location and the inner
 * listener, and updateGPSCoordinates keeps ConstantData and LocationObj in step. Accelerometer and
 * magnetometer events, registered in onResume and removed in onPause, drive onSensorChanged, which
 * computes the heading and qibla angle and animates both images. Themes past the first two need
 * Ad_Remove_Flag; without it a tap opens SubscriptionActivity, and onActivityResult rebuilds the
 * strip.
 */
package com.obritra.muslim.qibla.ui.Fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationSettingsResult;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.LayoutLocationSettingsBinding;
import com.obritra.muslim.qibla.databinding.QcpCompassBinding;
import com.obritra.muslim.qibla.databinding.RowCompassThemeBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.model.LowPassFilter;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.Locale;

/**
 * The Google API client callbacks below have empty bodies; only the sensor listener methods do
 * work.
 */
public class CompassFragment extends Fragment implements SensorEventListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Index 0 to 11 of the active theme. It is static, so every instance shares it, and it is
     * reloaded from the SELECTED_THEME preference each time the theme strip is built.
     */
    public static int selected_theme;
    /**
     * Filtered accelerometer and magnetometer vectors are kept between events, so each new reading
     * is filtered against the previous stored one; being static, they survive across fragment
     * instances.
     */
    private static final float[] grav = new float[3];
    private static final float[] mag = new float[3];
    /**
     * These are scratch buffers for a 3x3 rotation matrix and for azimuth, pitch and roll in
     * radians, and every sensor event overwrites them.
     */
    private static final float[] rotation = new float[9];
    private static final float[] orientation = new float[3];
    
    public PendingResult<LocationSettingsResult> result;
    private AppSharedPreference qcp_sharedPreference;
    private SensorManager sensorManager;
    private Sensor sensorMagneticField;
    private Sensor sensorAccelerometer;
    /**
     * The user's position stays null until a saved non-default location or a provider fix is
     * known, and onSensorChanged updates nothing while it is null.
     */
    private Location LocationObj;
    /**
     * Fixed target of the bearing, set once in onCreate from the Makka constants.
     */
    private Location destinationObj;
    /**
     * Last rotations applied to the needle and the dial, in degrees; each new animation starts
     * from them, so the image turns from where it was left.
     */
    private float niddle_oldintazimuthvalue = 0.0f;
    private float dial_oldintazimuthvalue = 0.0f;
    private LocationManager locationManager;
    private LocationListener mlocListener;
    /**
     * get_current_location sets this, and onResume shows the location-disabled message when it is
     * false, even if the network provider is on.
     */
    private boolean isGPSEnabled;
    /**
     * Mirrors the Ad_Remove_Count preference; when true, themes 2 to 11 are unlocked.
     */
    private boolean Ad_Remove_Flag = false;
    private int app_mode = 0;



    private QcpCompassBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qcp_sharedPreference = AppSharedPreference.getInstance(getActivity());
        FBAnalytics.onFirebaseEventLog(getActivity(), "compass_page_visit");
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        // The saved coordinates default to Makka, so a first run with nothing stored reads as
        // being at Makka itself.
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");
        selected_theme = qcp_sharedPreference.getInt("SELECTED_THEME", 0);
        app_mode = qcp_sharedPreference.getInt("KEY_Theme", ConstantData.MODE_DEFAULT);
        // A starting position is built only when both latitude and longitude differ from Makka;
        // otherwise LocationObj stays null until a fix arrives.
        if (ConstantData.dbl_value_Latitude != ConstantData.Makka_Latitude && ConstantData.dbl_value_Longitude != ConstantData.Makka_Longitude) {
            LocationObj = new Location("");
            LocationObj.setLatitude(ConstantData.dbl_value_Latitude);
            LocationObj.setLongitude(ConstantData.dbl_value_Longitude);
            LocationObj.setAltitude(ConstantData.dbl_value_Altitude);
        }
        destinationObj = new Location("");
        destinationObj.setLatitude(ConstantData.Makka_Latitude);
        destinationObj.setLongitude(ConstantData.Makka_Longitude);
        // get_current_location replaces both the manager and the listener again on every resume.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        mlocListener = new MyLocationListener();

        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QcpCompassBinding.inflate(getLayoutInflater());

        // MODE_DEFAULT and MODE_DAY use the primary colour, and any other mode value gets black.
        if (app_mode == ConstantData.MODE_DEFAULT || app_mode == ConstantData.MODE_DAY) {
            binding.mainlayout.setBackgroundColor(getActivity().getColor(R.color.colorPrimary));
        } else {
            binding.mainlayout.setBackgroundColor(getActivity().getColor(R.color.black));
        }

        Set_Compass_theme();
        return binding.getRoot();
    }

    /**
     * Rebuilds the twelve theme cards from scratch, highlights the saved theme and shows its
     * images on the main compass. Indexes 0 to 11 are read, so Compass_Images and
     * Compass_Niddle_Images need at least twelve entries each.
     */
    private void Set_Compass_theme() {
        selected_theme = qcp_sharedPreference.getInt("SELECTED_THEME", 0);
        // Clearing first means repeated calls, such as from onActivityResult, do not stack
        // duplicate cards.
        binding.llcompasslayout.removeAllViews();
        for (int data = 0; data <= 11; data++) {
            RowCompassThemeBinding rowCompassThemeBinding = RowCompassThemeBinding.inflate(getLayoutInflater());
            rowCompassThemeBinding.compasDegree.setImageResource(ConstantData.Compass_Images[data]);
            rowCompassThemeBinding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[data]);
            // Without the flag only themes 0 and 1 hide the lock icon; with the flag no card shows
            // it.
            if (!Ad_Remove_Flag) {
                if (data == 0 || data == 1) {
                    rowCompassThemeBinding.imgLock.setVisibility(View.GONE);
                } else {
                    rowCompassThemeBinding.imgLock.setVisibility(View.VISIBLE);
                }
            } else {
                rowCompassThemeBinding.imgLock.setVisibility(View.GONE);
            }
            if (data == selected_theme) {
                rowCompassThemeBinding.compassLinearLayout.setBackground(getResources().getDrawable(R.drawable.compass_card_selected_border));
                binding.compasDegree.setImageResource(ConstantData.Compass_Images[selected_theme]);
                binding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[selected_theme]);
            } else {
                rowCompassThemeBinding.compassLinearLayout.setBackground(getResources().getDrawable(R.drawable.background_blue));
            }
            rowCompassThemeBinding.compassLinearLayout.setTag(data);
            // The lambda needs an effectively final copy of the loop index.
            int finalData = data;
            rowCompassThemeBinding.compassLinearLayout.setOnClickListener(view -> {
                // The field changes before the lock check, but the preference is written only on
                // the unlocked branches below, and the next rebuild reads the preference.
                selected_theme = finalData;
                if (!Ad_Remove_Flag) {
                    // Without the flag the tapped entry is toggled; the loop then sets every other
                    // entry to false, so at most the tapped one can remain true.
                    ConstantData.Compass_Selected[finalData] = !ConstantData.Compass_Selected[finalData];
                }
                for (int i = 0; i <= 11; i++) {
                    if (finalData == i) {
                        Log.e("data===>", finalData + "");
                    } else {
                        ConstantData.Compass_Selected[i] = false;
                    }
                }

                // Themes 0 and 1 are always free: the tap saves the choice, shows its images and
                // rebuilds the strip through Set_Compass.
                if (finalData == 0 || finalData == 1) {
                    qcp_sharedPreference.putInt("SELECTED_THEME", selected_theme);
                    binding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[finalData]);
                    binding.compasDegree.setImageResource(ConstantData.Compass_Images[finalData]);
                    Set_Compass();
                } else {
                    if (!Ad_Remove_Flag) {
                        // onActivityResult matches request code 101 to reload the flag after the
                        // subscription screen closes.
                        startActivityForResult(new Intent(getActivity(), SubscriptionActivity.class), 101);
                    } else {
                        qcp_sharedPreference.putInt("SELECTED_THEME", selected_theme);
                        binding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[finalData]);
                        binding.compasDegree.setImageResource(ConstantData.Compass_Images[finalData]);
                        Set_Compass();
                    }
                }
            });
            binding.llcompasslayout.addView(rowCompassThemeBinding.getRoot());
        }
    }

    /**
     * Performs the same rebuild as Set_Compass_theme, except that its tap handler toggles the
     * tapped Compass_Selected entry and leaves every other entry unchanged.
     */
    private void Set_Compass() {
        selected_theme = qcp_sharedPreference.getInt("SELECTED_THEME", 0);
        binding.llcompasslayout.removeAllViews();
        for (int data = 0; data <= 11; data++) {
            RowCompassThemeBinding rowCompassThemeBinding = RowCompassThemeBinding.inflate(getLayoutInflater());
            rowCompassThemeBinding.compasDegree.setImageResource(ConstantData.Compass_Images[data]);
            rowCompassThemeBinding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[data]);
            if (!Ad_Remove_Flag) {
                if (data == 0 || data == 1) {
                    rowCompassThemeBinding.imgLock.setVisibility(View.GONE);
                } else {
                    rowCompassThemeBinding.imgLock.setVisibility(View.VISIBLE);
                }
            } else {
                rowCompassThemeBinding.imgLock.setVisibility(View.GONE);
            }
            if (data == selected_theme) {
                rowCompassThemeBinding.compassLinearLayout.setBackground(getResources().getDrawable(R.drawable.compass_card_selected_border));
                binding.compasDegree.setImageResource(ConstantData.Compass_Images[selected_theme]);
                binding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[selected_theme]);
            } else {
                rowCompassThemeBinding.compassLinearLayout.setBackground(getResources().getDrawable(R.drawable.background_blue));
            }
            rowCompassThemeBinding.compassLinearLayout.setTag(data);
            int finalData = data;
            rowCompassThemeBinding.compassLinearLayout.setOnClickListener(view -> {
                selected_theme = finalData;
                if (!Ad_Remove_Flag) {
                    ConstantData.Compass_Selected[finalData] = !ConstantData.Compass_Selected[finalData];
                }
                if (finalData == 0 || finalData == 1) {
                    qcp_sharedPreference.putInt("SELECTED_THEME", selected_theme);
                    binding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[finalData]);
                    binding.compasDegree.setImageResource(ConstantData.Compass_Images[finalData]);
                    // The click handler calls this method again, so each unlocked tap builds a
                    // fresh set of twelve cards with new handlers.
                    Set_Compass();
                } else {
                    if (!Ad_Remove_Flag) {
                        startActivityForResult(new Intent(getActivity(), SubscriptionActivity.class), 101);
                    } else {
                        qcp_sharedPreference.putInt("SELECTED_THEME", selected_theme);
                        binding.niddleRotate.setImageResource(ConstantData.Compass_Niddle_Images[finalData]);
                        binding.compasDegree.setImageResource(ConstantData.Compass_Images[finalData]);
                        Set_Compass();
                    }
                }
            });
            binding.llcompasslayout.addView(rowCompassThemeBinding.getRoot());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs first, so a last-known fix can update ConstantData before the block below
        // rebuilds LocationObj from it.
        get_current_location();

        if (ConstantData.dbl_value_Latitude != ConstantData.Makka_Latitude && ConstantData.dbl_value_Longitude != ConstantData.Makka_Longitude) {
            binding.txtdegree.setVisibility(View.VISIBLE);
            LocationObj = new Location("");
            LocationObj.setLatitude(ConstantData.dbl_value_Latitude);
            LocationObj.setLongitude(ConstantData.dbl_value_Longitude);
            LocationObj.setAltitude(ConstantData.dbl_value_Altitude);
        }

        // Both sensors are registered on each resume and removed in onPause, so readings arrive
        // only while the fragment is in the foreground.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMagneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorMagneticField, 8);

        // The message depends only on the GPS provider, so a network-only setup still shows
        // location as not enabled.
        if (!isGPSEnabled) {
            binding.lblDegree.setVisibility(View.GONE);
            binding.txtdegree.setVisibility(View.GONE);
            binding.lblNocompassfound.setVisibility(View.VISIBLE);
            binding.lblNocompassfound.setText(getString(R.string.Location_service_is_not_enabled));
        } else {
            binding.lblNocompassfound.setVisibility(View.GONE);
            binding.txtdegree.setVisibility(View.VISIBLE);
            binding.lblDegree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // These unregister calls use the same sensor objects that onResume registered.
        sensorManager.unregisterListener(this, sensorAccelerometer);
        sensorManager.unregisterListener(this, sensorMagneticField);
        // get_current_location registers a new location listener on every resume.
        locationManager.removeUpdates(mlocListener);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                // Each event updates only its own sensor's vector, so the matrix below combines
                // the new vector with the last stored value of the other sensor.
                System.arraycopy(LowPassFilter.filter(sensorEvent.values, mag), 0, mag, 0, 3);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(LowPassFilter.filter(sensorEvent.values, grav), 0, grav, 0, 3);
                break;
        }
        // getRotationMatrix returns false when it cannot derive an orientation, for instance
        // before usable gravity readings arrive or while the device is in free fall, and that
        // branch shows the not-working message.
        if (SensorManager.getRotationMatrix(rotation, null, grav, mag)) {
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians between minus pi and pi, so azimuth_value
            // lies between -180 and 180 degrees.
            double azimuth_value = Math.toDegrees(orientation[0]);
            // With no position there is no bearing to compute, so the views keep their previous
            // state.
            if (LocationObj == null)
                return;
            try {
                // bearingTo gives degrees east of true north, between -180 and 180.
                float bearing = LocationObj.bearingTo(destinationObj);
                float azimuthdegrees = bearing;
                // Worked values: a bearing of -30 becomes 330, and a bearing of 40 becomes 320.
                if (azimuthdegrees < 0) {
                    azimuthdegrees = azimuthdegrees + 360;
                } else {
                    azimuthdegrees = 360 - azimuthdegrees;
                }
                String b = String.format("%.0f", azimuthdegrees);
                // The character is the degree sign. Later in the same call, the qibla angle
                // replaces this text.
                binding.txtdegree.setText(b + (char) 0x00B0);
                // Rotating the dial by the negative heading keeps its north mark pointing north. A
                // 1 ms duration with fill-after makes the image jump to the new angle and hold it.
                RotateAnimation raAnimAzimuth = new RotateAnimation(-dial_oldintazimuthvalue, -(float) azimuth_value, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                dial_oldintazimuthvalue = (float) azimuth_value;
                raAnimAzimuth.setInterpolator(new LinearInterpolator());
                raAnimAzimuth.setDuration(1);
                raAnimAzimuth.setFillAfter(true);
                raAnimAzimuth.setFillEnabled(true);
                raAnimAzimuth.setRepeatCount(0);
                binding.compasDegree.startAnimation(raAnimAzimuth);
                // This is the angle between the heading and the qibla bearing; a heading of 100
                // with a bearing of 40 gives 60. Since both inputs span -180 to 180, the result
                // spans -360 to 360.
                float localdegree = (float) azimuth_value - bearing;
                b = String.format("%.0f", localdegree);
                // The value is rounded through the formatted string to an int. Values above 180
                // wrap down, so 250 becomes -110 and exactly 360 becomes 0; values below -180 pass
                // through unchanged.
                int angle_to_qibla = Integer.parseInt(b);
                if (angle_to_qibla > 180) {
                    if (angle_to_qibla == 360) {
                        angle_to_qibla = 0;
                    } else {
                        angle_to_qibla = angle_to_qibla - 360;
                    }
                }
                Log.e("angle_to_qibla", angle_to_qibla + "");
                binding.lblDegree.setVisibility(View.VISIBLE);
                binding.lblDegree.setText(getString(R.string.Qibla_Angle));
                binding.txtdegree.setText(angle_to_qibla + "" + (char) 0x00B0);

                // The needle turns by the negative qibla offset, starting from its previous
                // offset, so it points along the bearing on screen.
                RotateAnimation raAnim = new RotateAnimation(-niddle_oldintazimuthvalue, -localdegree, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                niddle_oldintazimuthvalue = localdegree;
                raAnim.setInterpolator(new LinearInterpolator());
                raAnim.setDuration(1);
                raAnim.setFillAfter(true);
                raAnim.setFillEnabled(true);
                raAnim.setRepeatCount(0);

                binding.niddleRotate.startAnimation(raAnim);

                // Set Visible View's
                binding.lblDegree.setVisibility(View.VISIBLE);
                binding.txtdegree.setVisibility(View.VISIBLE);
                binding.lblNocompassfound.setVisibility(View.GONE);

                // Records that a heading was computed; the no-matrix branch stores false instead.
                AppSharedPreference.putBoolean("SENSOR_COMPASS", true);
            } catch (Exception e) {
                Log.e("onSensorChanged", e.toString());
            }
        } else {
            Log.e("Sensor====>", "No Sensor");
            binding.lblDegree.setVisibility(View.GONE);
            binding.txtdegree.setVisibility(View.GONE);
            binding.lblNocompassfound.setVisibility(View.VISIBLE);
            binding.lblNocompassfound.setText(getString(R.string.Qibla_Compass_is_not_working));
            AppSharedPreference.putBoolean("SENSOR_COMPASS", false);
        }
    }

    /**
     * Accuracy changes are ignored, so readings are used whatever accuracy the sensor reports.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Passes each non-null fix to updateGPSCoordinates, and any exception there is only logged;
     * the provider status callbacks do nothing.
     */
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location loc) {
            if (loc != null) {
                try {
                    updateGPSCoordinates(loc);
                } catch (Exception ex) {
                    AppLog.e("Exception :" + ex);
                }
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }


    /**
     * Creates a fresh manager and listener on each call, then asks the network provider first and
     * uses GPS only if that left no position. The settings dialog appears when both providers are
     * off, or when GPS alone is off. Any exception, such as a SecurityException from requesting
     * updates without location permission, is logged and the method returns.
     */
    private void get_current_location() {
        try {

            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new MyLocationListener();

            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            try {
                if (locationManager != null) {
                    locationManager.getProvider(LocationManager.GPS_PROVIDER).supportsAltitude();
                }
            } catch (Exception ignored) {
            }
            if (!isGPSEnabled && !isNetworkEnabled) {
                show_alert();
            } else {
                if (isNetworkEnabled) {
                    // Updates come at most every 60 seconds, and only after at least 10 metres of
                    // movement.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, mlocListener);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        // The last known fix may be null. updateGPSCoordinates ignores null, but
                        // LocationObj is then left null here, which lets the GPS branch run.
                        LocationObj = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        updateGPSCoordinates(LocationObj);
                    }
                }
                if (isGPSEnabled) {
                    // GPS is asked only when the network step produced no position.
                    if (LocationObj == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60, 10, mlocListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            LocationObj = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            updateGPSCoordinates(LocationObj);
                        }

                    }
                } else {
                    // The dialog appears whenever GPS is off, even if the network provider
                    // supplied a fix.
                    show_alert();
                }
            }
        } catch (Exception e) {
            Log.e("Error : Location", "Impossible to connect to LocationManager", e);
        }

    }

    /**
     * The settings button opens the system location settings without closing the dialog, while the
     * other button only dismisses it.
     */
    public void show_alert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutLocationSettingsBinding locationSettingsBinding = LayoutLocationSettingsBinding.inflate(getLayoutInflater());
        builder.setView(locationSettingsBinding.getRoot());
        final AlertDialog alertDialog = builder.create();

        locationSettingsBinding.tvPositive.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } catch (Exception ex) {
                AppLog.e("Exception :" + ex);
            }
        });
        locationSettingsBinding.tvNegative.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }



    /**
     * Stores a fix as the current position, rounding the coordinates to six decimals; for example,
     * a latitude of 21.4224779 becomes 21.422478. Locale.US is used so the formatted text has a
     * dot decimal separator that Double.parseDouble accepts.
     */
    public void updateGPSCoordinates(Location loc) {

        if (loc != null) {
            try {
                LocationObj = loc;
                double curLatitude = LocationObj.getLatitude();
                double curLongitude = LocationObj.getLongitude();
                double curAltitude = LocationObj.getAltitude();
                double dbl_Latitude = Double.parseDouble(String.format(Locale.US, "%.6f", curLatitude));
                double dbl_Longitude = Double.parseDouble(String.format(Locale.US, "%.6f", curLongitude));
                double dbl_Altitude = Double.parseDouble(String.format(Locale.US, "%.6f", curAltitude));

                Log.e("getLatitude", "" + dbl_Latitude);
                Log.e("getLongitude", "" + dbl_Longitude);
                Log.e("getAltitude", "" + dbl_Altitude);

                // The shared ConstantData values and a rebuilt LocationObj change only when the
                // rounded latitude or longitude differ. Otherwise LocationObj stays as the
                // unrounded fix set above, and ConstantData keeps its previous altitude.
                if (ConstantData.dbl_value_Latitude != dbl_Latitude || ConstantData.dbl_value_Longitude != dbl_Longitude) {
                    ConstantData.dbl_value_Latitude = dbl_Latitude;
                    ConstantData.dbl_value_Longitude = dbl_Longitude;
                    ConstantData.dbl_value_Altitude = dbl_Altitude;
                    LocationObj = new Location("");
                    LocationObj.setLatitude(ConstantData.dbl_value_Latitude);
                    LocationObj.setLongitude(ConstantData.dbl_value_Longitude);
                    LocationObj.setAltitude(ConstantData.dbl_value_Altitude);
                }
            } catch (Exception ex) {
                AppLog.e("Exception :" + ex);
            }
        }
    }

    /**
     * The GoogleApiClient connection callbacks are implemented with empty bodies.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
        try {
            // The layout is looked up through the activity; if the activity or the view is gone,
            // the resulting exception is logged.
            unbindDrawables(getActivity().findViewById(R.id.mainlayout));
        } catch (Exception e) {
            Log.e("main Error in onDestroy", e.toString());
        }
    }

    // Releases drawable callbacks and child views recursively
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            // Children are visited before removeAllViews runs, so each one can still be reached by
            // its index.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", "= " + requestCode);

        // Only a successful return from SubscriptionActivity under request 101 re-reads the flag
        // and rebuilds the strip, which unlocks the themes if the flag is now set.
        if ((resultCode == RESULT_OK) && (requestCode == 101)) {
            Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
            Set_Compass_theme();
        }
    }


}
