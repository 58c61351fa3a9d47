/*
 * Holds a country's name, ISO code and dialling code as immutable strings. Gson fills them from
 * the serialized names, and the country moves between components as a Parcelable.
 */
package com.dorralio.livesafesdk.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A country of the phone number picker (read from the countries.json asset).
 */
public final class Country implements Parcelable {
    /**
     * The default country; its phone code is stored as digits only, without a plus sign.
     */
    public static final Country US = new Country("United States", "US", "1");

    @SerializedName("name")
    private final String name;
    @SerializedName("isoCode")
    private final String isoCode;
    @SerializedName("phoneCode")
    private final String phoneCode;

    public Country(String name, String isoCode, String phoneCode) {
        this.name = name;
        this.isoCode = isoCode;
        this.phoneCode = phoneCode;
    }

    private Country(Parcel in) {
        // Reads the fields in the same order writeToParcel writes them (name, ISO code, phone
        // code); changing one order without the other would swap the values.
        this(in.readString(), in.readString(), in.readString());
    }

    public String getName() {
        return name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(isoCode);
        dest.writeString(phoneCode);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
