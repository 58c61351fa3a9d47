package io.embrace.android.embracesdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Embrace SDK's entry point (io.embrace.android.embracesdk.Embrace). Embrace's SDK
 * is not served; this one holds the members the app calls and reports nothing.
 */
public final class Embrace {
    private static final Embrace INSTANCE = new Embrace();

    private Embrace() {
    }

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }

    public void endAppStartup() {
    }

    public void setUserIdentifier(String userId) {
    }

    public void setUserEmail(String email) {
    }

    public void setUsername(String username) {
    }

    public boolean addSessionProperty(String key, String value, boolean permanent) {
        return false;
    }

    public void logError(String message) {
    }

    public void logMessage(String message, Severity severity, Map<String, ?> properties) {
    }

    public void logException(Throwable throwable) {
    }

    public void logException(Throwable throwable, Severity severity, Map<String, ?> properties, String message) {
    }

    public void logCustomStacktrace(StackTraceElement[] stacktraceElements, Severity severity, Map<String, ?> properties, String message) {
    }
}
