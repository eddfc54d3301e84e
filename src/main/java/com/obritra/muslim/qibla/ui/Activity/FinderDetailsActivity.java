/*
 * Shows the details of one nearby place chosen elsewhere in the app. The launching intent supplies
 * the place reference, coordinates, name and distance, and shared preferences supply the user's
 * own position. A Volley request to the Places details web service is parsed into a MosqueData,
 * and display_details then fills the text rows, the photo strip and the map markers. Accelerometer
 * and magnetometer readings are smoothed and turned into a needle angle that points from the user
 * toward the place. Sensors are registered in onResume and released in onPause and onDestroy, and
 * the click handlers open the map, website, directions or a share dialog.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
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
import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.Request;
import com.android.volley.Response;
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
import com.obritra.muslim.qibla.AppApplication;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityFinderDetailsBinding;
import com.obritra.muslim.qibla.databinding.DISCEditBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.LowPassFilter;
import com.obritra.muslim.qibla.ui.model.MosqueData;
import com.obritra.muslim.qibla.ui.model.MosqueDetailData;
import com.obritra.muslim.qibla.ui.model.PlaceAlermData;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own click, sensor and map-ready listener, so the three callbacks share this
 * object's fields: placeData is filled by the network callback and read by the click and display
 * code, while the sensor buffers are used only by onSensorChanged.
 */
