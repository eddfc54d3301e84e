/*
 * Shows the details of one mosque or place and lets the user act on it. The place reference and
 * coordinates come from the launching intent, and the user's saved position comes from
 * preferences. A Places Details request fills placeData, which display_details then renders as
 * text rows, photo thumbnails and map markers. Accelerometer and magnetometer readings turn a
 * compass image toward the place. The reminder button adds or removes the place in a JSON list
 * stored under "Alarm_Data" and schedules ProximityJobService. onCreate must set the locations and
 * the sensor manager before onResume registers sensors or the map callback draws the line.
 */
package com.obritra.muslim.qibla.Activity;

import android.Manifest;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_Constant_Data;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Data.LowPassFilter;
import com.obritra.muslim.qibla.Data.MosqueData;
import com.obritra.muslim.qibla.Data.MosqueDetailData;
import com.obritra.muslim.qibla.Data.place_alerm_data;
import com.obritra.muslim.qibla.ProximityIntentReceiver;
import com.obritra.muslim.qibla.ProximityJobService;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.Ramadan_Application;
import com.obritra.muslim.qibla.databinding.ActivityFinderDetailsBinding;
import com.obritra.muslim.qibla.databinding.DISCEditBinding;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, sensor and map-ready listener, so all three callbacks share the same
 * fields. placeData stays null until a details response with status OK is parsed. Click handlers
 * that use it either check for null or run inside try blocks that log the failure.
 */
public class Finder_Details_Activity extends AppCompatActivity implements View.OnClickListener, SensorEventListener, OnMapReadyCallback {
    private ActivityFinderDetailsBinding binding;
    /**
     * Loaded from the "Ad_Remove_Count" preference in get_share_pref_intent.
     */
    private boolean adRemoveFlag = false;

    private QCP_SharedPreference qcp_sharedPreference;

    private LocationManager locManager;
    /**
     * Distance unit preference. display_details compares it with QCP_Constant_Data.Unit_Dist_KM,
     * and any other value makes the distance show in miles.
     */
    private int km_mile;
    private Bundle bundle_data = null;

    private final String TAG = "Finder_Details_Activity";
    private LocationManager locationManager;
    /**
     * Serves twice in addProximityAlert: as the extra key that carries the alarm bundle, and as
     * the action the proximity receiver's IntentFilter matches.
     */
    public static String PROX_ALERT_INTENT = "livekirtan.proxy";
    /**
     * Rebuilt from scratch on each display_details call as ordered key/value rows describing the
     * place.
     */
    private ArrayList<MosqueDetailData> placeDetailDataArrayList;

    private GoogleMap googleMap;

    private SensorManager mSensorManager;
    private Sensor sensorAccelerometer;
    private Sensor sensorMagneticField;

    /**
     * User position from the saved Latitude/Longitude preferences; the origin for the compass
     * bearing.
     */
    private Location startingLocation = new Location("starting point");
    /**
     * Place position from the intent extras "Lat1"/"Lon1". The bearing, the polyline, the green
     * marker and the reminder coordinates use it, not the coordinates returned by the details
     * request.
     */
    private Location endingLocation = new Location("ending point");
    /**
     * Bearing from startingLocation to endingLocation, in degrees east of true north, as returned
     * by Location.bearingTo.
     */
    private float degree;
    private ProximityIntentReceiver proximityIntentReceiver;

    /**
     * Place reference token from the intent; it is inserted unchanged into the details request
     * URL.
     */
    private String reference;

    private SupportMapFragment mapFragment;
    private MosqueData placeData = null;
    /**
     * photo_reference values from the last response. display_details turns each one into a photo
     * URL, and a thumbnail's list index is stored as its view tag.
     */
    private ArrayList<String> photo = new ArrayList<String>();
    private ArrayList<place_alerm_data> placeAlermDataList;

    /**
     * Low-pass-filtered accelerometer reading. Each filter call blends the new event into this
     * previous value.
     */
    private float[] grav = new float[3];
    /**
     * Low-pass-filtered magnetometer reading, kept the same way as grav.
     */
    private float[] mag = new float[3];
    /**
     * 3x3 rotation matrix filled by SensorManager.getRotationMatrix from grav and mag.
     */
    private float[] rotation = new float[9];
    /**
     * Azimuth, pitch and roll in radians from SensorManager.getOrientation. Only the azimuth at
     * index 0 is used.
     */
    private float[] orientation = new float[3];
    private float[] smoothed = new float[3];
    private float bear_degree;
    /**
     * Angle the compass was last rotated to. It is the start angle of the next animation, so each
     * rotation continues from where the previous one ended.
     */
    private float currentDegree = 0f;
    private double floatBearing = 0;

    public Finder_Details_Activity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences, intent extras and sensors are read first, because init_view requests the
        // map and onResume registers the sensors that depend on them.
        super.onCreate(savedInstanceState);

        qcp_sharedPreference = QCP_SharedPreference.getInstance(Finder_Details_Activity.this);

        binding = ActivityFinderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        get_share_pref_intent();

        init_view();
        set_On_Click();

        // The progress indicator is hidden on every path: offline here, or after any response,
        // error or enqueue failure in Call_API_get_Finder_Details.
        show_shimmer_view();

