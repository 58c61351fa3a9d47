/*
 * Supplies an unlock-type statistics values object by passing the UNLOCK event type to its
 * superclass.
 */
package com.selbevia.origo.statistics.unlock;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsValues;

public final class EmptyUnlockValues extends StatisticsValues {
    public EmptyUnlockValues() {
        super(StatisticsEvent.EventType.UNLOCK);
    }
}
