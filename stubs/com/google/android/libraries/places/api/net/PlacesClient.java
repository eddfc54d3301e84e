// Stand-in for the Places SDK, written for this project: the picker searches by name in the places file stubs/places.json.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
