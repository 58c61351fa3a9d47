/*
 * Static helpers for push handling: the key names used to read payload JSON, a few numeric
 * constants, a shared request-code counter, and getters that parse values out of a payload.
 */
package com.dorralio.livesafesdk.push;

import android.content.Context;

import java.util.Date;

import org.json.JSONObject;

/**
 * Key names and helpers for reading ZensaRix push payloads. The id getters return -1 when the key
 * is missing.
 */
public abstract class ZensaRixBroadcastReceiver {
    public static final int RESULT_RECEIVED = 1;

    static String USER_ID = "userid";
    /**
     * TIP_ID and EVENT_ID both name "eventid", so getTipId and getEventId read the same value.
     */
    static String TIP_ID = "eventid";
    static String EVENT_ID = "eventid";
    static String CHAT_ID = "eventchatid";
    static String REPORT_ID = "reportid";
    public static String BROADCAST_MESSAGE = "message";
    public static String BROADCAST_SENDER = "senderusername";
    static String ORGANIZATION_ID = "orgid";
    static String NEWS_ID = "newstypeid";
    static int PUBLISHED_ID = 110;
    static int CHAT_NEWS_ID = 100;
    static int BROADCAST_NEWS_ID = 120;
    static String DATE = "edatecreated";
    static String DATA_EXTRA = "data";
    static String BROADCAST_ID = "broadcastid";
    static String CHAT_TYPE = "chatType";
    static String BODY = "body";

    /**
     * Mutable and shared by every subclass. It starts at 0, so the first chat notification uses
     * request code 1.
     */
    static int PENDING_INTENT_REQUEST_CODE = 0;

    /**
     * optString returns the value as text, so "eventid":"57" and "eventid":57 both give 57. A
     * value that is not a whole number makes parseLong throw NumberFormatException.
     */
    public static long getTipId(final JSONObject data) {
        return Long.parseLong(data.optString(TIP_ID, "-1"));
    }

    public static long getEventId(final JSONObject data) {
        return Long.parseLong(data.optString(EVENT_ID, "-1"));
    }

    public static long getChatId(final JSONObject data) {
        return Long.parseLong(data.optString(CHAT_ID, "-1"));
    }

    public static long getReportId(final JSONObject data) {
        return Long.parseLong(data.optString(REPORT_ID, "-1"));
    }

    public static long getUserId(final JSONObject data) {
        return Long.parseLong(data.optString(USER_ID, "-1"));
    }

    public static long getOrganizationId(final JSONObject data) {
        return Long.parseLong(data.optString(ORGANIZATION_ID, "-1"));
    }

    public static String getMessage(final JSONObject data) {
        return data.optString(BROADCAST_MESSAGE);
    }

    /**
     * The payload time is in seconds and Date takes milliseconds, so 1500 becomes 1,500,000 ms. A
     * missing key gives 0, the epoch.
     */
    public static Date getDate(final JSONObject data) {
        final long timestamp = Long.parseLong(data.optString(DATE, "0"));
        return new Date(timestamp * 1000);
    }

    public static String getBody(final JSONObject data) {
        return data.optString(BODY);
    }

    public static boolean isForOurPackage(final Context context, final String packageName) {
        // A null package name is treated as a match.
        return (packageName == null) || packageName.equals(context.getPackageName());
    }

    /**
     * Unlike the id getters, this keeps the value as a string, with "-1" when the key is missing.
     */
    public static String getChatType(final JSONObject data) {
        return data.optString(CHAT_TYPE, "-1");
    }
}
