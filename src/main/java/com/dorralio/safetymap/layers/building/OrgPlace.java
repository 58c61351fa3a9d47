/*
 * Server place record, filled by JSON deserialization, that converts itself into a Place with an
 * icon URL chosen by its type.
 */
package com.dorralio.safetymap.layers.building;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.dorralio.safetymap.Place;

class OrgPlace {
    private long dateCreated;
    private int type;
    private int placeId;
    private String name;
    private String description;
    private String organizationName;
    /**
     * The JSON key center maps onto this field.
     */
    @SerializedName("center") private LatLng latLng;
    private String address;

    private String getIconUrl() {
        // Types 3, 4 and 5 each get their own icon. Any other type, including 0 when the field is
        // absent, falls back to the last URL.
        switch (type) {
            case 3:
                return "https://static.placeicons.example/images/places/geofencetypeid3.png";
            case 4:
                return "https://static.placeicons.example/images/places/geofencetypeid4.png";
            case 5:
                return "https://static.placeicons.example/images/places/geofencetypeid5.png";
        }
        return "https://static.placeicons.example/images/places/geofencetypeid6.png";
    }

    public Place toPlace() {
        // Passes true as the final argument, where Geofence.toPlace passes false.
        return new Place(this.name, this.organizationName, this.description, latLng, getIconUrl(), this.address, true);
    }
}
