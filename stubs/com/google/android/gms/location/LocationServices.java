// Stand-in for fused location (play-services-location), written for this project: answered from the device's LocationManager, since no Play services app serves fused location here.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("LocationServices.API", new DeviceLocation.ClientBuilder(), new Api.ClientKey<>());
    public static final FusedLocationProviderApi FusedLocationApi = new DeviceLocation.FusedApi();
    public static final SettingsApi SettingsApi = (client, request) ->
            new DeviceLocation.Done<>(new LocationSettingsResult(DeviceLocation.settingsStatus(client.getContext())));

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
