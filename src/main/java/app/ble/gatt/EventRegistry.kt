package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.EventReceiver

/**
 * The app-wide registry of engine events: posted events go to the listeners registered for
 * their class.
 */
class EventRegistry private constructor() {

    // A receiver that takes no event unless it says otherwise.
    interface Listener : EventReceiver {
        override fun onEvent(event: Any) {}
    }

    private val listeners = LinkedHashMap<Class<*>, MutableList<EventReceiver>>()

    @Synchronized
    fun register(listener: EventReceiver, eventClass: Class<*>) {
        listeners.getOrPut(eventClass) { ArrayList() }.add(listener)
    }

    @Synchronized
    fun unregister(listener: EventReceiver, eventClass: Class<*>) {
        listeners[eventClass]?.remove(listener)
    }

    fun post(event: Any) {
        val receivers = synchronized(this) {
            listeners.filterKeys { it.isInstance(event) }.values.flatten()
        }
        receivers.forEach { it.onEvent(event) }
    }

    companion object {
        @Volatile
        private var instance: EventRegistry? = null

        @JvmStatic
        fun getInstance(context: Context): EventRegistry =
            instance ?: synchronized(this) { instance ?: EventRegistry().also { instance = it } }

        @JvmStatic
        fun of(context: Context): EventRegistry = getInstance(context)
    }
}
