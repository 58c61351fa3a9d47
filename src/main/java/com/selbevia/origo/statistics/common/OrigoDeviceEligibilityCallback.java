package com.selbevia.origo.statistics.common;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsValues;

public final class OrigoDeviceEligibilityCallback extends StatisticsValues {
    public OrigoDeviceEligibilityCallback() {
        super(StatisticsEvent.EventType.UNLOCK);
    }
}
