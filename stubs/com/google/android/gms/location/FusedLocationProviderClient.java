// Stand-in for fused location (play-services-location), written for this project: answered from the device's LocationManager, since no Play services app serves fused location here.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The newest last known fix of the device's providers, or null when there is none. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(DeviceLocation.last(context));
    }

    /** The device's newest fix while a provider is on, else null (as when location is off). */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return Tasks.forResult(DeviceLocation.enabled(context) ? DeviceLocation.last(context) : null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        DeviceLocation.request(context, request, callback,
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))), looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        DeviceLocation.remove(context, callback);
        return Tasks.forResult(null);
    }
}
