package com.selbevia.origo.statistics

// An event of the SDK's usage statistics, by type.
open class StatisticsEvent(val type: EventType) {
    enum class EventType {
        UNLOCK
    }
}
