/*
 * Gson model of a map item's location, filled through the SerializedName keys, which can also turn
 * its coordinates into a Maps LatLng.
 */
package com.dorralio.safetymap;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * A location as the safety server gives it for map items: coordinates and a street address.
 */
public final class ZensaRixLocation {
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("address")
    private String address;

    /**
     * Gives Gson an object to fill; the coordinates stay 0.0 and the address stays null until it
     * does.
     */
    public ZensaRixLocation() {
    }

    public ZensaRixLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * An address missing from the JSON leaves the field null, so callers get "" instead.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
