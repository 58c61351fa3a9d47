package io.embrace.android.embracesdk;

/**
 * Stand-in for the Embrace SDK's log severity (io.embrace.android.embracesdk.Severity); Embrace's
 * SDK is not served.
 */
public enum Severity {
    INFO, WARNING, ERROR
}
