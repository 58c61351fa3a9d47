// Stand-in for the Google Places SDK (com.google.android.libraries.places), which Maven Central does
// not serve: only the members the safety SDK calls. No place service: searches find nothing.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.List;

public class Place {
    public enum Field { ADDRESS, ID, LAT_LNG, NAME, TYPES, VIEWPORT }

    public enum Type { ESTABLISHMENT, POINT_OF_INTEREST, STREET_ADDRESS }

    private String name;
    private String address;
    private LatLng latLng;
    private LatLngBounds viewport;
    private List<Type> types;

    public String getName() { return name; }

    public String getAddress() { return address; }

    public LatLng getLatLng() { return latLng; }

    public LatLngBounds getViewport() { return viewport; }

    public List<Type> getTypes() { return types; }
}
