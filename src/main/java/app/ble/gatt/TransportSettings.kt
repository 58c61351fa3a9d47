package app.ble.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.assaabloy.mobilekeys.api.ble.OpeningType

class TransportSettings(private val ids: List<Int>) : PeripheralSource, ClientSettings(
        autoConnect = false, transportFlags = BluetoothDevice.TRANSPORT_AUTO, physicalFlags = 0, negotiateMtu = true, connectionPriority = BluetoothGatt.CONNECTION_PRIORITY_BALANCED) {
    override fun getApduFragmentTimeout(): Int = 100

    override fun getApduTimeout(): Int = 500

    override fun getConnectionTimeout(): Int = 2000

    override fun getDisconnectionTimeout(): Int = 5000

    override fun getEotPayload(): ByteArray = byteArrayOf()

    override fun getScanDurationMillis(): Long = 1000L

    override fun getDeviceName(): String? = StringDecoder.decodeThreeKeys("",
        (MaskSource3192.mask() xor 0x319279a6).toChar(),
        (MaskSource63ad.mask() xor 0x63ad8a49).toChar(),
        (MaskSource81df.mask() xor 0x81df2f20.toInt()).toChar())

    override fun getPayloadPrefix(): String? = null

    override fun getShouldRetry(): Boolean = true

    override fun getAddressFilter(): String? = null

    override fun getRssiThreshold(): Int = -75

    override fun getMaxRetries(): Int = 2

    override fun getRangeMin(): Int = -39

    override fun getFlags(): Int = 0

    override fun getSignalOffset(): Int = -65

    override fun getChunkSize(): Int = 302

    override fun getServiceName(): String? = StringDecoder.decodeTwoKeys("",
        (MaskSource17f6.mask() xor 0x17f6d9f0).toChar(),
        (MaskSource17f6.mask() xor 0x17f6d9d8).toChar())

    override fun getVersion(): Int = 0

    override fun getOpeningTypes(): Set<OpeningType> = setOf(OpeningType.PROXIMITY)

    override fun getSecure(): Boolean = false

    override fun getLabel(): String? = null

    override fun getRetryable(): Boolean = false

    override fun getBonded(): Boolean = true

    override fun getAlias(): String? = StringDecoder.decodeTwoKeys("",
        (MaskSource63ad.mask() xor 0x63ad8ad0).toChar(),
        (MaskSource63ad.mask() xor 0x63ad8a3c).toChar())

    override fun getIdList(): List<Int> = ids

    override fun getSignalMin(): Int = -65

    override fun getActive(): Boolean = false

    override fun getPriority(): Int = 2

    fun createDefaultDevice(): DeviceLookup {
        return DeviceLookup(byteArrayOf(1.toByte()))
    }
}