        if (QCP_Constant_Data.isInternetConnectionAvailable(Finder_Details_Activity.this)) {
            Call_API_get_Finder_Details();
        } else {
            hide_shimmer_view();
            QCP_Constant_Data.showAlertDialogInterNet(Finder_Details_Activity.this);
        }
    }

    private void hide_shimmer_view() {
        // Delegates to the shared progress helper in QCP_Constant_Data; the "shimmer" name does
        // not match what it calls.
        QCP_Constant_Data.Dismiss_Progress_bar();
    }

    private void show_shimmer_view() {
        QCP_Constant_Data.Custom_Progress_bar(Finder_Details_Activity.this);
    }

    /**
     * Removes this listener for each sensor and then for all sensors. onPause and onDestroy both
     * call it, so a repeat call acts on an already unregistered listener. Any exception, such as a
     * null sensor manager, is only logged.
     */
    public void unregisterListener_mSensorManager() {
        try {
            mSensorManager.unregisterListener(Finder_Details_Activity.this, sensorAccelerometer);
            mSensorManager.unregisterListener(Finder_Details_Activity.this, sensorMagneticField);
            mSensorManager.unregisterListener(this);
        } catch (Exception e) {
            Log.e("mSensorManager unregisterListener", "" + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops compass updates while the activity is not visible.
        unregisterListener_mSensorManager();
    }

    @Override
    protected void onResume() {
        // Sensors are registered again on every resume to balance the unregister in onPause.
        super.onResume();

        try {
            // mSensorManager was set in onCreate, which always runs before the first onResume.
            // Without these updates grav and mag stay zero and the compass never turns.
            mSensorManager.registerListener(Finder_Details_Activity.this, sensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(Finder_Details_Activity.this, sensorMagneticField, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            Log.e("onResume registerListener ", "unregisterListener ");
        }
    }

    //-------------------------- get share pref data  ----------------------------------------------------
    public void get_share_pref_intent() {
        // When there are no extras, endingLocation keeps latitude and longitude 0.
        bundle_data = getIntent().getExtras();
        if (bundle_data != null) {
            reference = bundle_data.getString("reference");

            // Keeps only the digits of the reference; the result is used only for logging.
            String numberOnly = reference.replaceAll("[^0-9]", "");
            // Bundle.getDouble returns 0.0 when the key is missing.
            double dbl_Latitude = bundle_data.getDouble("Lat1");
            double dbl_Longitude = bundle_data.getDouble("Lon1");
            Log.e("reference numberOnly", "" + numberOnly);
            Log.e("endingLocation lat1", "" + dbl_Longitude);
            Log.e("endingLocation lon1", "" + dbl_Longitude);

            endingLocation.setLatitude(dbl_Latitude);
            endingLocation.setLongitude(dbl_Longitude);
        }

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on a device without that sensor; onResume's registration
        // then has nothing to attach to.
        sensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Stored in static fields of QCP_Constant_Data, so onMapReady, onClick and display_details
        // read the same saved position. The defaults apply when nothing was saved.
        QCP_Constant_Data.dbl_value_Latitude = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getDouble_to_Long("Latitude", QCP_Constant_Data.Latitude_Default);
        QCP_Constant_Data.dbl_value_Longitude = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getDouble_to_Long("Longitude", QCP_Constant_Data.Longitude_Default);

        adRemoveFlag = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getBoolean("Ad_Remove_Count");
        // Falls back to kilometres when no unit preference exists.
        km_mile = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getInt("Unit_Dist", QCP_Constant_Data.Unit_Dist_KM);

        startingLocation.setLatitude(QCP_Constant_Data.dbl_value_Latitude);
        startingLocation.setLongitude(QCP_Constant_Data.dbl_value_Longitude);

        Log.e("QCP_Constant_Data.dbl_value_Latitude lat1", "" + QCP_Constant_Data.dbl_value_Latitude);
        Log.e("QCP_Constant_Data.dbl_value_Longitude lon1", "" + QCP_Constant_Data.dbl_value_Longitude);
    }
    //--------------------------------------------------------------------------------------------------

    //-------------------------- View ID ----------------------------------------------------
    public void init_view() {
        // Back arrow in the header; onClick matches it by its own id and finishes the activity.
        binding.llHeaderFinderDetailview.imgBackArrow.setOnClickListener(this);

        // The map fragment is declared in the layout. getMapAsync later calls onMapReady on this
        // activity.
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        map.getMapAsync(Finder_Details_Activity.this);
    }
    //-------------------------------------------------------------------------------------------

    //-------------------------- View ID On Click ----------------------------------------------------
    public void set_On_Click() {
        // All five buttons share onClick, which branches on the view id.
        binding.llFinderDetailview.btnDirection.setOnClickListener(this);
        binding.llFinderDetailview.txtContactdetailweb.setOnClickListener(this);
        binding.llFinderDetailview.txtContactdetailmap.setOnClickListener(this);
        binding.llFinderDetailview.btnawake.setOnClickListener(this);
        binding.llFinderDetailview.btnShare.setOnClickListener(this);
    }
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    private boolean Is_check() {
        ArrayList<place_alerm_data> list = new ArrayList<>();
        Gson gson = new Gson();

        String placeAlermDataList_Array = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getString("Alarm_Data", null);

        list = gson.fromJson(placeAlermDataList_Array, (new TypeToken<List<place_alerm_data>>() {
        }).getType());

        boolean flag = false;

        if (list != null && placeData != null) {
            for (int i = 0; i < list.size(); i++) {
                if (placeData.name.equalsIgnoreCase(list.get(i).getTitle())) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // Two ways back: this branch for the ll_back id, and the last branch for the header
        // arrow's id.
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        } else if (v.getId() == R.id.txtContactdetailmap) {
            try {
                // Uri.parse throws for a null string, and startActivity throws when no app can
                // open the link. Both are caught and logged, so a tap before the response arrives
                // does nothing.
                Uri gmmIntentUri = Uri.parse(placeData.url);
                if (gmmIntentUri != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, gmmIntentUri));
                }
            } catch (Exception e) {
                Log.e("onClick txtContactdetailmap", "" + e.toString());
            }
        } else if (v.getId() == R.id.txtContactdetailweb) {
            try {
                Uri uri = Uri.parse(placeData.website);
                if (uri != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } catch (Exception e) {
                Log.e("onClick txtContactdetailweb", "" + e.toString());
            }
        } else if (v.getId() == R.id.btnawake) {
            // Toggles the reminder: a stored entry with this name is removed, otherwise one is
            // added.
            if (Is_check()) {
                removeReminder();
            } else {
                reminder();
            }
        } else if (v.getId() == R.id.btnShare) {
            if (placeData == null) {
                return;
            }
            // The share text goes into an editable field, so the user can change it before
            // sending.
            final DISCEditBinding bindingShare = DISCEditBinding.inflate(getLayoutInflater());
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Finder_Details_Activity.this);
            alertDialogBuilder.setTitle(getString(R.string.app_name));
            alertDialogBuilder.setView(bindingShare.getRoot());

            // Each field present in placeData is appended after a blank line, and null fields are
            // left out.
            String str_place_data = "";
            String distance = "";
            str_place_data += "\n\n" + getString(R.string.place_Name) + ": " + placeData.name;
            if (placeData.address != null) {
                str_place_data += "\n\n" + getString(R.string.place_Address) + ": " + placeData.address;
            }

            if (placeData.distantce != null) {
                // distantce holds kilometres as a string, such as "2.3456", which gives "2.35 km".
                // The share text always uses kilometres, whatever km_mile holds.
                float dist_km = Float.parseFloat(placeData.distantce);
                distance = String.format("%.2f", dist_km) + " km";

                str_place_data += "\n\n" + getString(R.string.place_Distance) + ": " + distance;
            }

            if (placeData.phoneNo != null) {
                str_place_data += "\n\n" + getString(R.string.place_PhoneNo) + ": " + placeData.phoneNo;
            }

            if (placeData.internationPhoneNo != null) {
                str_place_data += "\n\n" + getString(R.string.Internation_Phone_no) + ": " + placeData.internationPhoneNo;
            }

            if (placeData.website != null) {
                str_place_data += "\n\n" + getString(R.string.place_WebSite) + ": " + placeData.website;
            }
            if (placeData.url != null) {
                str_place_data += "\n\n" + getString(R.string.place_URL) + ": " + placeData.url;
            }
            if (placeData.rating != null) {
                str_place_data += "\n\n" + getString(R.string.place_Rating) + ": " + placeData.rating;
            }

            // Ends the shared text with the app name and a store link built from the package name.
            str_place_data += "\n\n" + getString(R.string.place_From) + " \"" + getString(R.string.app_name) + "\" - https://play.google.com/store/apps/details?id=" + getPackageName();

            bindingShare.edtName.setText(str_place_data);

            // Not cancelable, so only the Send or Cancel button closes the dialog.
            alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.place_Send), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Toast.makeText(Finder_Details_Activity.this, getString(R.string.please_wait_for_share_dialog), Toast.LENGTH_SHORT).show();

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "\"" + getString(R.string.app_name) + "\" : " + placeData.name);
                        // Reads the edit field when Send is tapped, so any edits the user made are
                        // what gets sent.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, bindingShare.edtName.getText().toString());
                        startActivity(Intent.createChooser(sendIntent, "Share via"));
                    } catch (Exception e) {
                        Log.e("onClick btnShare", "" + e.toString());
                    }
                }
            }).setNegativeButton(getString(R.string.place_Cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        } else if (v.getId() == R.id.btnDirection) {
            try {
                // Directions go from the saved position (saddr) to the coordinates returned by the
                // request (daddr). If latLng was never set, the NullPointerException is caught
                // below.
                Uri uri = Uri.parse("http://maps.google.com/maps?saddr=" +
                        QCP_Constant_Data.dbl_value_Latitude + "," + QCP_Constant_Data.dbl_value_Longitude + "&daddr=" +
                        placeData.latLng.latitude + "," + placeData.latLng.longitude);
                if (uri != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } catch (Exception e) {
                Log.e("onClick btnDirection", "" + e.toString());
            }
        } else if (v.getId() == binding.llHeaderFinderDetailview.imgBackArrow.getId()) {
            // Closes the screen without any extra back handling.
            finish();
        }
    }
    //-------------------------------------------------------------------------------------------

    //-------------------------- set title header ----------------------------------------------------
    public void set_header_title(String title) {
        binding.llHeaderFinderDetailview.txtHeaderTitle.setText(title);
    }
    //-------------------------------------------------------------------------------------------

    //-------------------------- Map Of Start Route ----------------------------------------------------
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so other code in this class can reach the map. display_details requests its own
        // map instance through a second getMapAsync.
        this.googleMap = googleMap;

        googleMap.getUiSettings().setAllGesturesEnabled(true);

        // Draws a 5 px geodesic (great-circle) line between the place coordinates from the intent
        // and the saved user position. get_share_pref_intent runs before init_view, so both ends
        // are already set.
        googleMap.addPolyline(new PolylineOptions()
                .add(new LatLng(endingLocation.getLatitude(), endingLocation.getLongitude()),
                        new LatLng(QCP_Constant_Data.dbl_value_Latitude, QCP_Constant_Data.dbl_value_Longitude))
                .width(5)
                .color(getResources().getColor(R.color.colorPrimary))
                .geodesic(true));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event refreshes only its own sensor's filtered array. The orientation below is then
        // computed from the latest values of both.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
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
        // getRotationMatrix returns false while grav is still near zero, as it is before the first
        // accelerometer event, so early events leave the compass unchanged.
        if (SensorManager.getRotationMatrix(rotation, null, grav, mag)) {
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians, from -π to π. After conversion it is -180
            // to 180 degrees.
            floatBearing = orientation[0];
            floatBearing = Math.toDegrees(floatBearing);
            bear_degree = (float) floatBearing;
            // rotate the compass so it points from the current location towards the place
            degree = startingLocation.bearingTo(endingLocation);
            // Heading minus bearing gives how far the device top is turned past the place.
            // Example: the device faces 30° and the place lies at 90°, so bear_degree is -60. The
            // animation target is then 60°, a clockwise turn that points the image at the place.
            bear_degree = bear_degree - degree;
            // Rotates about the view centre from the previous angle to the new one. With a 1 ms
            // duration it is effectively a jump, and fill-after keeps the image at the new angle.
            RotateAnimation ra = new RotateAnimation(-currentDegree, -bear_degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setInterpolator(new LinearInterpolator());
            ra.setDuration(1);
            ra.setFillAfter(true);
            ra.setFillEnabled(true);
            ra.setRepeatCount(0);
            binding.llFinderDetailview.detailCompass.startAnimation(ra);
            currentDegree = bear_degree;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    //---------------------- Call API get Finder Details -------------------------------------
    private void Call_API_get_Finder_Details() {
        try {
            String url = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/details/json?reference=%s&sensor=false&key=%s&language=%s",
                    reference, QCP_Constant_Data.GOOGLE_API_KEY, QCP_Constant_Data.language);
            Log.e("Call_API_get_Finder_Details url", "" + reference);
            StringRequest obreq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    String jsonString = response;

                    Log.e("Call_API_get_Finder_Details response", "" + response);

                    // An empty body skips parsing, but the progress indicator is still hidden
                    // below.
                    if (jsonString != null && !TextUtils.isEmpty(jsonString)) {

                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);

                            String status = jsonObject.getString("status");
                            // placeData is created only for status OK. For any other status,
                            // display_details still runs, with placeData possibly null.
                            if (status.equalsIgnoreCase("OK")) {
                                JSONObject result_json = jsonObject.getJSONObject("result");

                                placeData = new MosqueData();

                                // Default id, replaced when the response has an "id".
                                // addProximityAlert parses it as an int, and
                                // set_proximity_eye_alarm uses it as a preference key.
                                placeData.id = "1";

                                if (result_json.has("formatted_address")) {
                                    placeData.address = result_json.getString("formatted_address");
                                }

                                if (result_json.has("formatted_phone_number")) {
                                    placeData.phoneNo = result_json.getString("formatted_phone_number");
                                }

                                if (result_json.has("icon")) {
                                    placeData.icon = result_json.getString("icon");
                                }

                                if (result_json.has("id")) {
                                    placeData.id = result_json.getString("id");
                                }

                                if (result_json.has("international_phone_number")) {
                                    placeData.internationPhoneNo = result_json.getString("international_phone_number");
                                }

                                if (result_json.has("name")) {
                                    placeData.name = result_json.getString("name");
                                }

                                if (result_json.has("vicinity")) {
                                    placeData.vicinity = result_json.getString("vicinity");
                                }

                                if (result_json.has("url")) {
                                    placeData.url = result_json.getString("url");
                                }

                                if (result_json.has("website")) {
                                    placeData.website = result_json.getString("website");
                                }

                                // The loop overwrites rating for every review, so the last
                                // review's rating is kept. display_details shows it with the
                                // suffix " Reviews".
                                if (result_json.has("reviews")) {
                                    if (result_json.getJSONArray("reviews") != null) {
                                        JSONArray array = result_json.getJSONArray("reviews");

                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject objectdata = array.getJSONObject(i);

                                            if (objectdata.has("rating")) {
                                                placeData.rating = objectdata.getString("rating");
                                            }
                                        }
                                    }
                                }

                                // Builds one line per period, such as "\nMon : <open> <close>".
                                // Times are parsed with QCP_Constant_Data.DATE_TIME_FORMAT_hhmm
                                // and reformatted with DATE_TIME_FORMAT_hh_mm_a. Any exception in
                                // this block is logged, and Opening_Hours keeps what was built up
                                // to that point.
                                String aOpening_Hours = "";
                                try {
                                    if (result_json.has("opening_hours")) {
                                        JSONObject opening_hours = result_json.getJSONObject("opening_hours");

                                        if (opening_hours.getJSONArray("periods") != null) {
                                            JSONArray array_opening_hours = opening_hours.getJSONArray("periods");

                                            // Declared outside the loop, so a period without a
                                            // close entry, or a time that fails to parse, keeps
                                            // the text from the previous period.
                                            String day_string = "", treasureNamesActuallySingular = "", close_string_singular = "";

                                            for (int i = 0; i < array_opening_hours.length(); i++) {

                                                JSONObject objectdata = array_opening_hours.getJSONObject(i);
                                                // A period without "open" throws here, and the catch
                                                // below ends all hours parsing.
                                                JSONObject object_open = objectdata.getJSONObject("open");

                                                // The day number picks the label, from 0 for "Sun :"
                                                // to 6 for "Sat :". Any other value keeps the
                                                // previous label.
                                                if (object_open.getInt("day") == 0) {
                                                    day_string = "Sun :";
                                                }
                                                if (object_open.getInt("day") == 1) {
                                                    day_string = "Mon :";
                                                }
                                                if (object_open.getInt("day") == 2) {
                                                    day_string = "Tue :";
                                                }
                                                if (object_open.getInt("day") == 3) {
                                                    day_string = "Wed :";
                                                }
                                                if (object_open.getInt("day") == 4) {
                                                    day_string = "Thu :";
                                                }
                                                if (object_open.getInt("day") == 5) {
                                                    day_string = "Fri :";
                                                }
                                                if (object_open.getInt("day") == 6) {
                                                    day_string = "Sat :";
                                                }

                                                if (objectdata.has("open")) {
                                                    String time = object_open.getString("time").toString();

                                                    try {
                                                        Date date_24hr_format = QCP_Constant_Data.DATE_TIME_FORMAT_hhmm.parse(time);
                                                        treasureNamesActuallySingular = QCP_Constant_Data.DATE_TIME_FORMAT_hh_mm_a.format(date_24hr_format);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                if (objectdata.has("close")) {
                                                    object_open = objectdata.getJSONObject("close");
                                                    String time_close = object_open.getString("time").toString();

                                                    Log.e("close", time_close);

                                                    try {
                                                        Date date_24hr_format = QCP_Constant_Data.DATE_TIME_FORMAT_hhmm.parse(time_close);
                                                        Log.e("close", date_24hr_format.toString());
                                                        close_string_singular = QCP_Constant_Data.DATE_TIME_FORMAT_hh_mm_a.format(date_24hr_format);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                aOpening_Hours = "\n" + day_string + " " + treasureNamesActuallySingular + " " + close_string_singular;

                                                // A Sunday period (day 0) starts the text fresh,
                                                // with "(Open Now!)" in front when open_now is true.
                                                // Each later period is appended. Example: Sun and
                                                // Mon periods with the place open give "(Open Now!)
                                                // \n\nSun : …\nMon : …".
                                                if (objectdata.getJSONObject("open").getInt("day") == 0) {
                                                    placeData.Opening_Hours = (opening_hours.getBoolean("open_now") ? "(Open Now!) \n" : "") + aOpening_Hours;
                                                } else {
                                                    placeData.Opening_Hours += aOpening_Hours;
                                                }

                                                // The header title is set only here, so a place with
                                                // no opening-hours periods keeps the layout's
                                                // default title.
                                                if (!TextUtils.isEmpty(placeData.name)) {
                                                    binding.llHeaderFinderDetailview.txtHeaderTitle.setText(placeData.name);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("Error opening_hours:- ", e.toString());
                                }

                                try {
                                    // Reset on every response, so photos from an earlier response
                                    // never carry over.
                                    photo = new ArrayList<String>();

                                    if (result_json.has("photos")) {
                                        if (result_json.getJSONArray("photos") != null) {
                                            JSONArray array = result_json.getJSONArray("photos");

                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject objectdata = array.getJSONObject(i);
                                                String str_photo_reference = objectdata.getString("photo_reference");

                                                photo.add(str_photo_reference);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("Error photo:- ", e.toString());
                                }

                                if (result_json.has("geometry")) {
                                    JSONObject object_geometry = result_json.getJSONObject("geometry");

                                    if (object_geometry.has("location")) {
                                        JSONObject object_location = object_geometry.getJSONObject("location");

                                        if (object_location.has("lat") && object_location.has("lng")) {
                                            LatLng latLng = new LatLng(object_location.getDouble("lat"), object_location.getDouble("lng"));

                                            placeData.latLng = latLng;
                                        }
                                    }

                                    // Copies QCP_Constant_Data.currentLocation and moves the copy
                                    // to the place. The distance is therefore measured from that
                                    // shared location, not from the saved preference position.
                                    Location loc1 = new Location(QCP_Constant_Data.currentLocation);
                                    loc1.setLatitude(placeData.latLng.latitude);
                                    loc1.setLongitude(placeData.latLng.longitude);

                                    // Metres divided by 1000, stored as a string in kilometres.
                                    // Example: 2345.6 m gives "2.3456".
                                    placeData.distantce = QCP_Constant_Data.currentLocation.distanceTo(loc1) / 1000 + "";
                                }

                            }

                            // Sets the reminder icon from the stored list, even when the status
                            // was not OK.
                            if (Is_check()) {
                                binding.llFinderDetailview.btnawake.setImageResource(R.mipmap.finder_eye_hide);
                            } else {
                                binding.llFinderDetailview.btnawake.setImageResource(R.mipmap.finder_eye);
                            }

                            display_details();
                        } catch (Exception e) {
                            Log.e("Call_API_get_Finder_Details error", "" + e.getMessage());
                        }
                    }

                    // Runs after any response, including one whose parsing threw, so the progress
                    // indicator never stays on screen.
                    hide_shimmer_view();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Call_API_get_Finder_Details error", "" + error.getMessage());
                    // Network or server failures leave placeData null, so the click handlers fall
                    // back to their null guards.
                    hide_shimmer_view();
                }
            });
            // Turned off so a reopened screen never shows a cached response.
            obreq.setShouldCache(false);
            // Uses the application-wide Volley queue, so the request does not depend on this
            // activity's views.
            Ramadan_Application.getInstance().addToRequestQueue(obreq);
        } catch (Exception e) {
            Log.e("Call_API_get_Finder_Details addToRequestQueue", "" + e.toString());
            hide_shimmer_view();
        }
    }
    //---------------------- Call API get Finder Details End -------------------------------------

    public void display_details() {
        //---------------- display images ------------------------
        try {
            // Photo section: each photo reference becomes a 200x200 px thumbnail added to
            // llimages, and both photo views are hidden when the list is empty. Thumbnails are
            // appended, not replaced.
            Log.e("photo.size() ", "" + photo.size());
            if (photo.size() > 0) {
                binding.llFinderDetailview.llimages.setVisibility(View.VISIBLE);
                binding.llFinderDetailview.llphotoname.setVisibility(View.VISIBLE);

                for (int i = 0; i < photo.size(); i++) {
                    AppCompatImageView imageView = new AppCompatImageView(this);
                    String photo_url;

                    String str_photo_reference = photo.get(i);
                    // Both the thumbnail and the full-image screen use this URL, which caps the
                    // width at 300.
                    photo_url = (String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/photo?maxwidth=300&photoreference=%s&key=%s",
                            str_photo_reference, QCP_Constant_Data.GOOGLE_API_KEY));
                    Log.e("photo url ", "" + str_photo_reference);

                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // setting image size and margins
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                    layoutParams.setMargins(5, 2, 5, 2);
                    imageView.setLayoutParams(layoutParams);
                    // Picasso loads the image asynchronously and shows the launcher icon while
                    // loading and if loading fails.
                    Picasso.get()
                            .load(photo_url)
                            .placeholder(R.mipmap.icon_launcher)
                            .error(R.mipmap.icon_launcher)
                            .into(imageView);
                    // The index is stored as a string tag so the shared click listener can find
                    // its photo. Example: the third thumbnail has tag "2", which reads
                    // photo.get(2).
                    imageView.setTag("" + i);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = Integer.parseInt(view.getTag().toString());

                            String photoReference = photo.get(position);
                            String url = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/photo?maxwidth=300&photoreference=%s&key=%s",
                                    photoReference, QCP_Constant_Data.GOOGLE_API_KEY);

                            Bundle bundle = new Bundle();
                            bundle.putString("PHOTO_URL", url);
                            // The full-image screen receives the photo URL and the place name as
                            // its title.
                            bundle.putString("TITLE", placeData.name);

                            Intent intent = new Intent(Finder_Details_Activity.this, Full_Image_Activity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    // adding image to list
                    binding.llFinderDetailview.llimages.addView(imageView);
                }
            } else {
                binding.llFinderDetailview.llimages.setVisibility(View.GONE);
                binding.llFinderDetailview.llphotoname.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        //----------------------------------------

        if (placeData != null) {
            try {
//-----------------  Add items in detail array  ------------------------------------------
                placeDetailDataArrayList = new ArrayList<MosqueDetailData>();
//--------  place Name  -----------------------------
                MosqueDetailData placeDetailData = new MosqueDetailData();
                placeDetailData.setKey(getString(R.string.place_Name));
                placeDetailData.setValue(placeData.name);
                placeDetailDataArrayList.add(placeDetailData);
//---------------------------------------

                if (!TextUtils.isEmpty(placeData.rating)) {
                    placeDetailData = new MosqueDetailData();
                    placeDetailData.setKey(getString(R.string.place_Rating));
                    placeDetailData.setLink(false);
                    // Rating row only when a review rating was found.
                    placeDetailData.setValue(placeData.rating + " Reviews");
                    placeDetailDataArrayList.add(placeDetailData);
                }

//--------  Address  -----------------------------
                placeDetailData = new MosqueDetailData();
                placeDetailData.setKey(getString(R.string.place_Address));
                placeDetailData.setValue(placeData.address);
                placeDetailDataArrayList.add(placeDetailData);

                // The address is shown directly; only the rows list holds the other labelled
                // values.
                binding.llFinderDetailview.txtAddressdetail.setText(placeData.address);

//---------------------------------------

//--------  Distance  -----------------------------
                placeDetailData = new MosqueDetailData();
                placeDetailData.setKey(getString(R.string.place_Distance));
                placeDetailData.setValue(placeData.distantce);
                placeDetailDataArrayList.add(placeDetailData);

                // Kilometres are shown as is. Otherwise they are multiplied by 0.621371: "2.3456"
                // km gives 1.4575, shown as "1.46 miles". If distantce was never computed,
                // parseFloat throws and the catch skips everything below.
                if (km_mile == QCP_Constant_Data.Unit_Dist_KM) {
                    float dist_km = Float.parseFloat(placeData.distantce);

                    binding.llFinderDetailview.txtdiatancedetail.setText(String.format("%.2f", dist_km) + " km");

                } else {
                    float dist_km = Float.parseFloat(placeData.distantce);
                    float dist_mile = (float) (dist_km * 0.621371);

                    binding.llFinderDetailview.txtdiatancedetail.setText(String.format("%.2f", dist_mile) + " miles");
                }
//---------------------------------------

//--------  Phone No  -----------------------------
                if (!TextUtils.isEmpty(placeData.phoneNo)) {
                    placeDetailData = new MosqueDetailData();
                    placeDetailData.setKey(getString(R.string.place_PhoneNo));
                    placeDetailData.setValue(placeData.phoneNo);
                    placeDetailDataArrayList.add(placeDetailData);

                    binding.llFinderDetailview.txtContactdetailcall.setText(placeData.phoneNo);
                } else {
                    // With no phone number, the call row and its separator are both hidden.
                    binding.llFinderDetailview.llContactdetailcall.setVisibility(View.GONE);
                    binding.llFinderDetailview.llsap1.setVisibility(View.GONE);
                }
//----------------------------------------------------------------------

//--------  International Phone No  -----------------------------
                if (!TextUtils.isEmpty(placeData.internationPhoneNo)) {
                    placeDetailData = new MosqueDetailData();
                    placeDetailData.setKey(getString(R.string.Internation_Phone_no));
                    placeDetailData.setValue(placeData.internationPhoneNo);
                    placeDetailDataArrayList.add(placeDetailData);
                }
//----------------------------------------------------------------------

//--------  URL  -----------------------------
                if (!TextUtils.isEmpty(placeData.url)) {
                    placeDetailData = new MosqueDetailData();
                    placeDetailData.setKey(getString(R.string.place_URL));
                    placeDetailData.setValue(placeData.url);
                    placeDetailData.setLink(true);
                    placeDetailDataArrayList.add(placeDetailData);

                    String str_text = placeData.url.substring(placeData.url.indexOf("http"), placeData.url.lastIndexOf(".com") + 4);
                    binding.llFinderDetailview.txtContactdetailmap.setText(str_text);
                } else {
                    binding.llFinderDetailview.llContactdetailmap.setVisibility(View.GONE);
                }
//----------------------------------------------------------------------

//--------  Web Site  -----------------------------
                if (!TextUtils.isEmpty(placeData.website)) {
                    placeDetailData = new MosqueDetailData();
                    placeDetailData.setKey(getString(R.string.place_WebSite));
                    placeDetailData.setLink(true);
                    placeDetailData.setValue(placeData.website);
                    placeDetailDataArrayList.add(placeDetailData);

                    binding.llFinderDetailview.txtContactdetailweb.setText(placeData.website);
                } else {
                    // With no website, the row and its separator are both hidden.
                    binding.llFinderDetailview.llContactdetailweb.setVisibility(View.GONE);
                    binding.llFinderDetailview.llsap2.setVisibility(View.GONE);
                }
//----------------------------------------------------------------------

                if (!TextUtils.isEmpty(placeData.Opening_Hours)) {
                    placeDetailData = new MosqueDetailData();
                    placeDetailData.setKey(getString(R.string.Opening_Hours));
                    placeDetailData.setLink(false);
                    placeDetailData.setValue(placeData.Opening_Hours);
                    placeDetailDataArrayList.add(placeDetailData);
                }

//------------------------------------------------------------------------------------------------------------------

                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(new LatLng(endingLocation.getLatitude(), endingLocation.getLongitude()));
                latLngs.add(new LatLng(QCP_Constant_Data.dbl_value_Latitude, QCP_Constant_Data.dbl_value_Longitude));

                ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
                // Exactly two markers: a green one titled with the place name and a red one titled
                // "Current Location".
                for (int i = 0; i <= 1; i++) {
                    String str_title = "";
                    BitmapDescriptor bitmapDescriptor = null;

                    if (i == 0) {
                        str_title = placeData.name;
                        bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
                    } else {
                        str_title = "Current Location";
                        bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
                    }

                    googleMap.addMarker(new MarkerOptions()
                            .position(latLngs.get(i))
                            .icon(bitmapDescriptor)
                            .title(str_title));
                }

                // Centres on the saved user position at zoom level 14, not on the place.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(QCP_Constant_Data.dbl_value_Latitude, QCP_Constant_Data.dbl_value_Longitude), 14));
                });
            } catch (Exception e) {
                Log.e("onPostExcute: ", e.toString());
            }
        }
    }

    /**
     * Sets the reminder icon from the per-place preference keyed by placeData.id: an empty or
     * missing value shows finder_eye, any stored JSON shows finder_eye_hide.
     */
    public void set_proximity_eye_alarm() {
        if (placeData != null) {
            String str_place_data = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getString(placeData.id, "");

            if (TextUtils.isEmpty(str_place_data)) {
                binding.llFinderDetailview.btnawake.setImageResource(R.mipmap.finder_eye);
            } else {
                Log.e("set_proximity_eye_alarm str_place_data: ", str_place_data);
                binding.llFinderDetailview.btnawake.setImageResource(R.mipmap.finder_eye_hide);
            }
        }
    }

    /**
     * Clears the per-place key and removes the first list entry whose title matches the name. The
     * list is written back only when a match is removed. onClick calls this only after Is_check
     * found a match, so the stored list exists at that point.
     */
    private void removeReminder() {
        placeAlermDataList = new ArrayList<>();
        Gson gson = new Gson();

        String placeAlermDataList_Array = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getString("Alarm_Data", null);
        placeAlermDataList = gson.fromJson(placeAlermDataList_Array, (new TypeToken<List<place_alerm_data>>() {
        }).getType());

        if (placeData != null) {
            binding.llFinderDetailview.btnawake.setImageResource(R.mipmap.finder_eye);

            QCP_SharedPreference.getInstance(Finder_Details_Activity.this).putString(placeData.id, "");

            for (int i = 0; i < placeAlermDataList.size(); i++) {
                if (placeData.name.equalsIgnoreCase(placeAlermDataList.get(i).getTitle())) {
                    placeAlermDataList.remove(i);
                    String json_placeAlermDataList = gson.toJson(placeAlermDataList);
                    QCP_SharedPreference.getInstance(Finder_Details_Activity.this).putString("Alarm_Data", json_placeAlermDataList);
                    break;
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog, then stores this place twice: as a JSON object under its id
     * key, and as an entry in the "Alarm_Data" list. Then it switches the icon and schedules the
     * job. The entry uses the intent coordinates in endingLocation.
     */
    private void reminder() {
        placeAlermDataList = new ArrayList<>();
        Gson gson = new Gson();

        String placeAlermDataList_Array = QCP_SharedPreference.getInstance(Finder_Details_Activity.this).getString("Alarm_Data", null);
        placeAlermDataList = gson.fromJson(placeAlermDataList_Array, (new TypeToken<List<place_alerm_data>>() {
        }).getType());

        if (placeData == null) {
            return;
        }

        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Finder_Details_Activity.this);
        alert.setTitle(R.string.alert_titkle);
        alert.setMessage(getResources().getString(R.string.place_alert) + " near " + placeData.name);
        alert.setPositiveButton("OK", null);
        // The dialog is shown before anything is saved, including the case below where the place
        // is already stored.
        alert.show();

        try {
//--------  Add Data in share preference
            if (placeData != null) {
                JSONObject jsonuser = new JSONObject();

                jsonuser.put("title", placeData.name);
                jsonuser.put("latitude", endingLocation.getLatitude());
                jsonuser.put("longitude", endingLocation.getLongitude());

                String str_data = jsonuser.toString();
                Log.e("reminder str_data: ", str_data);
                QCP_SharedPreference.getInstance(Finder_Details_Activity.this).putString(placeData.id, str_data);

//----------  Add in Place list array
                if (placeAlermDataList != null) {
                    if (placeAlermDataList.size() > 0) {
                        if (Is_check()) {
                            // Returns before the list is rewritten, the icon changes and the job
                            // is scheduled. The per-id key above has already been written.
                            return;
                        } else {
                            place_alerm_data placeAlermData = new place_alerm_data();
                            placeAlermData.setTitle(placeData.name);
                            placeAlermData.setLatitude(endingLocation.getLatitude());
                            placeAlermData.setLongitude(endingLocation.getLongitude());
                            placeAlermDataList.add(placeAlermData);
                        }
                    } else {
                        place_alerm_data placeAlermData = new place_alerm_data();
                        placeAlermData.setTitle(placeData.name);
                        placeAlermData.setLatitude(endingLocation.getLatitude());
                        placeAlermData.setLongitude(endingLocation.getLongitude());
                        placeAlermDataList.add(placeAlermData);
                    }
                } else {
                    placeAlermDataList = new ArrayList<>();

                    place_alerm_data placeAlermData = new place_alerm_data();
                    placeAlermData.setTitle(placeData.name);
                    placeAlermData.setLatitude(endingLocation.getLatitude());
                    placeAlermData.setLongitude(endingLocation.getLongitude());
                    placeAlermDataList.add(placeAlermData);
                }
//------------------------------------------------------------------------

//----------  Add in share preference array
                String json_placeAlermDataList = gson.toJson(placeAlermDataList);
                // Writing the whole list back as JSON replaces the previous "Alarm_Data" value.
                QCP_SharedPreference.getInstance(Finder_Details_Activity.this).putString("Alarm_Data", json_placeAlermDataList);
//------------------------------------------------------------------------

                binding.llFinderDetailview.btnawake.setImageResource(R.mipmap.finder_eye_hide);

                // Schedules ProximityJobService only after the list is saved under "Alarm_Data".
                scheduleJob();
            }
        } catch (Exception e1) {
            Log.e("reminder : ", e1.toString());
        }
    }

    /**
     * Copies the place into the shared QCP_Constant_Data fields and builds a broadcast
     * PendingIntent that carries a bundle with the name and id. It then registers a 1000 m
     * proximity alert with no expiry at the place. If the id is not numeric, parseInt throws
     * before anything is registered.
     */
    private void addProximityAlert() {
        QCP_Constant_Data.reminderLat = endingLocation.getLatitude();
        QCP_Constant_Data.reminderLng = endingLocation.getLongitude();
        QCP_Constant_Data.place_name = placeData.name;
        QCP_Constant_Data.place_id = Integer.parseInt(placeData.id);

        Bundle mAlarmBundle = new Bundle();
        mAlarmBundle.putString("name", QCP_Constant_Data.place_name);
        mAlarmBundle.putInt("id", QCP_Constant_Data.place_id);

        Intent lRegisterWakeupIntent = new Intent();
        lRegisterWakeupIntent.putExtra(PROX_ALERT_INTENT, mAlarmBundle);

        PendingIntent lProximityIntent = PendingIntent.getBroadcast(this, 0, lRegisterWakeupIntent, 0);

        // Without either location permission it returns before registering, so no alert is
        // created.
        if(ActivityCompat.checkSelfPermission(Finder_Details_Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Finder_Details_Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.addProximityAlert(
                QCP_Constant_Data.reminderLat, // the latitude of the central point of the alert region
                QCP_Constant_Data.reminderLng, // the longitude of the central point of the alert region
                1000.0F, // the radius of the alert region, in meters
                -1, // time for this proximity alert, in milliseconds, or -1 to indicate no
                lProximityIntent // will be used to generate an Intent to fire when entry to or exit from the alert region is detected
        );

        // Replaces any receiver registered earlier, so repeated calls keep only one receiver for
        // PROX_ALERT_INTENT.
        try {
            if (proximityIntentReceiver != null) {
                unregisterReceiver(proximityIntentReceiver);
            }
            proximityIntentReceiver = new ProximityIntentReceiver();
            IntentFilter lFilter = new IntentFilter(PROX_ALERT_INTENT);
            registerReceiver(proximityIntentReceiver, lFilter);
        } catch (Exception e) {
            Log.e("registerReceiverException", "" + e.toString());
        }
    }

    /**
     * Schedules ProximityJobService with a fixed job id; scheduling the same id again replaces the
     * pending job. From Android N it runs once after a 1 ms minimum delay. On older versions it
     * repeats every 1000 ms. It needs no network and is kept across reboots. The result is only
     * logged.
     */
    public void scheduleJob() {
        ComponentName componentName = new ComponentName(this, ProximityJobService.class);
        JobInfo info;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info = new JobInfo.Builder(12300, componentName)
                    .setMinimumLatency(1)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .setPersisted(true)
                    .build();
        } else {
            info = new JobInfo.Builder(12300, componentName)
                    .setPeriodic(1000 )
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .setPersisted(true)
                    .build();
        }
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int resultCode = jobScheduler.schedule(info);
        if (resultCode == JobScheduler.RESULT_SUCCESS) {
            Log.e(TAG, "Job scheduled");
        } else {
            Log.e(TAG, "Job scheduling failed");
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Sensors are released again here, and the proximity receiver is unregistered if one was
        // registered; any exception from that is ignored.
        unregisterListener_mSensorManager();
        try {
            if (proximityIntentReceiver != null) {
                unregisterReceiver(proximityIntentReceiver);
            }
        } catch(Exception e) {
        }
        super.onDestroy();
    }
}
