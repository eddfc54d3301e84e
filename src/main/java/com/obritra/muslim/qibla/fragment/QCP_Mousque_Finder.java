/*
 * Finds mosques near the device and lists them nearest first, each row with a compass needle
 * turned toward that mosque. A location comes from stored coordinates or from the platform
 * LocationManager. getData then picks a search radius and starts MosqueTask, which queries the
 * Places nearby-search service off the main thread and parses the JSON into MosqueData.
 * onPostExecute sorts the results by distance, inserts null ad slots and binds
 * CustomMosqueAdapter, and onSensorChanged then rotates each visible row's needle from
 * accelerometer and magnetometer readings. State is shared through fields such as mosqueDatas,
 * nextPageToken and flag, and through static values in ConstantData.
 */
package com.obritra.muslim.qibla.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.obritra.muslim.qibla.ui.Activity.FinderDetailsActivity;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.LowPassFilter;
import com.obritra.muslim.qibla.ui.model.MosqueData;
import com.obritra.muslim.qibla.utils.Util;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpMousqueFinderListBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lifecycle drives everything: onCreate reads preferences and sensors, onCreateView builds the
 * Play services client, onStart connects it, onResume starts location and sensor listening,
 * onPause stops both, and onStop disconnects.
 */
public class QCP_Mousque_Finder extends Fragment implements SensorEventListener, View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * The adapter's backing list, which is mosqueDatas sorted by distance with a null entry before
     * each block of 15 when ads are on; row tags and the degree arrays are indexed by position in
     * this list.
     */
    private ArrayList<MosqueData> mosqueDatas_Ads;
    /**
     * Per-row arrays indexed like mosqueDatas_Ads: degree holds the bearing from the device to the
     * mosque and bear_degree the needle angle. Both are reallocated in the adapter's getCount.
     */
    public float[] degree;
    public float[] bear_degree;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private boolean isGPSEnabled;
    private boolean isNetworkEnabled;
    private LocationManager locationManager;
    private LocationListener mlocListener;
    private LocationManager locManager;
    private int location_selection;
    private SensorManager mSensorManager;
    private SensorEvent sensorEvent;
    /**
     * Static, so the last smoothed gravity and magnetic readings persist across instances; they
     * start at zero, which makes getRotationMatrix return false until both sensors have reported.
     */
    private static final float[] grav = new float[3];
    private static final float[] mag = new float[3];
    private static final float[] rotation = new float[9];
    private static final float[] orientation = new float[3];
    private static float[] smoothed = new float[3];
    private Sensor sensorAccelerometer;
    private Sensor sensorMagneticField;
    /**
     * Device azimuth in degrees, taken from getOrientation in onSensorChanged.
     */
    private static double floatBearing;
    public static File direct;
    private boolean isTablet = false;
    private QcpMousqueFinderListBinding binding;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Search radius in metres, set by getData from the index in currentSelectedRadius.
     */
    private int radius = 1000;
    /**
     * -1 matches no radius index, so the first onResume with a stored location always fetches.
     */
    private int lastSelectedRadius = -1;
    private int currentSelectedRadius = 2;
    private int lastSelectedDistance = -1;
    /**
     * Distance unit index read from preferences; 1 shows miles, any other value shows kilometres.
     */
    private int currentSelectedDistance = 1;
    private CustomMosqueAdapter customMosqueAdapter;
    private int possition1;
    /**
     * Parsed results for the current location; a first-page fetch replaces this list and a
     * load-more appends to it.
     */
    private List<MosqueData> mosqueDatas;
    /**
     * Token for the next results page, null when the last response had none; it also decides
     * whether the load-more row is shown.
     */
    private String nextPageToken = null;
    /**
     * True once a fetch has started for the current location and radius, so getData does nothing
     * while it is set; it is cleared when the radius or the rounded coordinates change.
     */
    private boolean flag = false;
    private Location mLocation = null;
    /**
     * Angle of the last needle animated; it is shared by all rows and used as the start angle of
     * the next rotation.
     */
    private float currentDegree = 0.f;
    public PendingResult<LocationSettingsResult> result;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private static int firstVisibleItem, visibleItemCount;
    /**
     * Reused as the origin for needle bearings, with lat1 and Long2 holding the coordinates
     * captured in getData.
     */
    Location startingLocation = new Location("starting point");
    Location endingLocation;
    double lat1;
    double Long2;
    /**
     * First visible row saved before a load-more and restored after the new adapter is set; it
     * starts at 0, so a first load shows the top.
     */
    private int first_visible_position = 0;
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Static, so it outlives the view; it is reset in onCreate and set once the attribution image
     * has been made visible.
     */
    public static boolean powered_by_google_flag = false;
    private RotateAnimation ra;
    private boolean Ad_Remove_Flag = false;
    private int theme_color_selected = 0;
    private QCP_SharedPreference qcp_sharedPreference;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored settings are read once per creation. When no coordinates are saved, they fall
        // back to the Makka coordinates, which later code treats as "no location yet".
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 0);
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long("Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference.getDouble_to_Long("Longitude", ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = qcp_sharedPreference.getDouble_to_Long("Altitude");

        // Sensors are looked up here but registered only in onResume and released in onPause.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // The Places key comes from preferences and is read by MosqueTask when it builds the
        // request URL.
        ConstantData.GOOGLE_API_KEY = qcp_sharedPreference.getString("gstcalc_android_place_apikey");

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        mlocListener = new MyLocationListener();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                }
            }
        } catch (Exception e) {
        }

        // Reset so the first results shown by this fragment instance make the attribution visible.
        powered_by_google_flag = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, and every view access in the class goes through it,
        // including from the inner classes.
        binding = QcpMousqueFinderListBinding.inflate(getLayoutInflater());
        binding.txtHalalBottomText.setVisibility(View.GONE);
        isTablet = isTablet(getActivity());
        // askForGPS needs this client for the settings check; it is connected in onStart and
        // disconnected in onStop.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        // Starts empty so onPostExecute can read its size safely before any fetch has filled it.
        mosqueDatas = new ArrayList<>();
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Preferences are reread on every resume, so changes made on another screen take effect
        // when the user comes back.
        location_selection = qcp_sharedPreference.getInt("Location_selection", 0);
        int distance = qcp_sharedPreference.getInt("distance Unit", 0);
        currentSelectedDistance = distance;
        if (currentSelectedDistance != lastSelectedDistance) {
            lastSelectedDistance = currentSelectedDistance;
        }
        // The radius index defaults to 2, which getData maps to 2000 m.
        currentSelectedRadius = qcp_sharedPreference.getInt("radius", 2);
        // Both coordinates must differ from the Makka defaults to count as a stored location. In
        // that case a Location is built from them, and a fetch runs only if the radius index
        // changed since the last one.
        if (ConstantData.dbl_value_Latitude != ConstantData.Makka_Latitude && ConstantData.dbl_value_Longitude != ConstantData.Makka_Longitude) {
            mLocation = new Location("");
            mLocation.setLatitude(ConstantData.dbl_value_Latitude);
            mLocation.setLongitude(ConstantData.dbl_value_Longitude);
            mLocation.setAltitude(ConstantData.dbl_value_Altitude);
            if (currentSelectedRadius != lastSelectedRadius) {
                // Clearing flag lets getData start a new fetch for the new radius.
                flag = false;
                getData();
            }
        }
        // This also starts live updates; any new fix that moves the rounded coordinates refetches
        // through updateGPSCoordinates.
        get_current_location();

        // get_current_location has just set isGPSEnabled. With GPS off, the list is shown when
        // stored coordinates exist; otherwise a message says location service is off.
        if (!isGPSEnabled) {
            if (ConstantData.dbl_value_Latitude != ConstantData.Makka_Latitude && ConstantData.dbl_value_Longitude != ConstantData.Makka_Longitude) {
                binding.lstMosque.setVisibility(View.VISIBLE);
                binding.txtNoData.setVisibility(View.GONE);
            } else {
                binding.lstMosque.setVisibility(View.GONE);
                binding.txtNoData.setVisibility(View.VISIBLE);
                binding.txtNoData.setText(getString(R.string.Location_service_is_not_enabled));
            }

        }

        // The accelerometer uses the UI rate, while the magnetometer gets a raw 8, which
        // registerListener treats as a sampling period in microseconds.
        mSensorManager.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(this, sensorMagneticField, 8);
    }

    /**
     * Starts a first-page fetch for mLocation unless one has already started. The radius index
     * maps 0..6 to 500, 1000, 2000, 5000, 10000, 20000 and 50000 m; for example index 3 gives
     * 5000, and any other index keeps the previous radius.
     */
    private void getData() {
        try {
            if (!flag) {
                if (currentSelectedRadius == 0) {
                    radius = 500;
                } else if (currentSelectedRadius == 1) {
                    radius = 1000;
                } else if (currentSelectedRadius == 2) {
                    radius = 2000;
                } else if (currentSelectedRadius == 3) {
                    radius = 5000;
                } else if (currentSelectedRadius == 4) {
                    radius = 10000;
                } else if (currentSelectedRadius == 5) {
                    radius = 20000;
                } else if (currentSelectedRadius == 6) {
                    radius = 50000;
                }
                // Without a location nothing is fetched and flag stays false, so a later call can
                // try again.
                if (mLocation != null) {
                    lastSelectedRadius = currentSelectedRadius;
                    // MosqueTask measures each mosque's distance from
                    // ConstantData.currentLocation, and lat1/Long2 are the origin for needle
                    // bearings, so both must be set before the task runs.
                    ConstantData.currentLocation = mLocation;
                    ConstantData.currentLat = mLocation.getLatitude();
                    ConstantData.currentLng = mLocation.getLongitude();
                    lat1 = mLocation.getLatitude();
                    Long2 = mLocation.getLongitude();
                    if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                        new MosqueTask(mLocation, radius, false, null).execute();
                        binding.txtNoData.setVisibility(View.GONE);
                        // Set only when a task has actually started; with no connection flag stays
                        // false, so the next trigger retries.
                        flag = true;
                    } else {
                        ConstantData.showAlertDialogInterNet(getActivity());
                        binding.txtNoData.setText(getString(R.string.no_record_founds));
                        binding.txtNoData.setVisibility(View.VISIBLE);
                    }

                } else {
                    Log.e("ShowMapActivity", "Cannot get location");
                }
            }
        } catch (Exception e) {
            Log.e("getData Exception", e.toString());
        }
    }

    @Override
    public void onStart() {
        // Connecting is asynchronous; askForGPS, which may run from onResume, issues its settings
        // check through this client.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // Saves the scroll position and fetches the next page using nextPageToken, appending to
        // mosqueDatas; each row's load-more button takes the same path.
        if (view.getId() == R.id.txtLoadMoreData) {
            first_visible_position = binding.lstMosque.getFirstVisiblePosition();
            if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                new MosqueTask(mLocation, radius, true, nextPageToken).execute();
                flag = true;
            } else {
                ConstantData.showAlertDialogInterNet(getActivity());
            }
        } else if (view.getId() == R.id.card_mosque) {

        }
    }

    /**
     * Masks the size bits out of screenLayout and compares them with the platform size constants;
     * the result is stored in isTablet.
     */
    private boolean isTablet(Context context) {
        // Large or xlarge counts as a tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removes the sensor and location listeners added in onResume and get_current_location, so
        // no callbacks arrive while paused; the third call drops this listener from any sensor
        // still registered.
        mSensorManager.unregisterListener(this, sensorAccelerometer);
        mSensorManager.unregisterListener(this, sensorMagneticField);
        mSensorManager.unregisterListener(this);
        locationManager.removeUpdates(mlocListener);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (customMosqueAdapter != null) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // LowPassFilter.filter takes the new values and the previous smoothed ones;
                    // copying the result back keeps grav as the running state for the next event.
                    smoothed = LowPassFilter.filter(event.values, grav);
                    grav[0] = smoothed[0];
                    grav[1] = smoothed[1];
                    grav[2] = smoothed[2];
                    break;

                case Sensor.TYPE_MAGNETIC_FIELD:
                    smoothed = LowPassFilter.filter(event.values, mag);
                    mag[0] = smoothed[0];
                    mag[1] = smoothed[1];
                    mag[2] = smoothed[2];
                    break;
            }

            // Returns false while the vectors are unusable, for example while one is still all
            // zeros; rows are then left unrotated.
            boolean success = SensorManager.getRotationMatrix(rotation, null, grav, mag);
            // Only rows attached to the ListView are touched: getChildAt indexes visible children,
            // while each needle's tag gives its adapter position.
            int visibleCount = binding.lstMosque.getChildCount();
            for (int i = 0; i < visibleCount; i++) {
                try {
                    ImageView img = (ImageView) binding.lstMosque.getChildAt(i).findViewById(R.id.imageView_compass);
                    if (img != null) {
                        // the row tag is the position in the list shown by the adapter
                        int tag = Integer.parseInt(img.getTag().toString());
                        // Rows whose entry has no name are skipped.
                        if (success && (mosqueDatas_Ads.get(tag).name != null) && (mosqueDatas_Ads.get(tag).name.length() > 0)) {
                            SensorManager.getOrientation(rotation, orientation);
                            // orientation[0] is the azimuth in radians; converted to degrees it
                            // lies in -180..180.
                            floatBearing = orientation[0];
                            floatBearing = (float) Math.toDegrees(floatBearing);
                            startingLocation.setLatitude(lat1);
                            startingLocation.setLongitude(Long2);
                            endingLocation = new Location("Network provider");
                            endingLocation.setLatitude(mosqueDatas_Ads.get(tag).latLng.latitude);
                            endingLocation.setLongitude(mosqueDatas_Ads.get(tag).latLng.longitude);
                            // bearingTo gives degrees east of true north from the device to the
                            // mosque.
                            degree[tag] = startingLocation.bearingTo(endingLocation);
                            bear_degree[tag] = (float) floatBearing;
                            // The needle angle is azimuth minus bearing. For example, azimuth 30°
                            // and bearing 90° give -60, and rotating by -(-60) turns the needle
                            // 60° clockwise from the device's top, toward the mosque.
                            bear_degree[tag] -= degree[tag];

                            // Rotates about the image centre, starting from the previous needle
                            // angle; a 1 ms duration with fill-after effectively snaps to the new
                            // angle and holds it.
                            ra = new RotateAnimation(-currentDegree, -bear_degree[tag], Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            ra.setInterpolator(new LinearInterpolator());
                            ra.setDuration(1);
                            ra.setFillAfter(true);
                            ra.setFillEnabled(true);
                            ra.setRepeatCount(0);
                            img.startAnimation(ra);
                            currentDegree = bear_degree[tag];
                        }
                    }
                } catch (Exception e) {

                    Log.e("Get List Item:", e.toString());
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Reads the provider state into isGPSEnabled and isNetworkEnabled, registers mlocListener for
     * updates every 60 s or 10 m, and passes the last known fix to updateGPSCoordinates. Network
     * is tried first, and GPS is used only if network is off or had no last fix. When GPS is off,
     * askForGPS runs even if network gave a location.
     */
    private void get_current_location() {
        try {

            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new MyLocationListener();
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            try {
                if (locationManager != null) {
                    if (locationManager.getProvider(LocationManager.GPS_PROVIDER).supportsAltitude() == true) {
                    }
                }
            } catch (Exception e) {
            }
            // With neither provider on, the Play services settings dialog is requested instead.
            if (!isGPSEnabled && !isNetworkEnabled) {
                askForGPS();
            } else {
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, mlocListener);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        // getLastKnownLocation may return null, and updateGPSCoordinates ignores
                        // null.
                        mLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        updateGPSCoordinates(mLocation);
                    }
                }
                if (isGPSEnabled) {
                    if (!isNetworkEnabled || mLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, mlocListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            mLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            updateGPSCoordinates(mLocation);
                        }
                    }
                } else {
                    askForGPS();
                }
            }
        } catch (Exception ex) {
            // Also catches the SecurityException that requestLocationUpdates throws when location
            // permission has not been granted.
            Log.e("Error : Location", "Impossible to connect to LocationManager", ex);
        }
    }

    /**
     * Dialogs need an activity context; an activity hosted inside a parent activity uses the
     * parent instead.
     */
    private Context getDialogContext() {
        Context context;
        if (getActivity().getParent() != null) {
            context = getActivity().getParent();
        } else {
            context = getActivity();
        }
        return context;
    }

    /**
     * Asks Play services whether the device settings satisfy a high-accuracy request (30 s
     * interval, 5 s fastest). On success getData runs directly; when a resolution is possible, the
     * system dialog is shown and its result goes to the host activity under request code 99.
     */
    private void askForGPS() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        getData();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            status.startResolutionForResult(getActivity(), MY_PERMISSIONS_REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied and cannot be fixed,
                        // so no dialog is shown.
                        break;
                }
            }
        });
    }

    /**
     * Offers the system location settings screen; the neutral button only dismisses the dialog.
     */
    public void show_alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
        builder.setTitle("");
        builder.setMessage(getResources().getString(R.string.Sorry_mosque_finder));
        builder.setPositiveButton(getResources().getString(R.string.action_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        try {
                            // An exception from starting the settings screen, for example when no
                            // app handles the action, is swallowed.
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (Exception e) {
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        });
        builder.setNeutralButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Every fix from either provider goes to updateGPSCoordinates; provider status changes are
     * ignored.
     */
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            updateGPSCoordinates(location);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle b) {

        }

        @Override
        public void onProviderDisabled(String s) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

    }

    /**
     * Stores the fix and refetches only when its coordinates, rounded to six decimals, differ from
     * those in ConstantData. For example, 21.42247794 rounds to 21.422478, and a later fix that
     * rounds to the same value changes nothing.
     */
    public void updateGPSCoordinates(Location location) {
        if (location != null) {
            try {
                mLocation = location;
                double getLatitude = mLocation.getLatitude(), getLongitude = mLocation.getLongitude(), getAltitude = mLocation.getAltitude();

                // Rounding goes through a string formatted with Locale.ENGLISH, which keeps a dot
                // as the decimal separator so parseDouble can read it.
                double rounded_Latitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getLatitude));
                double rounded_Longitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getLongitude));
                double rounded_Altitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", getAltitude));

                Log.e("getLatitude", "" + rounded_Latitude);
                Log.e("getLongitude", "" + rounded_Longitude);
                Log.e("getAltitude", "" + rounded_Altitude);
                if ((ConstantData.dbl_value_Latitude != rounded_Latitude) || (ConstantData.dbl_value_Longitude != rounded_Longitude)) {
                    ConstantData.dbl_value_Latitude = rounded_Latitude;
                    ConstantData.dbl_value_Longitude = rounded_Longitude;
                    ConstantData.dbl_value_Altitude = rounded_Altitude;
                    // Marks the current radius as fetched and clears flag, so getData starts a new
                    // first-page fetch for the new position.
                    lastSelectedRadius = currentSelectedRadius;
                    flag = false;
                    getData();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * Fetches one page of nearby places on a background thread. The results are written to the
     * fragment's mosqueDatas and nextPageToken fields rather than returned, and onPostExecute
     * reads those fields to rebuild the list.
     */
    public class MosqueTask extends AsyncTask<Void, Void, List<MosqueData>> {
        private boolean isLoadMore;
        private Location location;
        private MosqueData mosqueData;
        private int radius;
        private ProgressDialog dialog;

        /**
         * isLoadMore chooses between a fresh first page and the next page of the same search.
         */
        public MosqueTask(Location location, int radius, boolean isLoadMore, String nextPageToken) {
            this.isLoadMore = isLoadMore;
            this.location = location;
            this.radius = radius;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a shared progress bar, which onPostExecute dismisses.
            ConstantData.Custom_Progress_bar(getActivity());
        }

        @Override
        protected List<MosqueData> doInBackground(Void... params) {
            // The first-page request ranks results by distance around the location, filtered by
            // ConstantData.category and in ConstantData.language.
            String requestUrl = String.format(Locale.ENGLISH
                    , "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=%.6f,%.6f&types=%s&key=%s&language=%s&rankby=distance&sensor=true"
                    , location.getLatitude()
                    , location.getLongitude()
                    , ConstantData.category
                    , ConstantData.GOOGLE_API_KEY
                    , ConstantData.language);
            // A load-more request adds the page token and keeps the list, so new results append; a
            // first page starts a new list, dropping earlier results.
            if (isLoadMore) {
                requestUrl = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/nearbysearch/json?pagetoken=%s&location=%.6f,%.6f&types=%s&key=%s&language=%s&rankby=distance&sensor=true"
                        , nextPageToken
                        , location.getLatitude()
                        , location.getLongitude()
                        , ConstantData.category
                        , ConstantData.GOOGLE_API_KEY
                        , ConstantData.language);
            } else mosqueDatas = new ArrayList<>();
            try {
                String result = Util.openUrl(requestUrl, "GET", null);
                Log.e("RESULT", result);
                // Only a response with status "OK" is parsed; any other status, an empty body or
                // an exception leaves the list as it is, which is empty for a first page.
                if (result != null && !TextUtils.isEmpty(result)) {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("status").equalsIgnoreCase("OK")) {
                        JSONArray results = json.getJSONArray("results");
                        // Refreshed on every parsed page; null hides the load-more row.
                        if (json.has("next_page_token")) {
                            nextPageToken = json.getString("next_page_token");
                        } else nextPageToken = null;
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject result_place = results.getJSONObject(i);
                            mosqueData = new MosqueData();
                            if (result_place.has("geometry")) {
                                JSONObject geometry = result_place.getJSONObject("geometry");
                                if (geometry.has("location")) {
                                    // This local shadows the task's location field inside the
                                    // block and is the JSON object holding lat and lng.
                                    JSONObject location = geometry.getJSONObject("location");
                                    if (location.has("lat") && location.has("lng")) {
                                        mosqueData.latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                                    }
                                }
                            }
                            if (result_place.has("icon")) {
                                mosqueData.icon = result_place.getString("icon");
                            }
                            if (result_place.has("id")) {
                                mosqueData.id = result_place.getString("id");
                            }
                            if (result_place.has("name")) {
                                mosqueData.name = result_place.getString("name");
                            }

                            if (result_place.has("rating")) {
                                mosqueData.rating = result_place.getString("rating");
                            }
                            if (result_place.has("reference")) {
                                mosqueData.reference = result_place.getString("reference");
                            }
                            if (result_place.has("types")) {
                                mosqueData.types = result_place.getString("types");
                            }
                            if (result_place.has("vicinity")) {
                                mosqueData.vicinity = result_place.getString("vicinity");
                            }

                            // Distance is measured from ConstantData.currentLocation in km with
                            // two decimals: distanceTo gives metres, so 1234.5 m becomes "1.23".
                            // If the place had no coordinates, latLng is null, the exception is
                            // caught and distantce is not assigned here.
                            try {
                                Location mosque_Location = new Location(ConstantData.currentLocation);
                                mosque_Location.setLatitude(mosqueData.latLng.latitude);
                                mosque_Location.setLongitude(mosqueData.latLng.longitude);
                                try {
                                    mosqueData.distantce = "" + String.format(Locale.ENGLISH, "%.2f", (ConstantData.currentLocation.distanceTo(mosque_Location) / 1000));
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                            }
                            // Each place is added even when some of its fields were absent.
                            mosqueDatas.add(mosqueData);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Retrieving Data:- ", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<MosqueData> data) {
            super.onPostExecute(data);
            try {
                ConstantData.Dismiss_Progress_bar();
            } catch (Exception e) {
            }

            if (mosqueDatas.size() > 0) {
                // DistanceComparator parses the distance strings, so the ordering is numeric.
                Collections.sort(mosqueDatas, new DistanceComparator());
            }
            try {
                // Rebuilt on every result, so with no results an empty list is checked below.
                mosqueDatas_Ads = new ArrayList<>();
                if (mosqueDatas.size() > 0) {
                    Collections.sort(mosqueDatas, new DistanceComparator());
                    Log.e("mosqueDatas.size ", "" + mosqueDatas.size());
                    // For example, with 20 mosques and ads on, the list becomes null, m0..m14,
                    // null, m15..m19, which is 22 entries.
                    for (int i = 0; i < mosqueDatas.size(); i++) {
                        // a null entry marks an ad row before every 15 mosques
                        if (i % 15 == 0) {
                            Log.e("i ", "" + i);
                            if (!Ad_Remove_Flag)
                                mosqueDatas_Ads.add(null);
                        }
                        mosqueDatas_Ads.add(mosqueDatas.get(i));
                    }
                    Log.e("mosqueDatas_Ads.size ", "" + mosqueDatas_Ads.size());
                }
            } catch (Exception e) {
            }

            try {
                // If anything here throws, the catch leaves the views as they were.
                if (mosqueDatas_Ads.size() <= 0) {
                    binding.txtNoData.setText(getString(R.string.no_record_founds));
                    binding.txtNoData.setVisibility(View.VISIBLE);
                    binding.lstMosque.setVisibility(View.GONE);
                } else {
                    binding.lstMosque.setVisibility(View.VISIBLE);
                    binding.txtNoData.setVisibility(View.GONE);
                    // A new adapter is made for every result and replaces the old one; its
                    // getCount reallocates degree and bear_degree to the new size.
                    customMosqueAdapter = new CustomMosqueAdapter(getActivity(), mosqueDatas_Ads);
                    ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_footer, binding.lstMosque, false);
                    ImageView powered_by_google = footer.findViewById(R.id.powered_by_google);
                    // The footer is attached only once; later results inflate a footer that is
                    // never added.
                    if (binding.lstMosque.getFooterViewsCount() == 0)
                        binding.lstMosque.addFooterView(footer, null, false);
                    binding.lstMosque.setAdapter(customMosqueAdapter);
                    // The attribution image is made visible only while the static flag is false,
                    // which onCreate resets.
                    if (!powered_by_google_flag) {
                        powered_by_google.setVisibility(View.VISIBLE);
                        powered_by_google_flag = true;
                    }

                    binding.lstMosque.setAdapter(customMosqueAdapter);
                    // first_visible_position is the first visible row saved before a load-more, so the list
                    // returns near where the user was after the adapter is replaced.
                    if (first_visible_position != -1)
                        binding.lstMosque.setSelection(first_visible_position);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Orders entries by distance parsed as a float, so "9.50" comes before "10.00", unlike plain
     * string order.
     */
    public class DistanceComparator implements Comparator<MosqueData> {
        @Override
        public int compare(MosqueData obj1, MosqueData obj2) {
            return Float.valueOf(obj1.distantce).compareTo(Float.valueOf(obj2.distantce));
        }
    }


    /**
     * Binds mosqueDatas_Ads to the list, turning a non-null entry into a mosque row and a null
     * entry into an ad row. A fresh row is inflated on every call, so a row's tags always match
     * its current position.
     */
    public class CustomMosqueAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<MosqueData> mosqueDatas_adpt;
        private Activity activity;

        public CustomMosqueAdapter(Activity activity, ArrayList<MosqueData> mosqueDatas) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mosqueDatas_adpt = mosqueDatas;
            this.activity = activity;
        }


        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // Reallocating here keeps degree and bear_degree as long as the adapter's list, so a
            // position tag set in getView is a valid index for onSensorChanged.
            if (mosqueDatas_adpt.size() > 0)
                degree = new float[mosqueDatas_adpt.size()];
            bear_degree = new float[mosqueDatas_adpt.size()];
            return mosqueDatas_adpt.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            if (mosqueDatas_adpt.get(i) != null) {
                ViewHolder holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.row_mosque, null);
                holder.txtName = view.findViewById(R.id.txtName);
                holder.txtDesc = view.findViewById(R.id.txtVicinity);
                holder.txtkm = view.findViewById(R.id.txtkm);
                holder.txtDistance = view.findViewById(R.id.txtDistance);
                holder.txt_load_more = view.findViewById(R.id.txt_load_more);
                holder.img = view.findViewById(R.id.imageView_compass);
                holder.linear_load_more = view.findViewById(R.id.linear_load_more);
                holder.card_mosque = view.findViewById(R.id.card_mosque);

                holder.linear_load_more.setVisibility(View.GONE);
                view.setTag(holder);
                ViewHolder viewHolder = (ViewHolder) view.getTag();

                // The position is stored as a string tag on the needle, the load-more row and the
                // card; onSensorChanged and the click listeners parse it back.
                viewHolder.img.setTag(i + "");
                viewHolder.linear_load_more.setTag(i + "");
                viewHolder.txtName.setText(mosqueDatas_adpt.get(i).name);
                viewHolder.txtDesc.setText(mosqueDatas_adpt.get(i).vicinity);
                // distantce holds kilometres; with unit 1 it is shown in miles, so 1.23 km ×
                // 0.621371 shows as 0.76.
                float distance = Float.parseFloat(mosqueDatas_adpt.get(i).distantce);
                if (currentSelectedDistance == 1) {
                    viewHolder.txtDistance.setText(String.format("%.2f", (float) (distance * 0.621371)));
                    viewHolder.txtkm.setText(getString(R.string.miles));
                } else {
                    viewHolder.txtDistance.setText(String.format("%.2f", distance));
                    viewHolder.txtkm.setText(getString(R.string.km));
                }

                // The load-more row appears only on the last entry and only when another page
                // exists.
                if (nextPageToken != null) {
                    if (mosqueDatas_adpt.size() - 1 == i) {
                        viewHolder.linear_load_more.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.linear_load_more.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.linear_load_more.setVisibility(View.GONE);
                }

                viewHolder.card_mosque.setTag(i + "");
                viewHolder.card_mosque.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int posision = Integer.parseInt(view.getTag().toString());
                        // A row with a non-empty name opens FinderDetailsActivity, passing the
                        // place reference and coordinates under "reference", "Lat1" and "Lon1".
                        if ((posision >= 0) && (mosqueDatas_adpt.get(posision).name != null) && (mosqueDatas_adpt.get(posision).name.length() > 0)) {
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("reference", mosqueDatas_adpt.get(posision).reference);
                                bundle.putDouble("Lat1", mosqueDatas_adpt.get(posision).latLng.latitude);
                                bundle.putDouble("Lon1", mosqueDatas_adpt.get(posision).latLng.longitude);
                                Intent finder_details_Activity = new Intent(getActivity(), FinderDetailsActivity.class);
                                finder_details_Activity.putExtras(bundle);
                                activity.startActivity(finder_details_Activity);
                            } catch (Exception e) {
                                Log.e("MyViewHolder Finder_Details_Activity ", e.toString() + "");
                            }
                        }
                    }
                });
                viewHolder.linear_load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int posision = Integer.parseInt(view.getTag().toString());
                        // Only the last row starts a load-more; it saves the scroll position,
                        // fetches the next page and sets flag.
                        if (posision == mosqueDatas_adpt.size() - 1) {
                            first_visible_position = binding.lstMosque.getFirstVisiblePosition();
                            if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                                new MosqueTask(mLocation, radius, true, nextPageToken).execute();
                                flag = true;
                            } else {
                                ConstantData.showAlertDialogInterNet(getActivity());
                            }
                        }
                    }
                });
            } else {
                try {
                    // For a null entry the ad layout is inflated; when ads are on, both containers
                    // are hidden and handed to ViewUtils to fill.
                    view = layoutInflater.inflate(R.layout.medium_rectangle_view, null);
                    MyViewHolderAds holderads = new MyViewHolderAds(view);
                    if (!Ad_Remove_Flag) {
                        try {
                            holderads.medium_rectangle_view.setVisibility(View.GONE);
                            holderads.ll_native_ads_main.setVisibility(View.GONE);
                            ViewUtils.nativeAd_RowView_GREEDY_GAME(getActivity(), getActivity(), holderads.medium_rectangle_view, holderads.ll_native_ads_main);
                        } catch (Exception e) {
                            Log.e("Home NativeAd Exception", e.toString() + "");
                        }
                    }
                } catch (Exception e) {
                    Log.e("NativeAd Exception", e.toString() + "");
                }
            }
            return view;
        }

    }

    /**
     * Holds the two ad containers looked up from an inflated ad row.
     */
    public class MyViewHolderAds {
        public LinearLayout medium_rectangle_view;
        public LinearLayout ll_native_ads_main;

        public MyViewHolderAds(View view) {
            medium_rectangle_view = view.findViewById(R.id.medium_rectangle_view);
            ll_native_ads_main = view.findViewById(R.id.ll_native_ads_main);
        }
    }

    /**
     * Holds the views of one mosque row; getView builds a new holder on each call.
     */
    public class ViewHolder {
        TextView_Dual_500 txtName;
        TextView_Dual_300 txtDistance, txtDesc;
        TextView_Dual_300 txtkm;
        LinearLayout linear_load_more, card_mosque;
        ImageView img;
        TextView_Dual_500 txt_load_more;
    }

}
