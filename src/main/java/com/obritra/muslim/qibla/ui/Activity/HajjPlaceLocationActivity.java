/*
 * Shows one place on a Google map, using a title and coordinates passed as string extras.
 * getIntentValue runs first so the header title and the coordinates are set before the map
 * callback reads them. onMapReady places an unlabeled marker at that point and moves the camera
 * there at zoom 14.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityHajjPlaceLocationBinding;
import com.obritra.muslim.qibla.utils.AppLog;

public class HajjPlaceLocationActivity extends BaseActivityMain implements View.OnClickListener, OnMapReadyCallback {

    private ActivityHajjPlaceLocationBinding binding;
    /**
     * Start as empty strings but are replaced with whatever the Intent holds, including null when
     * an extra is absent.
     */
    private String str_Latitude = "";
    private String str_Longitude = "";
    private String str_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHajjPlaceLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIntentValue();
        // Runs after getIntentValue because the header title comes from str_title.
        Action_Bar_setup();

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // getMapAsync runs only if the layout holds a map fragment; without one, onMapReady is
        // never called.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    private void Action_Bar_setup() {
        try {
            binding.llHeaderPlaceMap.txtHeaderTitle.setText(str_title);
            binding.llHeaderPlaceMap.imgBackArrow.setOnClickListener(HajjPlaceLocationActivity.this);
        } catch (Exception e) {
            AppLog.e("Action_Bar_setup Exception" + e);
        }
    }

    private void getIntentValue() {

        Intent intent = getIntent();
        if (intent != null) {
            str_Latitude = intent.getStringExtra("Latitude");
            str_Longitude = intent.getStringExtra("Longitude");
            str_title = intent.getStringExtra("TITLE");
        }
    }

    /**
     * The activity is the click listener for the back arrow, so the view id decides the action.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == binding.llHeaderPlaceMap.imgBackArrow.getId()) {
            finish();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        googleMap.getUiSettings().setAllGesturesEnabled(true);

        // parseDouble throws NumberFormatException for empty or non-numeric text and
        // NullPointerException for null, so both extras must hold decimal numbers.
        LatLng placeLatLng = new LatLng(Double.parseDouble(str_Latitude), Double.parseDouble(str_Longitude));

        googleMap.addMarker(new MarkerOptions().position(placeLatLng).title(""));
        // Zoom level 14.0 frames the marked point at street level.
        CameraUpdate loc = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(str_Latitude), Double.parseDouble(str_Longitude)), 14.0f);
        googleMap.moveCamera(loc);
    }
}