public class FinderDetailsActivity extends BaseActivityMain implements
        View.OnClickListener, SensorEventListener, OnMapReadyCallback {

    /**
     * Set in onMapReady; display_details gets its own map through a second getMapAsync and does
     * not read this field.
     */
    private GoogleMap googleMap;
    private ActivityFinderDetailsBinding binding;

    /**
     * Both sensors come from the sensor manager in get_share_pref_intent, which runs in onCreate
     * before onResume registers them.
     */
    private Sensor sensorAccelerometer;
    private Sensor sensorMagneticField;
    private SensorManager mSensorManager;

    /**
     * The user's stored position, set from preferences; the compass bearing and the place distance
     * are both measured from here.
     */
    private final Location startingLocation = new Location("starting point");
    /**
     * The place's position from the intent extras, used as the polyline end, the green marker and
     * the compass bearing target.
     */
    private final Location endingLocation = new Location("ending point");
    /**
     * Needle angle in degrees: device azimuth minus the bearing to the place, recomputed on every
     * usable sensor event.
     */
    private float bear_degree;
    /**
     * Bearing from the user to the place in degrees east of true north, as returned by
     * Location.bearingTo, so within -180 to 180.
     */
    private float degree;

    /**
     * Stays null until a details response with status OK is parsed; the share handler returns
     * early while it is null, and the other click handlers catch the exception.
     */
    private MosqueData placeData = null;

    /**
     * Holds photo references, not URLs; the full request URL is built from each reference when the
     * thumbnail is created and again when it is tapped.
     */
    private ArrayList<String> photo = new ArrayList<>();

    /**
     * Place reference from the intent extras, sent unchanged as the reference parameter of the
     * details request.
     */
    private String reference;
    private ArrayList<PlaceAlermData> placeAlermDataList;
    /**
     * Rebuilt from scratch on each display_details call as key and value rows for name, rating,
     * address, distance, phone numbers, links and opening hours.
     */
    private ArrayList<MosqueDetailData> placeDetailDataArrayList;
    /**
     * Filtered accelerometer and magnetometer vectors; they are final because each sensor event
     * passes them back to the filter as the previous values.
     */
    private final float[] grav = new float[3];
    private final float[] mag = new float[3];
    /**
     * Reused output buffers: a 3x3 rotation matrix in nine floats, and azimuth, pitch and roll in
     * radians.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Receives the filter's result before it is copied into grav or mag.
     */
    private float[] smoothed = new float[3];
    /**
     * Angle of the last animation started, so the next animation begins where the needle was left.
     */
    private float currentDegree = 0.0f;
    private double floatBearing = 0;
    String name = "";
    /**
     * Distance from the intent extras; display_details shows it in km, or converts it to miles
     * when the unit setting is 1.
     */
    Float distance = 0f;
    /**
     * Starts at 1 but onResume overwrites it from preferences, where a missing value reads as 0;
     * display_details treats 1 as miles and anything else as kilometres.
     */
    private int currentSelectedDistance = 1;
    /**
     * Only records the last unit read in onResume; nothing else in this class reads it.
     */
    private int lastSelectedDistance = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the view binding first, because every later step reads views through binding.
        binding = ActivityFinderDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        FBAnalytics.Companion.onFirebaseEventLog(this, "finder_detail_page_visit");
        // Must run before init_view, which puts the name from the extras into the header, and
        // before onResume, which needs the sensor manager this step obtains.
        get_share_pref_intent();
        init_view();
        set_On_Click();
        // The request runs only when a connection is reported; otherwise the placeholder is hidden
        // at once and the connection dialog is shown, so placeData stays null.
        show_shimmer_view();
        if (ConstantData.isInternetConnectionAvailable(this)) {
            Call_API_get_Finder_Details();
        } else {
            hide_shimmer_view();
            ConstantData.showAlertDialogInterNet(this);
        }
    }

    /**
     * Removes this listener from both sensors and then from all sensors. Any exception, such as a
     * call made before the sensor manager is set, is logged instead of thrown.
     */
    public void unregisterListener_mSensorManager() {
        try {
            mSensorManager.unregisterListener(this,
                    sensorAccelerometer);
            mSensorManager.unregisterListener(this,
                    sensorMagneticField);
            mSensorManager.unregisterListener(this);
        } catch (Exception e) {
            AppLog.e("mSensorManager unregisterListener" + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor updates while the screen is not in the foreground; onResume registers them
        // again.
        unregisterListener_mSensorManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reads the distance unit each time the screen resumes, so a change made on another
            // screen applies the next time display_details runs.
            currentSelectedDistance = AppSharedPreference.
                    getInstance(this).
                    getInt("distance Unit", 0);
            if (currentSelectedDistance != lastSelectedDistance) {
                lastSelectedDistance = currentSelectedDistance;
            }
            // Both sensors use the normal delay, which is enough to refresh the needle; a null
            // sensor or manager lands in the catch below.
            mSensorManager.registerListener(this, sensorAccelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(this, sensorMagneticField,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            Log.e("onResume registerListener ", "unregisterListener ");
        }
    }

    /**
     * Reads the intent extras into reference, name, distance and the place position, obtains the
     * sensor manager and both sensors, and loads the user's position from preferences into
     * ConstantData and startingLocation. With no extras, only the sensor and preference parts run.
     */
    public void get_share_pref_intent() {
        AppSharedPreference qCP_SharePreferences = AppSharedPreference.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            reference = extras.getString("reference");
            // Strips every non-digit from the reference, for example "ab12c3" becomes "123"; the
            // result is only logged.
            String numberOnly = reference.replaceAll("[^0-9]", "");
            double lat1 = extras.getDouble("Lat1");
            double lon1 = extras.getDouble("Lon1");
            name = extras.getString("name");
            distance = extras.getFloat("distance");
            Log.e("reference numberOnly", "" + numberOnly);
            Log.e("MousqueFinder lat1 => ", "" + lat1);
            Log.e("MousqueFinder lon1 => ", "" + lon1);
            Log.e("MousqueFinder name => ", "" + name);
            Log.e("MousqueFinder distance => ", "" + distance);
            // The place coordinates from the extras drive the compass, the polyline and the green
            // marker, independently of the coordinates in the details response.
            endingLocation.setLatitude(lat1);
            endingLocation.setLongitude(lon1);
        }
        // "sensor" is the value of Context.SENSOR_SERVICE.
        this.mSensorManager = (SensorManager) getSystemService("sensor");
        this.sensorAccelerometer = this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.sensorMagneticField = this.mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Writes the stored position into the shared ConstantData fields with ConstantData
        // defaults, so the direction link, polyline and map camera can read it from there.
        ConstantData.dbl_value_Latitude = qCP_SharePreferences.getDouble_to_Long("Latitude", ConstantData.Latitude_Default);
        ConstantData.dbl_value_Longitude = qCP_SharePreferences.getDouble_to_Long("Longitude", ConstantData.Longitude_Default);
        startingLocation.setLatitude(ConstantData.dbl_value_Latitude);
        startingLocation.setLongitude(ConstantData.dbl_value_Longitude);
        Log.e("QCP_Constant_Data.dbl_value_Latitude lat1", "" + ConstantData.dbl_value_Latitude);
        Log.e("QCP_Constant_Data.dbl_value_Longitude lon1", "" + ConstantData.dbl_value_Longitude);
    }

    /**
     * Puts the place name into the header, wires the back arrow, and asks the map fragment for its
     * map; onMapReady runs later, when the map is ready.
     */
    public void init_view() {
        binding.llHeaderFinderDetailview.txtHeaderTitle.setText(name);
        binding.llHeaderFinderDetailview.imgBackArrow.setOnClickListener(this);
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }

    }

    /**
     * Only four views get listeners here; the back arrow is wired in init_view and the photo
     * thumbnails in display_details.
     */
    public void set_On_Click() {
        binding.llFinderDetailview.btnDirection.setOnClickListener(this);
        binding.llFinderDetailview.txtContactdetailweb.setOnClickListener(this);
        binding.llFinderDetailview.txtContactdetailmap.setOnClickListener(this);
        binding.llFinderDetailview.btnShare.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. The map, website and direction branches open an
     * ACTION_VIEW intent, while the share branch builds an editable message in a dialog first.
     */
    @Override
    public void onClick(View v) {
        // The header back arrow is matched in the last branch by its binding id; this branch
        // handles any view with the ll_back id.
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        } else if (v.getId() == R.id.txtContactdetailmap) {
            try {
                // Opens the place page from the details response; if placeData or its url is still
                // null, the exception is caught and only logged.
                Uri mapsUri = Uri.parse(placeData.url);
                if (mapsUri != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, mapsUri));
                }
            } catch (Exception e) {
                AppLog.e("onClick txtContactdetailmap" + e);
            }
        } else if (v.getId() == R.id.txtContactdetailweb) {
            try {
                Uri webUri = Uri.parse(placeData.website);
                if (webUri != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                }
            } catch (Exception e) {
                AppLog.e("onClick txtContactdetailweb" + e);
            }
        } else if (v.getId() == R.id.btnShare) {
            // Sharing needs loaded details, so the tap does nothing until the response has been
            // parsed.
            if (placeData == null) {
                return;
            }
            String msgToBeSent;
            // The message is shown in an editable field, so the user can change it before sending;
            // the send button reads the field's current text, not msgToBeSent.
            DISCEditBinding discEditBinding = DISCEditBinding.inflate(getLayoutInflater());
            View view = discEditBinding.getRoot();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(getString(R.string.app_name));
            builder.setView(view);
            // Each optional part is appended only when its field is not null, so a place without a
            // phone number leaves out that line.
            msgToBeSent = "\n\n" + getString(R.string.place_Name) + ": " + placeData.name;
            if (placeData.address != null) {
                msgToBeSent += "\n\n" + getString(R.string.place_Address) + ": " + placeData.address;
            }
            if (placeData.distantce != null) {
                // distantce holds kilometres as a string, for example "1.534", which formats to
                // "1.53 km"; the format has no locale, so the decimal separator follows the device
                // default.
                String diStr = String.format("%.2f", Float.parseFloat(placeData.distantce)) + " km";
                msgToBeSent += "\n\n" + getString(R.string.place_Distance) + ": " + diStr;
            }
            if (placeData.phoneNo != null) {
                msgToBeSent += "\n\n" + getString(R.string.place_PhoneNo) + ": " + placeData.phoneNo;
            }
            if (placeData.internationPhoneNo != null) {
                msgToBeSent += "\n\n" + getString(R.string.Internation_Phone_no) + ": " + placeData.internationPhoneNo;
            }
            if (placeData.website != null) {
                msgToBeSent += "\n\n" + getString(R.string.place_WebSite) + ": " + placeData.website;
            }
            if (placeData.url != null) {
                msgToBeSent += "\n\n" + getString(R.string.place_URL) + ": " + placeData.url;
            }
            if (placeData.rating != null) {
                msgToBeSent += "\n\n" + getString(R.string.place_Rating) + ": " + placeData.rating;
            }
            // Ends with the app name and a store link built from this app's package name.
            msgToBeSent += "\n\n" + getString(R.string.place_From) + " \"" + getString(R.string.app_name) + "\" - " +
                    "https://play.google.com/store/apps/details?id=" + getPackageName();
            discEditBinding.edtName.setText(msgToBeSent);
            // The dialog cannot be dismissed by tapping outside it, so it closes only through Send
            // or Cancel.
            builder.setCancelable(false).setPositiveButton(getString(R.string.place_Send), (dialog, which) -> {
                try {
                    Toast.makeText(FinderDetailsActivity.this, getString(R.string.please_wait_for_share_dialog),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "\"" + getString(R.string.app_name)
                            + "\" : " + placeData.name);
                    // requireNonNull throws if the field has no text, and that exception is caught
                    // and logged below.
                    intent.putExtra(Intent.EXTRA_TEXT, Objects.requireNonNull(discEditBinding.edtName.getText()).toString());
                    startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    AppLog.e("onClick btnShare" + e);
                }
            }).setNegativeButton(getString(R.string.place_Cancel), (dialog, id) -> dialog.cancel());
            builder.show();
        } else if (v.getId() == R.id.btnDirection) {
            try {
                // Builds a directions link with the user as the start and the place's position
                // from the details response as the destination; a null placeData or latLng is
                // caught and logged.
                Uri mapsUri = Uri.parse("http://maps.google.com/maps?saddr=" +
                        ConstantData.dbl_value_Latitude + "," +
                        ConstantData.dbl_value_Longitude + "&daddr=" +
                        placeData.latLng.latitude + "," +
                        placeData.latLng.longitude);
                if (mapsUri != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, mapsUri));
                }
            } catch (Exception e) {
                AppLog.e("onClick btnDirection" + e);
            }
        } else if (v.getId() == binding.llHeaderFinderDetailview.imgBackArrow.getId()) {
            finish();
        }
    }

    /**
     * Keeps the map, enables all gestures, and draws a polyline from the place to the user.
     * Geodesic drawing makes the line follow the great circle between the two points rather than a
     * straight line on the projection.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        this.googleMap.addPolyline(new PolylineOptions().add(new LatLng(this.endingLocation.getLatitude(), this.endingLocation.getLongitude()), new LatLng(ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude)).width(5.0f).color(this.getResources().getColor(R.color.colorPrimary)).geodesic(true));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Turns accelerometer and magnetometer readings into the needle angle. Each event updates only
     * its own smoothed vector; the matrix and needle are recomputed from the latest pair whenever
     * the rotation matrix can be built.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // LowPassFilter.filter gets the new readings and the previous smoothed values; the
                // result is copied element by element into the final array so the next event
                // filters against it.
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
        // getRotationMatrix returns false when gravity and the magnetic field cannot give a valid
        // matrix, for example before both vectors have been filled, and then the needle is left
        // unchanged.
        if (SensorManager.getRotationMatrix(rotation, null, grav, mag)) {
            SensorManager.getOrientation(rotation, orientation);

            // orientation[0] is the azimuth in radians, from -π to π, measured from magnetic
            // north.
            floatBearing = orientation[0];

            floatBearing = Math.toDegrees(floatBearing);

            bear_degree = (float) floatBearing;

            // The bearing is recomputed on every event, although both locations stay the same
            // after onCreate.
            degree = startingLocation.bearingTo(endingLocation);

            // Compass heading relative to the direction of the place
            bear_degree = bear_degree - degree;

            // Worked example: azimuth 30° and bearing 90° give bear_degree -60, so the needle
            // rotates to +60°, which is 60° clockwise from the top of the screen toward the place.
            // Both angles are negated because a positive RotateAnimation angle turns clockwise,
            // and the image rotates about its own centre.
            Animation ra = new RotateAnimation(-currentDegree, -bear_degree,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            ra.setInterpolator(new LinearInterpolator());
            // The 1 ms duration together with fill-after makes each event snap the needle to its
            // new angle and keeps it there until the next animation.
            ra.setDuration(1);
            ra.setFillAfter(true);
            ra.setFillEnabled(true);
            ra.setRepeatCount(0);

            binding.llFinderDetailview.detailCompass.startAnimation(ra);
            // Saved so that the next animation starts from this angle and the needle does not jump
            // back to zero first.
            currentDegree = bear_degree;
        }
    }

    /**
     * Sends one GET to the Places details endpoint and, on a successful response, parses it into
     * placeData and calls display_details. Every completion path hides the loading placeholder:
     * response, network error, or a failure while enqueuing.
     */
    private void Call_API_get_Finder_Details() {
        try {
            // The reference, API key and language are inserted with %s in that order;
            // Locale.ENGLISH fixes the formatting locale.
            String urlGetDetail = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/place/details/json?"
                            + "reference=%s&sensor=false"
                            + "&key=%s" + "&language=%s",
                    reference,
                    ConstantData.GOOGLE_API_KEY,
                    ConstantData.language);
            Log.e("Call_API_get_Finder_Details url", "" + reference);
            // Volley delivers the listener and the error lambda on the main thread, which is why
            // they can touch views directly.
            StringRequest request = new StringRequest(Request.Method.GET, urlGetDetail,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("Call_API_get_Finder_Details response", "" + response);
                            // An empty body skips parsing and display_details, but the placeholder
                            // is still hidden below.
                            if (response != null && !TextUtils.isEmpty(response)) {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    // A status other than OK leaves placeData as it was, usually
                                    // null, yet display_details still runs, and with no photos it
                                    // hides the photo strip.
                                    if (obj.getString("status").equalsIgnoreCase("OK")) {
                                        JSONObject result = obj.getJSONObject("result");
                                        placeData = new MosqueData();
                                        // A fallback id, replaced below when the result carries
                                        // one.
                                        placeData.id = "1";
                                        if (result.has("formatted_address"))
                                            placeData.address = result.getString("formatted_address");
                                        if (result.has("formatted_phone_number"))
                                            placeData.phoneNo = result.getString("formatted_phone_number");
                                        if (result.has("icon"))
                                            placeData.icon = result.getString("icon");
                                        if (result.has("id"))
                                            placeData.id = result.getString("id");
                                        if (result.has("international_phone_number"))
                                            placeData.internationPhoneNo = result.getString("international_phone_number");
                                        if (result.has("name"))
                                            placeData.name = result.getString("name");
                                        if (result.has("vicinity"))
                                            placeData.vicinity = result.getString("vicinity");
                                        if (result.has("url"))
                                            placeData.url = result.getString("url");
                                        if (result.has("website"))
                                            placeData.website = result.getString("website");
                                        // Every review with a rating overwrites the previous one,
                                        // so the rating kept is the one from the last such review
                                        // in the array.
                                        if (result.has("reviews")) {
                                            if (result.getJSONArray("reviews") != null) {
                                                JSONArray arrGetRate = result.getJSONArray("reviews");
                                                for (int m = 0; m < arrGetRate.length(); m++) {
                                                    JSONObject objGetRate = arrGetRate.getJSONObject(m);
                                                    if (objGetRate.has("rating")) {
                                                        placeData.rating = objGetRate.getString("rating");
                                                    }
                                                }
                                            }
                                        }
                                       // Opening hours are parsed in their own try block, so
                                       // malformed hours only skip this part and the photos and
                                       // geometry are still read.
                                       try{
                                           if (result.has("opening_hours")) {
                                               JSONObject objOpening_Time = result.getJSONObject("opening_hours");
                                               if (objOpening_Time.getJSONArray("periods") != null) {
                                                   String day = "";
                                                   String open = "";
                                                   String close = "";
                                                   JSONArray arrOpening_Time = objOpening_Time.getJSONArray("periods");
                                                   // day, open and close are declared outside the loop,
                                                   // so a period missing a close or with an unparseable
                                                   // time reuses the value from the previous period.
                                                   for (int opening_time = 0; opening_time < arrOpening_Time.length(); opening_time++) {
                                                       JSONObject objOpeing = arrOpening_Time.getJSONObject(opening_time);
                                                       JSONObject opendaty = objOpeing.getJSONObject("open");
                                                       // The numeric day 0 to 6 maps to Sun through Sat;
                                                       // any other value keeps the previous label.
                                                       if (opendaty.getInt("day") == 0) {
                                                           day = "Sun :";
                                                       }
                                                       if (opendaty.getInt("day") == 1) {
                                                           day = "Mon :";
                                                       }
                                                       if (opendaty.getInt("day") == 2) {
                                                           day = "Tue :";
                                                       }
                                                       if (opendaty.getInt("day") == 3) {
                                                           day = "Wed :";
                                                       }
                                                       if (opendaty.getInt("day") == 4) {
                                                           day = "Thu :";
                                                       }
                                                       if (opendaty.getInt("day") == 5) {
                                                           day = "Fri :";
                                                       }
                                                       if (opendaty.getInt("day") == 6) {
                                                           day = "Sat :";
                                                       }
                                                       // Times are parsed with DATE_TIME_FORMAT_hhmm and
                                                       // rewritten with DATE_TIME_FORMAT_hh_mm_a; a
                                                       // ParseException leaves open as it was.
                                                       if (objOpeing.has("open")) {
                                                           String time = opendaty.getString("time");
                                                           try {
                                                               Date parsed_time = ConstantData.DATE_TIME_FORMAT_hhmm.parse(time);
                                                               if (parsed_time != null) {
                                                                   time = ConstantData.DATE_TIME_FORMAT_hh_mm_a.format(parsed_time);
                                                                   open = time;
                                                               }
                                                           } catch (ParseException e5) {
                                                               e5.printStackTrace();
                                                           }
                                                       }
                                                       if (objOpeing.has("close")) {
                                                           // opendaty is switched to the close object here; the
                                                           // day check further down reads the opening day from
                                                           // "open" directly.
                                                           opendaty = objOpeing.getJSONObject("close");
                                                           String time = opendaty.getString("time");
                                                           Log.e("close", time);
                                                           try {
                                                               Date parsed_time = ConstantData.DATE_TIME_FORMAT_hhmm.parse(time);
                                                               if (parsed_time != null) {
                                                                   time = ConstantData.DATE_TIME_FORMAT_hh_mm_a.format(parsed_time);
                                                                   close = time;
                                                               }
                                                           } catch (ParseException e5) {
                                                               e5.printStackTrace();
                                                           }
                                                       }
                                                       // Each period becomes one line such as "\nMon :
                                                       // <open> <close>", with the times as formatted
                                                       // above.
                                                       String opening_hours = "\n" + day + " " + open + " " + close;
                                                       // Hours are stored only when open_now is true. A
                                                       // period that opens on day 0 replaces the whole text
                                                       // with an "(Open Now!)" header followed by its line,
                                                       // and any other period appends its line to the
                                                       // current text.
                                                       if (objOpening_Time.getBoolean("open_now")) {
                                                           if (objOpeing.getJSONObject("open").getInt("day") == 0) {
                                                               placeData.Opening_Hours = "(Open Now!) " + "\n" + opening_hours;
                                                           } else {
                                                               placeData.Opening_Hours = placeData.Opening_Hours + opening_hours;
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }catch (Exception e)
                                       {
                                           Log.e("Error opening_hours:- ", e.toString());
                                       }
                                        try {
                                            // Reset before parsing so the list holds only this
                                            // response's references; a period without
                                            // photo_reference ends the loop, keeping the
                                            // references read before it.
                                            photo = new ArrayList<>();
                                            if (result.has("photos")) {
                                                if (result.getJSONArray("photos") != null) {
                                                    JSONArray arrPhoto = result.getJSONArray("photos");
                                                    for (int p = 0; p < arrPhoto.length(); p++) {
                                                        JSONObject objPhoto = arrPhoto.getJSONObject(p);
                                                        String photoRef = objPhoto.getString("photo_reference");
                                                        photo.add(photoRef);
                                                    }
                                                }
                                            }
                                        } catch (Exception e)
                                        {
                                            Log.e("Error photo:- ", e.toString());
                                        }
                                        // latLng is set only when both lat and lng are present,
                                        // and the distance step below reads it.
                                        if (result.has("geometry")) {
                                            JSONObject objGeometry = result.getJSONObject("geometry");
                                            if (objGeometry.has("location")) {
                                                JSONObject objLocation = objGeometry.getJSONObject("location");
                                                if (objLocation.has("lat") && objLocation.has("lng")) {
                                                    placeData.latLng = new LatLng(objLocation.getDouble("lat"), objLocation.getDouble("lng"));
                                                }
                                            }
                                            Location loc1 = new Location(ConstantData.currentLocation);
                                            loc1.setLatitude(placeData.latLng.latitude);
                                            loc1.setLongitude(placeData.latLng.longitude);
                                            // Straight-line distance in metres divided by 1000 and
                                            // kept as a string, for example 1534 m gives "1.534";
                                            // it feeds the distance row and the share text.
                                            placeData.distantce = startingLocation.distanceTo(loc1) / 1000 + "";
                                        }
                                    }
                                    // Called after any parsed body, including one whose status is
                                    // not OK; an exception anywhere above skips this call and is
                                    // logged.
                                    display_details();
                                } catch (Exception e) {
                                    Log.e("Call_API_get_Finder_Details error", "" + e.getMessage());
                                }
                            }
                            hide_shimmer_view();
                        }
                    }, error -> {
                Log.e("Call_API_get_Finder_Details error", "" + error.getMessage());
                hide_shimmer_view();
            });
            // Disabling the cache makes each visit fetch fresh details instead of a stored
            // response.
            request.setShouldCache(false);
            // Hands the request to the app-wide Volley queue kept by AppApplication.
            AppApplication.Companion.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            AppLog.e("Call_API_get_Finder_Details addToRequestQueue" + e);
            hide_shimmer_view();
        }
    }


    /**
     * Builds the photo strip from photo, then, when placeData is set, the detail rows, the visible
     * contact fields and the map markers. The photo and detail sections have separate try blocks,
     * so a failure in one does not stop the other.
     */
    public void display_details() {
        try {
            Log.e("photo.size() ", "" + photo.size());
            // With no references the strip and its title are hidden, and this is also what happens
            // when the response was not OK.
            if (photo.size() > 0) {
                binding.llFinderDetailview.llimages.setVisibility(View.VISIBLE);
                binding.llFinderDetailview.llphotoname.setVisibility(View.VISIBLE);
                for (int i = 0; i < photo.size(); i++) {
                    // One thumbnail per reference, each loading a photo at most 300 pixels wide.
                    AppCompatImageView imageView = new AppCompatImageView(this);
                    String photoRef = photo.get(i);
                    String url = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/"
                                            + "place/photo?maxwidth=300"
                                            + "&photoreference=%s"
                                            + "&key=%s",
                                    photoRef,
                                    ConstantData.GOOGLE_API_KEY);

                    Log.e("photo url ", "" + photoRef);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams layoutParams;
                    // LinearLayout.LayoutParams takes pixels, so each thumbnail is 200 by 200
                    // pixels with a 5-pixel horizontal and 2-pixel vertical margin, whatever the
                    // screen density.
                    layoutParams = new LinearLayout.LayoutParams(200, 200);
                    layoutParams.setMargins(5, 2, 5, 2);
                    imageView.setLayoutParams(layoutParams);
                    // Picasso loads the image asynchronously; the launcher icon shows while
                    // loading and stays if the load fails.
                    Picasso.get()
                            .load(url)
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(imageView);
                    // The tag stores the index as a string, so the click handler can find this
                    // thumbnail's reference in photo.
                    imageView.setTag(i + "");
                    imageView.setOnClickListener(v -> {
                                // Rebuilds the same URL from the reference at that index and opens
                                // FullImageActivity with the URL and the place name.
                                int tag = Integer.parseInt(v.getTag().toString());
                                String photo_refer = photo.get(tag);
                                String photoURL1 = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/"
                                                        + "place/photo?maxwidth=300"
                                                        + "&photoreference=%s"
                                                        + "&key=%s",
                                                photo_refer,
                                                ConstantData.GOOGLE_API_KEY);
                                Bundle bundle = new Bundle();
                                bundle.putString("PHOTO_URL", photoURL1);
                                bundle.putString("TITLE", placeData.name);
                                Intent intent = new Intent(FinderDetailsActivity.this, FullImageActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                    );
                    binding.llFinderDetailview.llimages.addView(imageView);

                }
            } else {
                binding.llFinderDetailview.llimages.setVisibility(View.GONE);
                binding.llFinderDetailview.llphotoname.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            AppLog.e("Exception" +e);
        }
        // Everything below needs the parsed details; with placeData null, only the photo strip
        // section has run.
        if (placeData != null) {
            try {
                // Name, address and distance rows are always added, even when their values are
                // null; rating, phone numbers, links and hours are added only when not empty.
                placeDetailDataArrayList = new ArrayList<>();
                MosqueDetailData objPlaceData;
                objPlaceData = new MosqueDetailData();
                objPlaceData.setKey(getString(R.string.place_Name));
                objPlaceData.setValue(placeData.name);
                placeDetailDataArrayList.add(objPlaceData);
                if (!TextUtils.isEmpty(placeData.rating)) {
                    objPlaceData = new MosqueDetailData();
                    objPlaceData.setKey(getString(R.string.place_Rating));
                    objPlaceData.setLink(false);
                    // The rating value is followed by the text " Reviews", for example "4.5
                    // Reviews".
                    objPlaceData.setValue(placeData.rating + " Reviews");
                    placeDetailDataArrayList.add(objPlaceData);
                }
                objPlaceData = new MosqueDetailData();
                objPlaceData.setKey(getString(R.string.place_Address));
                objPlaceData.setValue(placeData.address);
                placeDetailDataArrayList.add(objPlaceData);
                binding.llFinderDetailview.txtAddressdetail.setText(placeData.address);
                objPlaceData = new MosqueDetailData();
                objPlaceData.setKey(getString(R.string.place_Distance));
                objPlaceData.setValue(placeData.distantce);
                placeDetailDataArrayList.add(objPlaceData);
                // The text uses the distance from the intent extras, not distantce. For example,
                // 2.5 km becomes 2.5 × 0.621371 ≈ 1.553, shown as "1.55 miles"; the result is
                // stored back into distance.
                if (currentSelectedDistance == 1) {
                    // Kilometres to miles
                    distance = (float) (distance * 0.621371);
                    Log.e("MousqueFinder", String.valueOf(distance));
                    binding.llFinderDetailview.txtdiatancedetail.setText(String.format("%.2f", distance) + " miles");
                } else {
                    Log.e("MousqueFinder", String.valueOf(distance));
                    binding.llFinderDetailview.txtdiatancedetail.setText(String.format("%.2f", distance) + " km");
                }
                // With no phone number, the call row and its separator are hidden instead of
                // showing an empty field.
                if (!TextUtils.isEmpty(placeData.phoneNo)) {
                    objPlaceData = new MosqueDetailData();
                    objPlaceData.setKey(getString(R.string.place_PhoneNo));
                    objPlaceData.setValue(placeData.phoneNo);
                    placeDetailDataArrayList.add(objPlaceData);
                    binding.llFinderDetailview.txtContactdetailcall.setText(placeData.phoneNo);
                } else {
                    binding.llFinderDetailview.llContactdetailcall.setVisibility(View.GONE);
                    binding.llFinderDetailview.llsap1.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(placeData.internationPhoneNo)) {
                    objPlaceData = new MosqueDetailData();
                    objPlaceData.setKey(getString(R.string.Internation_Phone_no));
                    objPlaceData.setValue(placeData.internationPhoneNo);
                    placeDetailDataArrayList.add(objPlaceData);
                }
                if (!TextUtils.isEmpty(placeData.url)) {
                    objPlaceData = new MosqueDetailData();
                    objPlaceData.setKey(getString(R.string.place_URL));
                    objPlaceData.setValue(placeData.url);
                    objPlaceData.setLink(true);
                    placeDetailDataArrayList.add(objPlaceData);
                    String url_google = placeData.url;
                    // Keeps the text from the first "http" up to and including the last ".com" (+4
                    // is the length of ".com"), so any path or query after the host is dropped; a
                    // url without both parts makes substring throw, and the catch below ends the
                    // section.
                    String get_google = url_google.substring(url_google.indexOf("http"), url_google.lastIndexOf(".com") + 4);
                    binding.llFinderDetailview.txtContactdetailmap.setText(get_google);
                } else {
                    binding.llFinderDetailview.llContactdetailmap.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(placeData.website)) {
                    objPlaceData = new MosqueDetailData();
                    objPlaceData.setKey(getString(R.string.place_WebSite));
                    objPlaceData.setLink(true);
                    objPlaceData.setValue(placeData.website);
                    placeDetailDataArrayList.add(objPlaceData);
                    binding.llFinderDetailview.txtContactdetailweb.setText(placeData.website);
                } else {
                    binding.llFinderDetailview.llContactdetailweb.setVisibility(View.GONE);
                    binding.llFinderDetailview.llsap2.setVisibility(View.GONE);
                }

                // Opening_Hours is set only when the response reported the place open now, so
                // otherwise the hours row is left out.
                if (!TextUtils.isEmpty(placeData.Opening_Hours)) {
                    objPlaceData = new MosqueDetailData();
                    objPlaceData.setKey(getString(R.string.Opening_Hours));
                    objPlaceData.setLink(false);
                    objPlaceData.setValue(placeData.Opening_Hours);
                    placeDetailDataArrayList.add(objPlaceData);
                }

                // Index 0 is the place and index 1 is the user, matching the marker loop below.
                ArrayList<LatLng> coordinates = new ArrayList<>();
                coordinates.add(new LatLng(endingLocation.getLatitude(), endingLocation.getLongitude()));
                coordinates.add(new LatLng(ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude));
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                // Asks the fragment for its map again instead of using the googleMap field, so the
                // markers are added whenever the map becomes ready; a missing fragment throws and
                // is caught below.
                mapFragment.getMapAsync(googleMap -> {
                for (int j = 0; j <= 1; j++) {
                    String placeName;
                    BitmapDescriptor icon ;
                    if (j == 0) {
                        // The first marker takes the name from the details response, while its
                        // position comes from the intent extras.
                        placeName = placeData.name;
                        // Green for the place, red for the user.
                        icon  = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
                    } else {
                        placeName = "Current Location";
                        icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
                    }
                    googleMap.addMarker(new MarkerOptions()
                            .position(coordinates.get(j))
                            .icon(icon).title(placeName));
                }
                // Centres the camera on the user at zoom 14, not on the place.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ConstantData.dbl_value_Latitude, ConstantData.dbl_value_Longitude), 14.0f));
                });
            } catch (Exception e) {
                Log.e("onPostExcute: ", e.toString());
            }
        }
    }

    /**
     * Closes the screen after the default back handling, so it is not left in the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the sensors again before destruction, in case onPause did not already do so.
        unregisterListener_mSensorManager();
        super.onDestroy();
    }

    /**
     * Called on each path that ends the detail request: response, error, enqueue failure, or no
     * connection.
     */
    private void hide_shimmer_view() {
    }

    /**
     * Called once in onCreate, before the connection check.
     */
    private void show_shimmer_view() {
    }
}
