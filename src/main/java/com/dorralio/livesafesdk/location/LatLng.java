/*
 * Immutable latitude/longitude pair that Gson serializes under the names the server expects and
 * that can travel in a Parcel. Equality compares both coordinates exactly.
 */
package com.dorralio.livesafesdk.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A point on the map, as the safety server takes it.
 */
public final class LatLng implements Parcelable {
    @SerializedName("latitude")
    public final double latitude;
    @SerializedName("longitude")
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private LatLng(Parcel in) {
        // Java evaluates arguments left to right, so the first double read is the latitude,
        // matching the order in which writeToParcel writes them.
        this(in.readDouble(), in.readDouble());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        // Double.compare makes NaN equal to itself and tells 0.0 from -0.0, which agrees with
        // Double.hashCode, so equal points hash alike.
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.valueOf(latitude).hashCode() + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        // Gives text such as "(1.5, -2.25)", which ReverseGeocodeObservable puts in its error
        // message.
        return "(" + latitude + ", " + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in);
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
