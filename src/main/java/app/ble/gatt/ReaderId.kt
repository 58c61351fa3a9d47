package app.ble.gatt

import com.assaabloy.mobilekeys.api.EndpointInfo

/** The endpoint a session syncs: its stored settings, its setup state and its configuration. */
interface ReaderId {
    fun getSettings(): EndpointSettings

    fun getEndpointInfo(): EndpointInfo

    fun getConfiguration(): Map<String, String>
}
