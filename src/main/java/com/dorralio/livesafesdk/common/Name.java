/*
 * Carries a first and last name in both directions of the user calls; Gson maps the JSON keys
 * firstName and lastName onto the two fields.
 */
package com.dorralio.livesafesdk.common;

import com.google.gson.annotations.SerializedName;

/**
 * A user's name as the server takes and returns it.
 */
public final class Name {
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;

    public Name(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
