package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.OpeningType

/**
 * The settings of the phone's peripheral role (advertising and the reader link a reader opens on
 * it), given to [PeripheralRegistry]; [TransportSettings] holds the defaults.
 */
interface PeripheralSource {
    fun getApduFragmentTimeout(): Int

    fun getApduTimeout(): Int

    fun getConnectionTimeout(): Int

    fun getDisconnectionTimeout(): Int

    fun getEotPayload(): ByteArray

    fun getScanDurationMillis(): Long

    fun getDeviceName(): String?

    fun getPayloadPrefix(): String?

    fun getShouldRetry(): Boolean

    fun getAddressFilter(): String?

    fun getRssiThreshold(): Int

    fun getMaxRetries(): Int

    fun getRangeMin(): Int

    fun getFlags(): Int

    fun getSignalOffset(): Int

    fun getChunkSize(): Int

    fun getServiceName(): String?

    fun getVersion(): Int

    fun getOpeningTypes(): Set<OpeningType>

    fun getSecure(): Boolean

    fun getLabel(): String?

    fun getRetryable(): Boolean

    fun getBonded(): Boolean

    fun getAlias(): String?

    fun getIdList(): List<Int>

    fun getSignalMin(): Int

    fun getActive(): Boolean

    fun getPriority(): Int
}
