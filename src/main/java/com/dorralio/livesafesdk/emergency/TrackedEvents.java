/*
 * Holds an ordered map from tracked event id to tip type value and converts it to and from a
 * compact preference string. fromPrefString parses the stored text, put adds or replaces entries,
 * and toPrefString writes them back in insertion order.
 */
package com.dorralio.livesafesdk.emergency;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The events (tip id to tip type value) whose reporter's location is being tracked; kept in the
 * SDK preferences as "id:type,id:type".
 */
public final class TrackedEvents {
    private final Map<Long, Long> events = new LinkedHashMap<>();

    public static TrackedEvents fromPrefString(String pref) {
        TrackedEvents tracked = new TrackedEvents();
        if (!TextUtils.isEmpty(pref)) {
            // Example: "12:3, x:4,15" keeps only 12→3, because " x" fails to parse and "15" has no
            // second part. Null or empty input gives an empty set.
            for (String entry : pref.split(",")) {
                String[] parts = entry.split(":");
                if (parts.length == 2) {
                    try {
                        tracked.put(Long.parseLong(parts[0].trim()), Long.parseLong(parts[1].trim()));
                    } catch (NumberFormatException ignored) {
                        // A damaged entry is dropped.
                    }
                }
            }
        }
        return tracked;
    }

    public void put(long eventId, long tipTypeValue) {
        events.put(eventId, tipTypeValue);
    }

    /**
     * Returns the live map, so changes made through it show up in toPrefString.
     */
    public Map<Long, Long> getEvents() {
        return events;
    }

    public boolean isEmpty() {
        return events.isEmpty();
    }

    public String toPrefString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Long, Long> entry : events.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.toString();
    }
}
