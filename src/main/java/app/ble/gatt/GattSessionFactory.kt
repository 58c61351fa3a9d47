package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionParams
import com.assaabloy.mobilekeys.api.ble.util.UuidPair

/**
 * Makes the GATT client session of a scanning session.
 */
fun interface GattSessionFactory {
    fun createGattSession(
        context: Context,
        adapterProvider: BleAdapterProvider,
        uuids: Map<Int, UuidPair>,
        handler: GattCallbackHandler,
        params: ReaderConnectionParams,
        priorityMode: ClientSettings.PriorityMode,
    ): AbstractGattSession
}
