package io.embrace.android.embracesdk;

/**
 * Stand-in for the Embrace SDK's log type (io.embrace.android.embracesdk.LogType); Embrace's SDK is
 * not served.
 */
public enum LogType {
    INFO, WARNING, ERROR
}
