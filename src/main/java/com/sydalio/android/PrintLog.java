/*
 * Writes error lines either to stdout in logcat style, such as "E/tag: msg", or through Log.e.
 */
package com.sydalio.android;

import android.util.Log;

public class PrintLog {

	public static boolean useStdout = false;

	public static void logError(final String logTag,final String msg){
        if (useStdout) {
            System.out.println("E/" + logTag + ": " + msg);
        } else {
            Log.e(logTag, msg);
        }
    }

}
