package app.ble.gatt

/**
 * An engine event for the analytics trackers: its kind, its properties and its numeric extras.
 */
interface ErrorTypes {
    fun kind(): EventKind
    fun properties(): Map<String, Any>
    fun extras(): Map<String, Number>

    // The kind names the event as the trackers send it; counted kinds are made from a key.
    class EventKind private constructor(val eventName: String) {
        override fun toString(): String = eventName

        override fun equals(other: Any?): Boolean = other is EventKind && other.eventName == eventName

        override fun hashCode(): Int = eventName.hashCode()

        fun code(): String = eventName

        companion object {
            @JvmField val ERROR = EventKind("error")
            @JvmField val EVENT_CODE = EventKind("event_code")
            @JvmField val SUCCESS = EventKind("success")
            @JvmField val causeKind = EventKind("cause")
            @JvmField val httpKind = EventKind("http")
            @JvmField val kind = EventKind("timing")
            @JvmField val apiKind = EventKind("api")
            @JvmField val migrationKind = EventKind("migration")
            @JvmField val overLimit = EventKind("over_limit")
            @JvmField val pollFailure = EventKind("poll_failure")
            @JvmField val statusKind = EventKind("status")
            @JvmField val stepFailure = EventKind("step_failure")

            @JvmStatic
            fun values(): Array<EventKind> = arrayOf(
                ERROR, EVENT_CODE, SUCCESS, causeKind, httpKind, kind, apiKind, migrationKind, overLimit, pollFailure, statusKind, stepFailure
            )

            @JvmStatic
            fun fromKey(key: String): EventKind = values().firstOrNull { it.eventName == key } ?: EventKind(key)
        }
    }
}
