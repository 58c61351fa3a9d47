/*
 * Formats dates with fixed patterns in the device's default locale and time zone, and turns a
 * millisecond duration into a clock-style string.
 */
package com.dorralio.livesafesdk.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    public final static String BACK_END_SERVER_DATE_FORMAT_REPORT = "yyyy-MM-dd hh:mm:ss a z";
    public final static String BACK_END_SERVER_DATE_FORMAT = "yyyy-MM-dd hh:mm a";
    public final static String BACK_END_SERVER_DATE_FORMAT_CHAT = "yyyy-MM-dd hh:mm:ss";
    public final static String CHAT_DATE_FORMAT_CHAT = "MM/dd/yyyy hh:mm aa";
    public final static String CHAT_DATE_FORMAT_TODAY = "hh:mm aa";
    public final static String BROADCAST_FORMAT = "MMM dd, yyyy, hh:mm a";
    public final static String JUST_DATE = "MM/dd/yyyy";

    public static String dateToString(Date date, String format){
        // A new SimpleDateFormat is made on each call, so no instance is shared across threads;
        // SimpleDateFormat is not thread-safe.
        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    /**
     * For example, 3,725,000 ms gives hours 1, remainder 125,000, minutes 2 and seconds 5, so the
     * result is "1:2:05". 65,000 ms gives "1:05" because the hour part is left out when it is
     * zero. Only seconds are zero-padded, not minutes.
     */
    public static String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

}
