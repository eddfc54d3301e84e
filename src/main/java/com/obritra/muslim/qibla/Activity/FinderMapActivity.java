/*
 * Shows a list of mosques, received as JSON in the launching intent, as red markers on a Google
 * map, and moves the camera to the device's latest fused location. onCreate requests the map
 * asynchronously, parses the intent extra into the static mosqueDatas list and builds a
 * GoogleApiClient. onStart connects the client, onConnected and onResume start location updates,
 * and onPause and onStop remove them and disconnect. updateView runs both when the map becomes
 * ready and on each location update, and draws only once the map exists and the list is non-empty.
 * Toolbar text buttons switch the map type, and a banner ad loads unless the stored preference
 * flag says ads are removed.
 */
package com.obritra.muslim.qibla.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.Coustom_Componant.TextView_Dual_500;
import com.obritra.muslim.qibla.ui.model.MosqueData;
import com.obritra.muslim.qibla.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinderMapActivity extends Activity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String LOG_TAG = "InterstitialSample";
    private QCP_SharedPreference qcp_sharedPreference;
    private GoogleMap map;
    /**
     * HAMBURG and KIEL start at fixed coordinates, and updateView overwrites both with the same
     * current position once a location has arrived.
     */
    static LatLng HAMBURG = new LatLng(53.558, 9.927);
    static LatLng KIEL = new LatLng(53.551, 9.993);
    private AdView mAdView;
    private ConnectivityManager connMgr_mode_list;
    private ActionBar mActionBar;
    private TextView_Dual_500 txt_normal, txt_Satellite, txt_StreetView;
    private ImageView img_back;
    /**
     * Static, so every instance shares it, and each onCreate replaces it. It starts as an empty
     * list, so updateView can read its size before any JSON has been parsed.
     */
    public static List<MosqueData> mosqueDatas;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Only the declaration sets this, so it stays true and onConnected starts updates on every
     * connection.
     */
    boolean requestingLocationUpdate = true;
    private Location locationUp;
    /**
     * The same zoom level is used for the instant camera move and for the animated zoom that
     * follows it.
     */
    private int defaultZoom = 13;
    /**
     * Rebuilt on every redraw. It maps each marker to its position in mosqueDatas, stored as a
     * string.
     */
    private HashMap<Marker, String> mosqueMarkers;
    private LinearLayout ad_view_container;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.map);

        MapFragment mapFragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
        // The map arrives asynchronously, either before or after the first location fix, so both
        // this callback and onLocationChanged call updateView.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.setMyLocationEnabled(true);
                // This draws the markers as soon as the list is already parsed. locationUp may
                // still be null here, in which case the camera is not moved.
                updateView();
            }
        });

        qcp_sharedPreference = QCP_SharedPreference.getInstance(FinderMapActivity.this);
        // If the key was never stored, the default true skips the banner. Ads load only when the
        // preference holds false.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", true);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        img_back = toolbar.findViewById(R.id.img_back);

        txt_normal = toolbar.findViewById(R.id.txt_normal);
        txt_Satellite = toolbar.findViewById(R.id.txt_Satellite);
        txt_StreetView = toolbar.findViewById(R.id.txt_StreetView);

        txt_normal.setOnClickListener(this);
        txt_Satellite.setOnClickListener(this);
        txt_StreetView.setOnClickListener(this);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        if (!Ad_Remove_Flag) {
            Banner_Ad_laod();
        }

        // The client is only built here. It is connected in onStart and disconnected in onStop.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // The interval is 1,500,000 ms (25 minutes). The fastest interval is 1,900,000 ms (about
        // 31.7 minutes).
        mLocationRequest.setInterval(1500000);
        mLocationRequest.setFastestInterval(1900000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mosqueDatas = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<MosqueData>>() {
        }.getType();
        String mosqueJson = getIntent().getStringExtra("Mosque_Datas");
        // Only a non-empty extra is parsed. Otherwise the empty list from the line above remains
        // and updateView draws nothing.
        if (!(mosqueJson == null || mosqueJson.length() <= 0)) {
            mosqueDatas = gson.fromJson(mosqueJson, type);
            if (!(mosqueDatas == null || mosqueDatas.size() <= 0)) {
                // Only the last entry is checked. For example, 5 parsed entries whose fifth name
                // is empty leave 4 entries.
                String lastMosqueName = mosqueDatas.get(mosqueDatas.size() - 1).name;
                // drop a trailing entry without a name
                if (lastMosqueName == null || lastMosqueName.length() <= 0) {
                    mosqueDatas.remove(mosqueDatas.size() - 1);
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each branch highlights the tapped button with black text and the selected border, and
        // resets the other two. Before onMapReady, a tap changes only the styling, because map is
        // still null.
        if (view.getId() == R.id.txt_normal) {
            txt_normal.setTextColor(getResources().getColor(R.color.textblackcolor));
            txt_normal.setBackgroundResource(R.drawable.map_selected_border);
            txt_Satellite.setTextColor(getResources().getColor(R.color.textwhitecolor));
            txt_Satellite.setBackgroundResource(R.drawable.map_unselected_border);
            txt_StreetView.setTextColor(getResources().getColor(R.color.textwhitecolor));
            txt_StreetView.setBackgroundResource(R.drawable.map_unselected_border);
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }

        } else if (view.getId() == R.id.txt_Satellite) {
            txt_normal.setTextColor(getResources().getColor(R.color.textwhitecolor));
            txt_normal.setBackgroundResource(R.drawable.map_unselected_border);
            txt_Satellite.setTextColor(getResources().getColor(R.color.textblackcolor));
            txt_Satellite.setBackgroundResource(R.drawable.map_selected_border);
            txt_StreetView.setTextColor(getResources().getColor(R.color.textwhitecolor));
            txt_StreetView.setBackgroundResource(R.drawable.map_unselected_border);
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        } else if (view.getId() == R.id.txt_StreetView) {
            txt_normal.setTextColor(getResources().getColor(R.color.textwhitecolor));
            txt_normal.setBackgroundResource(R.drawable.map_unselected_border);
            txt_Satellite.setTextColor(getResources().getColor(R.color.textwhitecolor));
            txt_Satellite.setBackgroundResource(R.drawable.map_unselected_border);
            txt_StreetView.setTextColor(getResources().getColor(R.color.textblackcolor));
            txt_StreetView.setBackgroundResource(R.drawable.map_selected_border);
            if (map != null) {
                // The StreetView button selects MAP_TYPE_HYBRID, which is satellite imagery with
                // road labels.
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // connect returns immediately. The result arrives later through onConnected or
        // onConnectionFailed.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        updateUI();
        if (requestingLocationUpdate)
            startLocationUpdate();
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdate() {
        // Updates are delivered to this activity's onLocationChanged, using the intervals and
        // priority set in onCreate.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    private Location getLocation() {
        // This returns the fused provider's last cached fix, which can be null when no fix is
        // known yet.
        return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }

    private void updateUI() {
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("result:", "connection has been suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("result:", "not connected with GoogleApiClient");
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Updates stop while the activity is paused. Any exception thrown here, for example
            // when the client is not connected, is only logged.
            stopLocationUpdate();

        } catch (final Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }

    private void stopLocationUpdate() {
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);

        } catch (final Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            mGoogleApiClient.disconnect();
        } catch (final Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // The first onResume usually comes before the asynchronous connect finishes, and in
            // that case onConnected starts the updates. Later resumes restart them here.
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdate();
            }
        }catch (final Exception e){
            Log.e("Exception",""+e.toString());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Storing the fix before redrawing lets updateView move the camera to it.
        locationUp = location;
        updateView();
    }

    private void updateView() {
        if (locationUp != null) {
            HAMBURG = new LatLng(locationUp.getLatitude(), locationUp.getLongitude());
            KIEL = new LatLng(locationUp.getLatitude(), locationUp.getLongitude());
        }
        Log.d("mosqueDatas", mosqueDatas.size() + "");
        if (!(mosqueDatas == null || mosqueDatas.size() <= 0)) {
            if (map != null) {
                // clear removes the previous markers, so each location update redraws the full set
                // instead of stacking duplicates.
                map.clear();
                Marker[] markers = new Marker[mosqueDatas.size()];
                int i = 0;
                mosqueMarkers = new HashMap<>();
                for (MosqueData mosqueData : mosqueDatas) {
                    Log.d("ShowMapActivity", mosqueData.toString());
                    // The position is taken by index i, while the title and snippet come from the
                    // loop variable. Because i advances once per iteration, both refer to the same
                    // entry.
                    markers[i] = map.addMarker(new MarkerOptions()
                            .position(mosqueDatas.get(i).latLng)
                            .title(mosqueData.name)
                            .icon(BitmapDescriptorFactory
                                    .defaultMarker(BitmapDescriptorFactory.HUE_RED))
                            .snippet(mosqueData.vicinity));
                    // The marker is stored with its index as text, so the third mosque's marker
                    // maps to "2".
                    mosqueMarkers.put(markers[i], i + "");
                    i++;
                }

                if (locationUp != null) {
                    LatLng cordinates = new LatLng(locationUp.getLatitude(), locationUp.getLongitude());
                    // The camera jumps to the fix at zoom 13. animateCamera then applies the same
                    // zoom over 2000 ms.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(cordinates, defaultZoom));
                    map.animateCamera(CameraUpdateFactory.zoomTo(defaultZoom), 2000, null);
                }


            }
        }
    }

    //Ad_Mob
    private void Banner_Ad_laod() {
        // This creates an AdView inside ad_view_container and loads it with the request and size
        // from the helper classes. The listener shows the view on load and hides it on failure.
        // The outer catch swallows any error, so onCreate continues without a banner.
        try {
            ad_view_container = findViewById(R.id.ad_view_container);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.GOOGLE_Admob_BANNERS_KEY));
            ad_view_container.addView(mAdView);
            AdRequest adRequest = null;
            AdSize adSize = null;
            try {
                adRequest = com.obritra.muslim.qibla.utils.AppAdmob.Companion.getAdsRequest(FinderMapActivity.this);
                adSize = ConstantData.getAdSize(FinderMapActivity.this);
                mAdView.setAdSize(adSize);
                mAdView.loadAd(adRequest);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } catch (final Exception e) {
        }
    }


    /**
     * This initializer runs before onCreate, which then overwrites the field from the preferences.
     */
    private boolean Ad_Remove_Flag = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home/Up item closes the activity. Every other item goes to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }


}
