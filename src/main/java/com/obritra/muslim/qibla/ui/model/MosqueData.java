/*
 * Holds one mosque result in public fields with no accessors, so callers read and write them
 * directly. Values such as rating and distantce are kept as strings.
 */
package com.obritra.muslim.qibla.ui.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class MosqueData {

    public LatLng latLng;
    public String rating;
    public String phoneNo;
    public String internationPhoneNo;
    public String name;
    public String types;
    public double startlat;
    public double startlong;
    public Location endingpoint;


    public String Opening_Hours;
    public String vicinity;
    public String timing;
    public String id;
    public String distantce;
    public String reference;
    public String icon;
    public String address;
    public String url;
    public String website;


    /**
     * Returns its argument unchanged and does not store it in endingpoint.
     */
    public Location meth1(Location endinglocataion) {
        return endinglocataion;
    }
}
