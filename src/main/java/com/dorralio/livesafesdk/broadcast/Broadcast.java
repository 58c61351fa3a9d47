package com.dorralio.livesafesdk.broadcast;

import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.location.LatLng;
import com.dorralio.livesafesdk.tip.TipType;

import java.util.Date;

/**
 * Final class that represents a Broadcast
 */
public final class Broadcast {
    /**
     * Event type id of a check-in broadcast
     */
    public static final transient int BROADCAST_CHECKIN_TYPE_ID = 1004;
    /**
     * Event type id of a check-in drill
     */
    public static final transient int BROADCAST_CHECKIN_DRILL_TYPE_ID = 1005;
    /**
     * Notification type for normal check in
     */
    public static final transient int NOTIFICATION_TYPE_CHECK_IN = 150;
    /**
     * Notification type for check in of drill
     */
    public static final transient int NOTIFICATION_TYPE_CHECK_IN_DRILL = 160;
    /**
     * Intent extra key for the event ID
     */
    public static final transient String BROADCAST_EVENT_ID = "broadcastEventId";
    @SerializedName("organizationId")
    private long orgId;
    @SerializedName("organizationName")
    private String sender;
    @SerializedName("eventId")
    private long eventId;
    @SerializedName("location")
    private LatLng latLng;
    /**
     * Creation time in seconds since the epoch, not milliseconds; getDateCreated scales it for
     * Date.
     */
    @SerializedName("dateCreated")
    private long dateCreatedInSeconds;
    @SerializedName("body")
    private String details;
    /**
     * Check-in logic compares this type's getValue() against BROADCAST_CHECKIN_TYPE_ID and
     * BROADCAST_CHECKIN_DRILL_TYPE_ID.
     */
    @SerializedName("eventTypeId")
    private TipType type;
    @SerializedName("checkinResponse")
    private CheckInResponse checkInResponse;

    /**
     * Return the check in response if the user has checked in
     */
    public CheckInResponse getCheckInResponse() {
        return checkInResponse;
    }

    /**
     * Return the date the broadcast was created
     */
    public Date getDateCreated() {
        // Seconds to milliseconds in long arithmetic, so large values don't overflow int. Example:
        // 1,500,000,000 s becomes 1,500,000,000,000 ms. A missing value of 0 gives the epoch.
        return new Date(dateCreatedInSeconds * 1000);
    }

    /**
     * Get the body of the broadcast
     */
    public String getDetails() {
        return details;
    }

    /**
     * Return the event id of the broadcast
     */
    public long getEventId() {
        return eventId;
    }

    /**
     * return the location of the event
     */
    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Return the organization id that sent the event
     */
    public long getOrgId() {
        return orgId;
    }

    /**
     * Return the organization name
     */
    public String getSender() {
        return sender;
    }

    /**
     * get the type of broadcast
     */
    public TipType getType() {
        return type;
    }

    /**
     * check if the broadcast is a check in broadcast or not
     */
    public boolean isCheckIn() {
        // True for both plain check-ins (1004) and drills (1005). A null type gives false.
        return ((this.type != null && this.type.getValue() == BROADCAST_CHECKIN_DRILL_TYPE_ID) ||
                (this.type != null && this.type.getValue() == BROADCAST_CHECKIN_TYPE_ID));
    }

    /**
     * checks if the broadcast is a drill notifcation
     */
    public boolean isDrill() {
        // A drill is also a check-in, so isDrill() true implies isCheckIn() true.
        return (this.type != null && this.type.getValue() == BROADCAST_CHECKIN_DRILL_TYPE_ID);
    }
}
