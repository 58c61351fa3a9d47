// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): only the
// members the app calls. Nothing is sent anywhere; the last events are kept for inspection.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Only the event name is kept and params are dropped; the list is never trimmed, so it holds
     * every name logged in this process, whereas Firebase sends the events instead.
     */
    public void logEvent(String name, Bundle params) { events.add(name); }

    public void setUserId(String id) { userId = id; }

    public void setUserProperty(String name, String value) {}

    public void setAnalyticsCollectionEnabled(boolean enabled) {}

    public List<String> getLoggedEvents() { return events; }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String LOGIN = "login";
        public static final String SELECT_CONTENT = "select_content";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String ITEM_ID = "item_id";
        public static final String CONTENT_TYPE = "content_type";
    }
}
