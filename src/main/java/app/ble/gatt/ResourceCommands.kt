package app.ble.gatt

import com.assaabloy.mobilekeys.api.SeosResource

// The next command the resource holds, or null when it has none left.
class ResourceCommands(private val resource: SeosResource) : () -> ByteArray? {

    override fun invoke(): ByteArray? = resource.read()
}
