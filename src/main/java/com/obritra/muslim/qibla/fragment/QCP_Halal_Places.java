/*
 * Lists halal food places near the device and turns a compass arrow in each row toward its place.
 * The position comes from Android's LocationManager, or from coordinates saved in preferences, and
 * is kept in ConstantData. updateGPSCoordinates and onResume call getData, which starts MosqueTask
 * to query the Places text-search service. The task parses the JSON into MosqueData items, sorts
 * them by distance and, unless ads are removed, inserts null ad slots before handing the list to
 * CustomMosqueAdapter. onSensorChanged fuses accelerometer and magnetometer readings and rotates
 * the arrow in each visible row, using the position that getView stored in the row's tag. The flag
 * field gates getData: it is set once a fetch starts and is cleared only when onResume sees a new
 * radius or updateGPSCoordinates sees new coordinates.
 */
package com.obritra.muslim.qibla.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_300;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.MosqueData;
import com.obritra.muslim.qibla.ui.model.LowPassFilter;
import com.obritra.muslim.qibla.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own sensor listener, click listener and Play services connection callback.
 * onAttach accepts only a MainActivity host.
 */
public class QCP_Halal_Places extends Fragment implements SensorEventListener,
        View.OnClickListener, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    /**
     * Static, so once set it stays true for every later instance of this fragment in the same
     * process.
     */
    public static boolean powered_by_flag = false;
    /**
     * Device azimuth in degrees, rewritten on each sensor event before it is copied into
     * bear_degree.
     */
    private static double floatBearing;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    public static ActionBar mActionBar;
    private LocationManager locManager;
    private Menu menu;
    private MenuItem settingsItem;
    private int theme_color_selected = 0;
    private QCP_SharedPreference qcp_sharedPreference;
    private Sensor sensorAccelerometer;
    private ImageView img;
    private Sensor sensorMagneticField;
    private SensorEvent sensorEvent;
    private SensorManager mSensorManager;
    /**
     * Low-pass filtered gravity and magnetic readings. Each filter step starts from the values
     * held here, and because the arrays are static every instance shares them.
     */
    private static final float[] grav = new float[3];
    private static final float[] mag = new float[3];
    /**
     * rotation receives the 3x3 matrix from getRotationMatrix as nine values; orientation receives
     * azimuth, pitch and roll in radians from getOrientation.
     */
    private static final float[] rotation = new float[9];
    private static final float[] orientation = new float[3];
    private static float[] smoothed = new float[3];
    /**
     * mosqueDatas holds the fetched places sorted by distance. mosqueDatas_Ads holds the same
     * items with null ad slots inserted; item clicks, the adapter and the compass all index this
     * second list by row position.
     */
    private List<MosqueData> mosqueDatas;
    private ArrayList<MosqueData> mosqueDatas_Ads;
    ListView lstMosque;
    private TextView_Dual_300 txtNoData;
    private TextView_Dual_300 txt_halal_bottom_text;
    TextView tvLocationUpdate;
    private boolean isTablet = false;
    /**
     * Search radius in metres for the Places request, set from currentSelectedRadius in getData.
     */
    private int radius = 1000;
    /**
     * Starts at -1, so the first onResume that has a saved position always sees a changed radius
     * and fetches.
     */
    private int lastSelectedRadius = -1;
    private int currentSelectedRadius = 2;
    /**
     * currentSelectedDistance 1 shows miles; any other value shows kilometres.
     */
    private int lastSelectedDistance = -1;
    private int currentSelectedDistance = 1;
    private ImageView powered_by_google;
    private RotateAnimation ra;
    double lat1, Long2;
    /**
     * Indexed by row position and reallocated in the adapter's getCount; degree holds the bearing
     * to each place and bear_degree the arrow angle.
     */
    public float[] degree, bear_degree;
    Location endingLocation;
    /**
     * Token from the last response, or null when the service reported no further page. Load-more
     * requests read it.
     */
    private String nextPageToken = null;
    public static File direct;
    /**
     * True while a fetch has started for the current location and radius; getData does nothing
     * while it is set.
     */
    private boolean flag = false;
    private Location mLocation = null;
    /**
     * Last arrow angle applied. It is one field shared by all rows, so each row's animation starts
     * from the angle the previously rotated row ended at.
     */
    private float currentDegree = 0.0f;
    private int location_selection;
    private int possition1;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private LocationManager locationManager;
    private LocationListener mlocListener;
    private boolean isGPSEnabled, isNetworkEnabled;
    private ProgressDialog mdialog;
    private com.obritra.muslim.qibla.ui.MainActivity mainActivity;
    private static int firstVisibleItem = 0;
    private static int visibleItemCount = 0;
    private LocationRequest mLocationRequest;
    public PendingResult<LocationSettingsResult> result;
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Reused for every bearing; its coordinates are reset from lat1 and Long2 on each sensor
     * event.
     */
    Location startingLocation = new Location("starting point");
    /**
     * Row restored by setSelection after a load.
     */
    private int first_visible_position = 0;
    private CustomMosqueAdapter customMosqueAdapter;
    private boolean Ad_Remove_Flag = false;
    private LinearLayout medium_rectangle_view;

    /**
     * Loads the saved coordinates into ConstantData, falling back to the Makka coordinates when
     * none are stored. It also reads the theme, the ad setting and the Places key, and looks up
     * the two sensors that onSensorChanged needs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qcp_sharedPreference = QCP_SharedPreference.getInstance(getActivity());
        // Defaults to true, so without a stored value onPostExecute inserts no ad slots.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", true);
        ConstantData.dbl_value_Latitude = qcp_sharedPreference.getDouble_to_Long(
                "Latitude", ConstantData.Makka_Latitude);
        ConstantData.dbl_value_Longitude = qcp_sharedPreference
                .getDouble_to_Long("Longitude",
                        ConstantData.Makka_Longitude);
        ConstantData.dbl_value_Altitude = qcp_sharedPreference
                .getDouble_to_Long("Altitude");
        theme_color_selected = qcp_sharedPreference.getInt("Theme_Color", 1);
        mSensorManager = (SensorManager) getActivity().getSystemService(
                Service.SENSOR_SERVICE);
        sensorAccelerometer = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMagneticField = mSensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        final String PACKAGE_NAME = getClass().getSimpleName();
        // MosqueTask reads the key from ConstantData when it builds each request URL.
        ConstantData.GOOGLE_API_KEY = qcp_sharedPreference
                .getString("gstcalc_android_place_apikey");
        locationManager = (LocationManager) getActivity().getSystemService(
                Service.LOCATION_SERVICE);
        mlocListener = new MyLocationListener();
        // On API 23 and later, onCreate returns here when neither fine nor coarse location is
        // granted. The check makes no permission request.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat
                                .checkSelfPermission(getActivity(),
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (com.obritra.muslim.qibla.ui.MainActivity) activity;
    }

    /**
     * Inflates the list, builds the GoogleApiClient and installs the tap handler that opens
     * directions to a place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.qcp_mousque_finder_list,
                container, false);
        mActionBar = getActionBar();
        txtNoData = (TextView_Dual_300) rootView
                .findViewById(R.id.txtNoData);
        isTablet = isTablet(getActivity());

        lstMosque = rootView.findViewById(R.id.lstMosque);

        // The client must exist before onStart connects it. The fragment lifecycle runs
        // onCreateView before onStart, which guarantees this. askForGPS also passes the client to
        // the settings check.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();


        mosqueDatas = new ArrayList<MosqueData>();
        lstMosque.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                    long id) {
                try {
                    // On an ad slot the entry is null, so building the URL throws and the catch
                    // leaves the tap with no effect.
                    if (mosqueDatas.size() > 0) {
                        // The saved position is the start and the tapped place is the destination.
                        // The position indexes mosqueDatas_Ads.
                        Intent intent = new Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr="
                                        + ConstantData.dbl_value_Latitude + ","
                                        + ConstantData.dbl_value_Longitude + "&daddr="
                                        + mosqueDatas_Ads.get(position).latLng.latitude + ","
                                        + mosqueDatas_Ads.get(position).latLng.longitude));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Runs each time the fragment becomes visible. It re-reads the settings, fetches again if the
     * radius preference changed, restarts location tracking and registers both sensors.
     */
    @Override
    public void onResume() {
        super.onResume();
        location_selection = qcp_sharedPreference
                .getInt("Location_selection", 0);
        mActionBar = getActionBar();
        mActionBar.setTitle(getString(R.string.title_drawer_halal_food));
        mActionBar.setSubtitle("");

        // Default 0, so kilometres are shown until a unit is stored.
        currentSelectedDistance = qcp_sharedPreference.getInt("distance Unit", 0);

        if (currentSelectedDistance != lastSelectedDistance) {
            lastSelectedDistance = currentSelectedDistance;
        }

        currentSelectedRadius = qcp_sharedPreference.getInt("radius", 2);
        // The Makka coordinates act as the no-position marker, and both latitude and longitude
        // must differ from them before a saved position is used. Example: lastSelectedRadius 2 and
        // stored radius 3 give a new fetch with 5000 m.
        if (ConstantData.dbl_value_Latitude != ConstantData.Makka_Latitude
                && ConstantData.dbl_value_Longitude != ConstantData.Makka_Longitude) {
            mLocation = new Location("");
            mLocation.setLatitude(ConstantData.dbl_value_Latitude);
            mLocation.setLongitude(ConstantData.dbl_value_Longitude);
            mLocation.setAltitude(ConstantData.dbl_value_Altitude);
            if (currentSelectedRadius != lastSelectedRadius) {
                flag = false;
                getData();
            }
        }
        // This may replace mLocation and, through updateGPSCoordinates, start a second fetch when
        // the coordinates differ.
        get_current_location();
        // The list or the notice is chosen here only when GPS is off. Otherwise onPostExecute
        // decides once results arrive.
        if (!isGPSEnabled) {
            if (ConstantData.dbl_value_Latitude != ConstantData.Makka_Latitude
                    && ConstantData.dbl_value_Longitude != ConstantData.Makka_Longitude) {
                lstMosque.setVisibility(View.VISIBLE);
                txtNoData.setVisibility(View.GONE);

            } else {
                lstMosque.setVisibility(View.GONE);
                txtNoData.setVisibility(View.VISIBLE);
                txtNoData.setText(getString(R.string.Location_service_is_not_enabled));

            }
        }
        // Both sensors are needed for getRotationMatrix; onPause unregisters them.
        mSensorManager.registerListener(this, sensorAccelerometer,
                SensorManager.SENSOR_DELAY_UI);
        // Sampling period given in microseconds
        mSensorManager.registerListener(this, sensorMagneticField, 8);
    }

    /**
     * Starts a Places fetch for mLocation unless flag is already set. It first maps the radius
     * preference to metres and publishes the position to ConstantData, where MosqueTask measures
     * distances from.
     */
    private void getData() {

        try {
            if (flag == false) {

                // Index to metres: 0→500, 1→1000, 2→2000, 3→5000, 4→10000, 5→20000, 6→50000. Any
                // other index keeps the previous radius.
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

                // lastSelectedRadius is recorded only when a location exists, so a later onResume
                // retries the fetch.
                if (mLocation != null) {
                    lastSelectedRadius = currentSelectedRadius;
                    ConstantData.currentLocation = mLocation;
                    ConstantData.currentLat = mLocation.getLatitude();
                    ConstantData.currentLng = mLocation.getLongitude();
                    lat1 = mLocation.getLatitude();
                    Long2 = mLocation.getLongitude();

                    if (ConstantData.isInternetConnectionAvailable(getActivity())) {

                        // The list is emptied until the task finishes, so the map menu and map
                        // button do nothing in the meantime.
                        mosqueDatas = new ArrayList<MosqueData>();
                        new MosqueTask(mLocation, radius, false, null).execute();
                        txtNoData.setVisibility(View.GONE);
                        // flag is set only after the task starts. The offline branch leaves it
                        // false, so the next call retries.
                        flag = true;
                    } else {
                        ConstantData.showAlertDialogInterNet(getActivity());
                        txtNoData.setText(getString(R.string.no_record_founds));
                        txtNoData.setVisibility(View.VISIBLE);
                    }

                } else {
                    Log.e("ShowMapActivity", "Cannot get location");
                }
            }
        } catch (Exception e) {
            Log.e("getData Exception", e.toString());
        }
    }

    /**
     * Asks Play services whether the device settings allow high-accuracy location. If they do, it
     * fetches at once; if not, it shows the system dialog that lets the user turn location on.
     */
    private void askForGPS() {

        // REQUEST LOCATION SERVICE TO ENABLE FOR THIS APP
        try {

            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // 30 s normal interval and 5 s fastest interval, both in milliseconds.
            mLocationRequest.setInterval(30 * 1000);
            mLocationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);

            result = LocationServices.SettingsApi.checkLocationSettings(
                    mGoogleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final com.google.android.gms.common.api.Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        // getData runs with whatever mLocation currently holds; it logs and
                        // returns if that is null.
                        case LocationSettingsStatusCodes.SUCCESS:
                            getData();
                            break;
                        // The dialog's outcome goes to the host activity's onActivityResult with
                        // request code 99, not to this fragment.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling
                                // startResolutionForResult().
                                status.startResolutionForResult(getActivity(),
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException e) {

                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                            break;
                    }

                }
            });
        } catch (Exception e) {
            Log.e("CodesException", "" + e.toString());

        }
    }

    /**
     * Clearing and re-inflating on every call keeps the menu from collecting duplicate items.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();

        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;
        settingsItem = this.menu.findItem(R.id.share_st);
        settingsItem.setIcon(getResources().getDrawable(R.mipmap.finder_map_60));

        // Apply a filter to the menu item to set the color

        settingsItem.setVisible(true);
        final Drawable drawable = settingsItem.getIcon();
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same icon.
            drawable.mutate();
            drawable.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * The map screen gets mosqueDatas as Gson JSON in the "Mosque_Datas" extra. This list has no
     * null ad slots.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_st) {
            if (mosqueDatas.size() > 0) {
                Intent intent = new Intent(getActivity(), com.obritra.muslim.qibla.Activity.FinderMapActivity.class);
                intent.putExtra("Mosque_Datas", new Gson().toJson(mosqueDatas));

                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * connect here and disconnect in onStop keep the client linked to the visible lifetime.
     */
    @Override
    public void onStart() {
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Handles the footer's load-more text and the map button. Load more saves the scroll row and
     * requests the next page with nextPageToken; the returned page replaces the list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtLoadMoreData) {
            first_visible_position = lstMosque.getFirstVisiblePosition();

            if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                new MosqueTask(mLocation, radius, true, nextPageToken)
                        .execute();
                flag = true;
            } else {
                ConstantData.showAlertDialogInterNet(getActivity());
            }
        } else if (v.getId() == R.id.img_map) {
            if (mosqueDatas.size() > 0) {
                Intent intent = new Intent(getActivity(), com.obritra.muslim.qibla.Activity.FinderMapActivity.class);
                intent.putExtra("Mosque_Datas", new Gson().toJson(mosqueDatas));

                startActivity(intent);
            }
        }
    }

    /**
     * Masks the size bits of screenLayout; true for large and xlarge screens.
     */
    private boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }


    /**
     * Stops both sensors and the location listener that onResume and get_current_location started.
     */
    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this, sensorAccelerometer);
        mSensorManager.unregisterListener(this, sensorMagneticField);
        mSensorManager.unregisterListener(this);
        locationManager.removeUpdates(mlocListener);
    }

    /**
     * Turns each visible row's arrow toward its place. The arrow angle is the device azimuth minus
     * the bearing from the current position to the place. Nothing runs until onPostExecute has
     * created the adapter.
     */
    public void onSensorChanged(SensorEvent event) {

        if (customMosqueAdapter != null) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // The filtered result is copied back element by element, so grav and mag stay
                    // the same arrays that the next filter step reads.
                    smoothed = LowPassFilter
                            .filter(event.values, grav);
                    grav[0] = smoothed[0];
                    grav[1] = smoothed[1];
                    grav[2] = smoothed[2];
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    smoothed = LowPassFilter
                            .filter(event.values, mag);
                    mag[0] = smoothed[0];
                    mag[1] = smoothed[1];
                    mag[2] = smoothed[2];
                    break;
                default:
                    break;
            }

            // When getRotationMatrix reports failure, no row is rotated on this event.
            boolean success = SensorManager.getRotationMatrix(rotation, null, grav,
                    mag);
            View view;

            // Only attached children are visited, so off-screen rows cost nothing. Children
            // without a compass image, such as the bare Views used for ad slots, are skipped.
            int count = lstMosque.getChildCount();

            for (int i = 0; i < count; i++) {

                try {
                    view = lstMosque.getChildAt(i);

                    Object obj = view.findViewById(R.id.imageView_compass);

                    if (obj != null) {
                        img = (ImageView) view
                                .findViewById(R.id.imageView_compass);

                        // The tag is the row position as a string, written in getView. It must be
                        // a valid index for mosqueDatas_Ads and for the degree and bear_degree arrays,
                        // otherwise the catch below logs and skips the row.
                        int j = Integer.parseInt(img.getTag().toString());

                        if (success && mosqueDatas_Ads.get(j).name != null
                                && mosqueDatas_Ads.get(j).name.length() > 0) {
                            // Azimuth in radians from north, turned into degrees in the range -180
                            // to 180.
                            SensorManager.getOrientation(rotation, orientation);
                            floatBearing = orientation[0];
                            floatBearing = Math.toDegrees(floatBearing);

                            startingLocation.setLatitude(lat1);
                            startingLocation.setLongitude(Long2);
                            endingLocation = new Location("Network provider");

                            endingLocation.setLatitude(mosqueDatas_Ads.get(j).latLng.latitude);
                            endingLocation.setLongitude(mosqueDatas_Ads.get(j).latLng.longitude);
                            // bearingTo gives degrees east of true north.
                            degree[j] = startingLocation.bearingTo(endingLocation);
                            bear_degree[j] = (float) floatBearing;

                            // Example: azimuth 30° and bearing 90° give -60, so the image is
                            // rotated to +60°, i.e. 60° clockwise, pointing at the place relative
                            // to the phone's heading.
                            bear_degree[j] = bear_degree[j] - degree[j];

                            // Angles are negated because RotateAnimation turns clockwise for
                            // positive values; the pivot is the image centre.
                            ra = new RotateAnimation(0 - currentDegree, 0 - bear_degree[j], Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f);

                            ra.setInterpolator(new LinearInterpolator());
                            // A 1 ms duration with fillAfter makes the image jump to the final
                            // angle and hold it.
                            ra.setDuration(1);
                            ra.setFillAfter(true);
                            ra.setFillEnabled(true);
                            ra.setRepeatCount(0);

                            img.startAnimation(ra);
                            currentDegree = bear_degree[j];

                        }
                    }
                } catch (Exception e) {
                    Log.e("Get List Item:", e.toString());
                }
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Finds enabled providers, subscribes the listener and applies the last known fix. The network
     * provider is tried first, and GPS only when the network is off or gave no fix. When GPS is
     * disabled, askForGPS is called, even if the network provider is enabled.
     */
    @SuppressLint("MissingPermission")
    private void get_current_location() {
        try {
            locationManager = (LocationManager) getActivity().getSystemService(
                    Service.LOCATION_SERVICE);
            mlocListener = new MyLocationListener();
            // getting GPS status
            isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // getting network status
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (locationManager != null) {
                try {
                    locationManager.getProvider(LocationManager.GPS_PROVIDER)
                            .supportsAltitude();
                } catch (Exception e) {
                }
            }
            if (isGPSEnabled || isNetworkEnabled) {
                if (isNetworkEnabled) {
                    // Updates arrive at most every 60000 ms and only after a move of at least 10
                    // m.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 60000, 10,
                            mlocListener);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        mLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        // A null last-known fix is ignored by updateGPSCoordinates, which leaves
                        // mLocation null and lets the GPS branch run.
                        updateGPSCoordinates(mLocation);
                    }
                }
                if (isGPSEnabled) {
                    if (!isNetworkEnabled || mLocation == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER, 60000, 10,
                                mlocListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            mLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            updateGPSCoordinates(mLocation);
                        }
                    }
                } else {
                    askForGPS();
                }

            } else {
                askForGPS();

            }
        } catch (Exception ex) {
            Log.e("Error : Location",
                    "Impossible to connect to LocationManager", ex);
        }
    }

    /**
     * Only location changes are acted on; they go through updateGPSCoordinates, which may start a
     * new fetch.
     */
    public class MyLocationListener implements LocationListener {

        public void onLocationChanged(Location loc) {
            updateGPSCoordinates(loc);

        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

    }

    /**
     * Uses the parent activity when the host is embedded in one, so the dialog attaches to the
     * outer window.
     */
    private Context getDialogContext() {
        Context context;
        if (getActivity().getParent() != null)
            context = getActivity().getParent();
        else
            context = getActivity();
        return context;
    }


    /**
     * Shows a message with a button that opens the system location settings and a Cancel button
     * that only closes the dialog.
     */
    public void show_alert() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(
                getDialogContext());
        builder1.setTitle("");
        builder1.setMessage(getResources().getString(R.string.Sorry_mosque_finder));

        builder1.setPositiveButton(
                getResources().getString(R.string.action_settings),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                try {
                                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(i);
                                } catch (Exception e) {

                                }
                                break;


                            case DialogInterface.BUTTON_NEUTRAL:

                                break;
                            case DialogInterface.BUTTON_NEGATIVE:

                                break;
                        }

                    }
                });
        builder1.setNeutralButton(getResources().getString(R.string.Cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    /**
     * Rounds the fix to six decimals and, when latitude or longitude differs from the stored
     * values, stores it in ConstantData and forces a fresh fetch. Example: 21.4224779 becomes
     * 21.422478. Jitter below that precision does not start a request.
     */
    public void updateGPSCoordinates(Location loc) {
        if (loc != null) {
            try {
                mLocation = loc;
                double lat = mLocation.getLatitude();
                double lng = mLocation.getLongitude();
                double alt = mLocation.getAltitude();
                // Locale.ENGLISH keeps a dot as the decimal mark, so Double.parseDouble accepts
                // the text.
                double latitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", lat));
                double longitude = Double
                        .parseDouble(String.format(Locale.ENGLISH, "%.6f", lng));
                double altitude = Double.parseDouble(String.format(Locale.ENGLISH, "%.6f", alt));
                Log.e("getLatitude", "" + latitude);
                Log.e("getLongitude", "" + longitude);
                Log.e("getAltitude", "" + altitude);
                if (ConstantData.dbl_value_Latitude != latitude
                        || ConstantData.dbl_value_Longitude != longitude) {
                    ConstantData.dbl_value_Latitude = latitude;
                    ConstantData.dbl_value_Longitude = longitude;
                    ConstantData.dbl_value_Altitude = altitude;
                    // getData sets lastSelectedRadius again once it runs; clearing flag is what
                    // lets it run.
                    lastSelectedRadius = currentSelectedRadius;
                    flag = false;
                    getData();
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Fetches one page of Places results off the UI thread, then installs the list in
     * onPostExecute. A progress dialog blocks interaction until it finishes.
     */
    public class MosqueTask extends AsyncTask<Void, Void, List<MosqueData>> {

        private Location location;
        private ProgressDialog dialog;
        private int radius;
        private MosqueData mosqueData;
        private boolean isLoadMore;

        /**
         * The URL reads the fragment's nextPageToken field; the constructor stores only
         * isLoadMore, location and radius.
         */
        public MosqueTask(Location location, int radius, boolean isLoadMore,
                String nextPageToken) {
            this.isLoadMore = isLoadMore;
            this.location = location;
            this.radius = radius;
        }

        /**
         * Not cancelable, so the user waits until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.dialog_loadingData));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected List<MosqueData> doInBackground(Void... params) {

            // The results come from a Places text search for "halal" with type food, biased to the
            // location and the chosen radius in metres. Latitude and longitude are written with 6
            // decimals in an English locale.
            String requestUrl = String
                    .format(Locale.ENGLISH,
                            "https://maps.googleapis.com/maps/api/place/textsearch/json?query=halal&key=%s&location=%.6f,%.6f&radius=%d&type=food",
                            ConstantData.GOOGLE_API_KEY,
                            location.getLatitude(), location.getLongitude(), radius);

            // The load-more URL is the first-page URL with the pagetoken parameter added.
            if (isLoadMore) {
                requestUrl = String
                        .format(Locale.ENGLISH,
                                "https://maps.googleapis.com/maps/api/place/textsearch/json?pagetoken=%s&query=halal&key=%s&location=%.6f,%.6f&radius=%d&type=food",
                                nextPageToken, ConstantData.GOOGLE_API_KEY,
                                location.getLatitude(), location.getLongitude(), radius);
            }

            List<MosqueData> fetched = new ArrayList<MosqueData>();
            try {
                // The task returns its own list, which onPostExecute stores in the fragment's
                // mosqueDatas field. A load-more page replaces the list rather than adding to it.
                String result = com.obritra.muslim.qibla.utils.Util.openUrl(requestUrl,
                        "GET", null);

                Log.e("RESULT", result);

                if (result != null && !TextUtils.isEmpty(result)) {
                    JSONObject jsonObj = new JSONObject(result);

                    // Any other status, or unparsable text, leaves fetched empty, which
                    // onPostExecute shows as no records.
                    if (jsonObj.getString("status").equalsIgnoreCase("OK")) {
                        JSONArray jsonArray = jsonObj.getJSONArray("results");

                        // The token is written to the fragment from this background thread.
                        // getView and the load-more handlers read it afterwards.
                        if (jsonObj.has("next_page_token")) {
                            nextPageToken = jsonObj
                                    .getString("next_page_token");
                        } else {
                            nextPageToken = null;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);

                            mosqueData = new MosqueData();

                            // Missing keys leave the matching MosqueData fields unset; an item
                            // with no coordinates has a null latLng.
                            if (jsonItem.has("geometry")) {
                                JSONObject jsonGeometry = jsonItem
                                        .getJSONObject("geometry");
                                if (jsonGeometry.has("location")) {

                                    JSONObject jsonLocation = jsonGeometry
                                            .getJSONObject("location");

                                    if (jsonLocation.has("lat")
                                            && jsonLocation.has("lng")) {

                                        mosqueData.latLng = new LatLng(
                                                jsonLocation.getDouble("lat"),
                                                jsonLocation.getDouble("lng"));
                                    }
                                }
                            }

                            if (jsonItem.has("icon")) {
                                mosqueData.icon = jsonItem.getString("icon");
                            }

                            if (jsonItem.has("id")) {
                                mosqueData.id = jsonItem.getString("id");
                            }

                            if (jsonItem.has("name")) {
                                mosqueData.name = jsonItem.getString("name");
                            }

                            if (jsonItem.has("rating")) {
                                mosqueData.rating = jsonItem.getString("rating");
                            }

                            if (jsonItem.has("reference")) {
                                mosqueData.reference = jsonItem
                                        .getString("reference");
                            }

                            if (jsonItem.has("types")) {
                                // The types array is kept as its JSON text.
                                mosqueData.types = jsonItem.getString("types");
                            }
                            // formatted_address is stored as vicinity, which getView shows under
                            // the name.
                            if (jsonItem.has("formatted_address")) {
                                mosqueData.vicinity = jsonItem
                                        .getString("formatted_address");
                            }

                            // Distance is measured from ConstantData.currentLocation, set in
                            // getData, not from this task's location.
                            try {

                                Location locationA = new Location(
                                        ConstantData.currentLocation);
                                Location locationB = new Location("");

                                locationB.setLatitude(mosqueData.latLng.latitude);
                                locationB
                                        .setLongitude(mosqueData.latLng.longitude);

                                // distanceTo returns metres, so 1534 m becomes 1.534 and is stored
                                // as "1.53". If latLng is null, the exception is swallowed and the
                                // field stays unset.
                                float distance = (ConstantData.currentLocation
                                        .distanceTo(locationB)) / 1000;

                                mosqueData.distantce = ""
                                        + String.format(Locale.ENGLISH, "%.2f",
                                                distance);

                            } catch (Exception e) {

                            }

                            // The item is added even when its distance could not be computed.
                            fetched.add(mosqueData);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("Retrieving Data:- ", ex.toString());
            }
            return fetched;
        }

        /**
         * Replaces mosqueDatas with the fetched page, sorts it by distance, builds the ad-slotted
         * list and binds a new adapter. It then shows either the list or the no-records notice.
         */
        @Override
        protected void onPostExecute(List<MosqueData> result) {
            super.onPostExecute(result);
            mosqueDatas = result;
            mosqueDatas_Ads = new ArrayList<MosqueData>();
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
            if (mosqueDatas.size() > 0) {
                Collections.sort(mosqueDatas, new DistanceComparator());
            }
            try {
                if (mosqueDatas.size() > 0) {
                    Collections.sort(mosqueDatas, new DistanceComparator());

                    mosqueDatas_Ads = new ArrayList<MosqueData>();

                    Log.e("mosqueDatas.size ", "" + mosqueDatas.size());

                    // A null entry marks an ad slot every 15 items
                    for (int i = 0; i < mosqueDatas.size(); i++) {
                        // Example with ads on and 20 places: null, places 0–14, null, places
                        // 15–19, 22 rows in all. With ads removed, no nulls are added.
                        if (i % 15 == 0) {
                            Log.e("i ", "" + i);
                            if (!Ad_Remove_Flag) {
                                mosqueDatas_Ads.add(null);
                            }
                        }

                        mosqueDatas_Ads.add(mosqueDatas.get(i));
                    }
                    Log.e("mosqueDatas_Ads.size ", "" + mosqueDatas_Ads.size());
                }

            } catch (Exception e) {
            }


            try {
                // An empty result hides the list and shows the no-records text.
                if (mosqueDatas_Ads.size() <= 0) {
                    txtNoData.setText(getString(R.string.no_record_founds));
                    txtNoData.setVisibility(View.VISIBLE);
                    lstMosque.setVisibility(View.GONE);
                } else {
                    lstMosque.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                    // A new adapter is created for each load, so getCount reallocates the compass
                    // angle arrays to the new size.
                    customMosqueAdapter = new CustomMosqueAdapter(
                            getActivity(), mosqueDatas_Ads);
                    ViewGroup loadMoreView = (ViewGroup) getLayoutInflater()
                            .inflate(R.layout.listview_footer, lstMosque, false);
                    powered_by_google = loadMoreView.findViewById(R.id.powered_by_google);
                    txt_halal_bottom_text = loadMoreView.findViewById(R.id.txt_halal_bottom_text);
                    // Adding the footer only when none exists keeps repeated loads from stacking
                    // footers. It is added as not selectable, so taps on it produce no item click.
                    if (lstMosque.getFooterViewsCount() == 0) {
                        lstMosque.addFooterView(loadMoreView, null, false);
                    }
                    lstMosque.setAdapter(customMosqueAdapter);
                    // Because powered_by_flag is static, only the first load in the process makes
                    // the attribution visible; later footers keep their layout visibility.
                    if (!powered_by_flag) {
                        txt_halal_bottom_text.setVisibility(View.VISIBLE);
                        powered_by_google.setVisibility(View.VISIBLE);
                        powered_by_flag = true;
                    }


                    // first_visible_position starts at 0, so the first load shows the top. Load more sets it
                    // to the first visible row so the scroll position comes back after the reload.
                    if (first_visible_position != -1) {
                        lstMosque.setSelection(first_visible_position);
                    }

                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Binds the ad-slotted list to rows with name, address, distance and a compass image. Each
     * image is tagged with its row position for onSensorChanged.
     */
    public class CustomMosqueAdapter extends BaseAdapter {
        private List<MosqueData> mosqueDatas_adpt;
        private LayoutInflater layoutInflater;
        private Activity activity;

        public CustomMosqueAdapter(Context context,
                List<MosqueData> adapterMosqueDatas) {
            this.mosqueDatas_adpt = adapterMosqueDatas;
            layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * onPostExecute passes an Activity and an ArrayList, so Java picks this more specific
         * constructor. Both constructors take the inflater from the fragment's activity.
         */
        public CustomMosqueAdapter(Activity activity,
                ArrayList<MosqueData> adapterMosqueDatas) {
            layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.mosqueDatas_adpt = adapterMosqueDatas;
            this.activity = activity;
        }

        /**
         * Called by the ListView on each layout pass; every call allocates fresh angle arrays
         * sized to the list, indexed by row position.
         */
        @Override
        public int getCount() {
            if (mosqueDatas_adpt.size() > 0) {
                degree = new float[mosqueDatas_adpt.size()];
            }
            bear_degree = new float[mosqueDatas_adpt.size()];
            return mosqueDatas_adpt.size();

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * A new row is inflated on every call and convertView is not reused, so each row's views
         * and tags are always fresh.
         */
        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {

            // Null entries are ad slots. For these, an empty view is returned.
            if (mosqueDatas_adpt.get(position) != null) {
                ViewHolder viewHolder = null;

                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.row_mosque,
                        null);
                viewHolder.txtName = (TextView_Dual_500) convertView
                        .findViewById(R.id.txtName);
                viewHolder.txtDesc = (TextView_Dual_300) convertView
                        .findViewById(R.id.txtVicinity);
                viewHolder.txtDistance = (TextView_Dual_300) convertView
                        .findViewById(R.id.txtDistance);
                viewHolder.txtkm = (TextView_Dual_300) convertView
                        .findViewById(R.id.txtkm);
                viewHolder.txt_load_more = (TextView_Dual_500) convertView
                        .findViewById(R.id.txt_load_more);
                viewHolder.img = (ImageView) convertView
                        .findViewById(R.id.imageView_compass);
                viewHolder.linear_load_more = (LinearLayout) convertView
                        .findViewById(R.id.linear_load_more);
                viewHolder.linear_load_more.setVisibility(View.GONE);

                convertView.setTag(viewHolder);

                ViewHolder tag = (ViewHolder) convertView.getTag();

                // The position string is what onSensorChanged parses to find the place and angle
                // slot for this image.
                tag.img.setTag("" + position);
                tag.linear_load_more.setTag("" + position);

                tag.txtName.setText(mosqueDatas_adpt.get(position).name);
                tag.txtDesc.setText(mosqueDatas_adpt.get(position).vicinity);
                // distantce is the two-decimal kilometre string written in doInBackground.
                float distantce = Float.parseFloat(mosqueDatas_adpt
                        .get(position).distantce);

                // Example: 2.00 km times 0.621371 shows 1.24 miles.
                if (currentSelectedDistance == 1) {
                    tag.txtDistance.setText(""
                            + String.format("%.2f", (float) (distantce * 0.621371)));
                    tag.txtkm.setText(getString(R.string.miles));
                } else {
                    tag.txtDistance.setText(""
                            + String.format("%.2f", distantce));
                    tag.txtkm.setText(getString(R.string.km));
                }

                // Each branch hides the load-more strip.
                if (nextPageToken != null) {
                    if (mosqueDatas_adpt.size() - 1 == position) {
                        tag.linear_load_more.setVisibility(View.GONE);
                    } else {
                        tag.linear_load_more.setVisibility(View.GONE);
                    }
                } else {
                    tag.linear_load_more.setVisibility(View.GONE);
                }

                // Only the last row's strip acts: it saves the scroll row and requests the next
                // page, like the footer's load-more text.
                tag.linear_load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.parseInt(v.getTag().toString()) == (mosqueDatas_adpt
                                .size() - 1)) {
                            first_visible_position = lstMosque.getFirstVisiblePosition();

                            if (ConstantData.isInternetConnectionAvailable(getActivity())) {
                                new MosqueTask(mLocation, radius, true, nextPageToken).execute();
                                flag = true;
                            } else {
                                ConstantData.showAlertDialogInterNet(getActivity());
                            }
                        }
                    }
                });
                return convertView;
            }
            // Ad slots get an empty View with no children.
            return new View(parent.getContext());
        }

    }

    /**
     * Orders places by their parsed distance strings, ascending, so "0.45" comes before "1.20".
     */
    public class DistanceComparator implements Comparator<MosqueData> {
        @Override
        public int compare(MosqueData o1, MosqueData o2) {
            return Float.valueOf(o1.distantce).compareTo(
                    Float.valueOf(o2.distantce));
        }
    }

    /**
     * Holds the container found by id medium_rectangle_view in an ad row.
     */
    public class MyViewHolderAds {
        public LinearLayout medium_rectangle_view;

        public MyViewHolderAds(View view) {
            medium_rectangle_view = (LinearLayout) view
                    .findViewById(R.id.medium_rectangle_view);
        }
    }

    /**
     * Row views found once in getView and reached through the row's tag.
     */
    public class ViewHolder {
        LinearLayout linear_load_more;
        ImageView img, img_mosque;
        TextView_Dual_500 txtName, txt_load_more;
        TextView_Dual_300 txtDesc, txtDistance, txtkm;
    }

    /**
     * The connection callbacks have empty bodies, so connection, suspension and failure of the
     * Play services client change nothing here.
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

}
