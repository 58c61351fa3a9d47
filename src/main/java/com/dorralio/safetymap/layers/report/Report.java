/*
 * Report received from the server, holding its creation time in seconds, text, event type and
 * location. It converts to a Place whose text shows the formatted date above the report text.
 */
package com.dorralio.safetymap.layers.report;

import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.utils.DateUtils;
import com.dorralio.safetymap.ZensaRixLocation;
import com.dorralio.safetymap.Place;

import java.util.Date;

final class Report {

    @SerializedName("dateCreated") private long               dateCreatedInSeconds; // Time in seconds
    @SerializedName("text") private String               description;
    @SerializedName("eventTypeId") private int                  typeId;
    @SerializedName("location") private ZensaRixLocation zensaRixLocation;
    private String organizationName;

    public Report() {
        // Starts with an empty location, so toPlace has one to read if deserialization leaves the
        // field unset.
        this.zensaRixLocation = new ZensaRixLocation();
    }

    public Date getDateCreated() {
        // Seconds times 1000 gives the milliseconds Date expects, e.g. 90 becomes 90000. The long
        // field keeps the product from int overflow.
        return new Date(this.dateCreatedInSeconds * 1000);
    }

    public int getTypeId() {
        return typeId;
    }

    public Place toPlace(String type, String mapIcon) {
        final Date date = this.getDateCreated();

        String formattedDateStr = DateUtils.dateToString(date, "MMM dd, yyyy, hh:mm a");

        // A blank line separates the date from the text: the formatted date, two line breaks, then
        // the description.
        formattedDateStr = String.format("%s\n\n%s", formattedDateStr, this.description);

        return new Place(type, this.zensaRixLocation.getAddress(), formattedDateStr, this.zensaRixLocation.toLatLng(), mapIcon, "", true);
    }
}
