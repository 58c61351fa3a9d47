// Stand-in for the HID Mobile Keys SDK's event filter (SDK not served): the names of the events that
// the statistics server accepts (read from its JSON by Gson).
package com.assaabloy.mobilekeys.api.internal.statistics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ValidEventFilter {
    private Set<String> events;

    public ValidEventFilter(Set<String> events) {
        this.events = new HashSet<>(events);
    }

    public Set<String> getEvents() {
        return events == null ? Collections.<String>emptySet() : events;
    }
}
