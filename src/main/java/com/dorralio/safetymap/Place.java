/*
 * Holds the details of a map place: title, subtitle, description, coordinates, icon URL, address
 * and whether directions may be offered. Values are fixed at construction, with no setters.
 */
package com.dorralio.safetymap;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private String address;
    private String description;
    private boolean directionsEnabled;
    private String iconUrl;
    private LatLng latLng;
    private String subTitle;
    private String title;

    public Place(String title, String subTitle, String description, LatLng latLng, String iconUrl, String address, boolean directionsEnabled) {
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.latLng = latLng;
        this.iconUrl = iconUrl;
        this.address = address;
        this.directionsEnabled = directionsEnabled;
    }

    @Override
    public final boolean equals(Object object) {
        boolean z = false;
        if (object != null) {
            if (object instanceof Place) {
                Place place = (Place) object;
                // Address is left out of equality, so two places that differ only in address
                // compare equal. The compared fields are dereferenced directly on this object,
                // which expects them to be non-null.
                if (this.title.equals(place.title) && this.description.equals(place.description) && this.latLng.equals(place.latLng) && this.iconUrl.equals(place.iconUrl) && this.subTitle.equals(place.subTitle) && this.directionsEnabled == place.directionsEnabled) {
                    z = true;
                }
                return z;
            }
        }
        return false;
    }

    public final String getAddress() {
        return address;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final LatLng getLatLng() {
        return latLng;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        // Folds title, description, latLng, iconUrl and subTitle together with multiply-by-31
        // steps. Address and directionsEnabled are excluded, so places that equals treats as equal
        // still hash alike. Example: a title hash of 1 gives (1 + 527) * 31 = 16368, which seeds
        // the description step.
        int titleHash = (this.title.hashCode() + 527) * 31;
        int descriptionHash = (this.description.hashCode() + titleHash) * 31;
        int latLngHash = (this.latLng.hashCode() + descriptionHash) * 31;
        int iconUrlHash = (this.iconUrl.hashCode() + latLngHash) * 31;
        return this.subTitle.hashCode() + iconUrlHash;
    }

    public final boolean isDirectionsEnabled() {
        return directionsEnabled;
    }
}
