package app.ble.gatt

import com.assaabloy.mobilekeys.api.MobileKeys

/**
 * The keys API as the peripheral role sees it: with the registry of readers that may open a session.
 */
interface MobileKeysInternal : MobileKeys {
    fun sessionRegistry(): ReaderSessionRegistry
}
