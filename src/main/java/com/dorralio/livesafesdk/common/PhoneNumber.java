/*
 * Bundles an ISO code, a dialling code and a local number. They are serialized to JSON under
 * isoCode, countryCode and number and passed between screens as a Parcelable.
 */
package com.dorralio.livesafesdk.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number with its country (ISO code) and dialling code, as sent to the server for
 * verification.
 */
public final class PhoneNumber implements Parcelable {
    @SerializedName("isoCode")
    private final String isoCode;
    @SerializedName("countryCode")
    private final String countryCode;
    @SerializedName("number")
    private final String number;

    public PhoneNumber(String isoCode, String countryCode, String number) {
        this.isoCode = isoCode;
        this.countryCode = countryCode;
        this.number = number;
    }

    private PhoneNumber(Parcel in) {
        // Reads in writeToParcel's order (ISO code, country code, number); the two must change
        // together or the values get swapped.
        this(in.readString(), in.readString(), in.readString());
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        // Joins the dialling code and the number with a space, so country code "1" and number
        // "5550100" give "1 5550100". The ISO code is left out, and a null part prints as "null".
        return countryCode + " " + number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isoCode);
        dest.writeString(countryCode);
        dest.writeString(number);
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
