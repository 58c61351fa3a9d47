package com.selbevia.origo.statistics

// The values a statistics event counts; the subclasses hold their entries.
open class StatisticsValues @JvmOverloads constructor(val type: StatisticsEvent.EventType? = null)
