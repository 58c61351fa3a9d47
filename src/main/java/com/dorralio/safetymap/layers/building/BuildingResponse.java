package com.dorralio.safetymap.layers.building;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer with the places (buildings) of the user's organization.
 */
final class BuildingResponse {
    @SerializedName("places")
    List<OrgPlace> places;
}
