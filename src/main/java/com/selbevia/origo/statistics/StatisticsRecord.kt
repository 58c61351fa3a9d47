package com.selbevia.origo.statistics

// A statistics event with its text entries (name to value, in order).
open class StatisticsRecord(entries: Array<Map.Entry<String, String>>) :
    StatisticsEvent(StatisticsEvent.EventType.UNLOCK) {
    val entries: Map<String, String> = LinkedHashMap<String, String>().apply {
        entries.forEach { put(it.key, it.value) }
    }
}
