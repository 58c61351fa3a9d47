/*
 * Supplies an unlock-type statistics values object by passing the UNLOCK event type to its
 * superclass.
 */
package com.selbevia.origo.statistics.common;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsValues;

public final class DefaultUnlockValues extends StatisticsValues {
    public DefaultUnlockValues() {
        super(StatisticsEvent.EventType.UNLOCK);
    }
}
