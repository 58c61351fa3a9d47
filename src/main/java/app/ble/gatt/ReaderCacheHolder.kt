package app.ble.gatt

import com.assaabloy.mobilekeys.api.ble.Reader

/**
 * The readers the scan currently knows, as the peripheral role asks for them.
 */
interface ReaderCacheHolder {
    fun readers(): List<CachedReader>?

    fun findReader(address: String): Reader?

    /** A known reader and whether it prefers an NFC tap to a BLE opening. */
    interface CachedReader : Reader {
        fun isNfcTapPreferred(): Boolean
    }

    /** Gives the current cache, if a scan made one. */
    fun interface Provider {
        fun cache(): ReaderCacheHolder?
    }
}
