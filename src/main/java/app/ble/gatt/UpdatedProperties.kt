package app.ble.gatt

import com.assaabloy.mobilekeys.api.ApplicationProperty
import com.assaabloy.mobilekeys.api.EndpointInfo
import com.assaabloy.mobilekeys.common.tools.HexUtils
import java.security.MessageDigest
import java.util.zip.CRC32

/** The application properties the endpoint reports: [checksum] is their settings version, [digest] their SHA-256. */
class UpdatedProperties(private val entries: List<String>) {
    private fun bytes(): ByteArray = entries.joinToString("\n").toByteArray(Charsets.UTF_8)

    fun checksum(): Long = CRC32().apply { update(bytes()) }.value

    fun digest(): String = HexUtils.toHex(MessageDigest.getInstance("SHA-256").digest(bytes()))
}

// The endpoint's setup state, its configuration and the application's properties, in a stable order.
fun getUpdatedProperties(
    endpointInfo: EndpointInfo,
    settings: EndpointSettings,
    configuration: Map<String, String>,
    properties: Array<ApplicationProperty>
): UpdatedProperties {
    val entries = mutableListOf("personalized=" + endpointInfo.isPersonalized)
    configuration.toSortedMap().forEach { (name, value) -> entries.add("$name=$value") }
    properties.sortedBy { it.name }.forEach { entries.add(it.name + "=" + it.value) }
    return UpdatedProperties(entries)
}
