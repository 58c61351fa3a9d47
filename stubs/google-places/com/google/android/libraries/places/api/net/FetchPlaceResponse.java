// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven Central does
// not serve: only the members the safety SDK calls. No place service: searches find nothing.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public class FetchPlaceResponse {
    private final Place place;

    public FetchPlaceResponse(Place place) { this.place = place; }

    public Place getPlace() { return place; }
}
