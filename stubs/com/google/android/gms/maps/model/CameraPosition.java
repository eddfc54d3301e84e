// Stand-in for the Maps SDK (play-services-maps), written for this project: draws no map, keeps what the code sets.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
