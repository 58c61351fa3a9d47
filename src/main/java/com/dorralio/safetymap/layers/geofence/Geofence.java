/*
 * Geofence area as received from the server, held either as a circle around a center or as a list
 * of coordinates. Its color string is normalized to include alpha and parsed with a fallback.
 */
package com.dorralio.safetymap.layers.geofence;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.dorralio.safetymap.Place;

import java.util.List;

public final class Geofence {

    /**
     * The fill color getColor returns when the stored color cannot be parsed.
     */
    private final String DF_FILL_COLOR = "#48ff6663";
    private final String DF_ALPHA = "48";

    private LatLng center;
    private String color;
    private List<LatLng> coordinates;
    private String description;
    private String name;
    private double radius;

    public void cleanColor() {
        // Only a seven-character value such as #112233 is changed, to #48112233, putting DF_ALPHA
        // in the alpha slot of Android's #AARRGGBB form. Other lengths, including colors that
        // already carry alpha, stay as they are.
        if (this.color != null && this.color.length() == 7) {
             // color -> #FFFFFF, add Alpha to it
             this.color = this.color.replace("#", String.format("#%s", DF_ALPHA));
        }
    }

    public LatLng getCenter() {
        return center;
    }

    public int getColor() {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            return Color.parseColor(DF_FILL_COLOR);
        }
    }

    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public double getRadius() {
        return radius;
    }

    public boolean isCircle() {
        // A radius of zero or less means the shape is not a circle.
        return this.radius > 0;
    }

    public Place toPlace() {
        return new Place(this.name, "", this.description, this.center, null, "", false);
    }
}
