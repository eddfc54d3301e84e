// Stand-in for the old Places API of play-services-places, written for this project: opens the same stand-in picker as the new Places SDK.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = AutocompleteActivity.RESULT_ERROR;

    public static Place getPlace(Context context, Intent intent) {
        com.google.android.libraries.places.api.model.Place place = Autocomplete.getPlaceFromIntent(intent);
        return new Place(place.getAddress(), place.getLatLng());
    }

    public static Status getStatus(Context context, Intent intent) {
        return Autocomplete.getStatusFromIntent(intent);
    }

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Autocomplete.IntentBuilder(mode == MODE_OVERLAY ? AutocompleteActivityMode.OVERLAY : AutocompleteActivityMode.FULLSCREEN, null).build(activity);
        }
    }
}
