// Stand-in for the Google Analytics tracker of play-services-analytics (its 17.0.0 POM pins
// unserved version ranges): only the members the safety SDK calls. Hits are kept, never sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> sent = new ArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void send(Map<String, String> hit) {
        sent.add(hit);
    }

    public List<Map<String, String>> getSentHits() {
        return sent;
    }
}
