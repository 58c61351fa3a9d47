/*
 * Forwards events of one class from the mobile-keys event registry to the current listener through
 * the supplied callback. Registering stores the listener and then subscribes. Unregistering clears
 * it and then unsubscribes.
 */
package app.ble.gatt

import android.content.Context

import com.assaabloy.mobilekeys.api.EventReceiver

internal open class MobileEventReceiver<ListenerType>(
    context: Context,
    private val eventClass: Class<*>,
    private val callback: EventReceivedCallback<ListenerType>
) : EventReceiver {

    fun interface EventReceivedCallback<T> {
        fun notify(listener: T, event: Any)
    }

    private val registry = EventRegistry.getInstance(context.applicationContext)
    private var listener: ListenerType? = null

    override fun onEvent(event: Any) {
        // Events that arrive before registration or after unregistration find no listener and are
        // dropped.
        val listener = listener ?: return
        callback.notify(listener, event)
    }

    open fun registerReceiver(l: ListenerType) {
        listener = l
        registry.register(this, eventClass)
    }

    open fun unregisterReceiver() {
        listener = null
        registry.unregister(this, eventClass)
    }

}
