/*
 * Opens network readers through the mobile keys API. The blocking call wraps a key built from the
 * URI in a ReaderConnectionHandler, pairs it with a NetworkReader and returns the result of
 * transferResource. The other call only hands an OpenReaderLambda holding this controller to
 * ServiceLoader.
 */
package app.ble.gatt

import android.net.Uri
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.network.NetworkParameters
import com.assaabloy.mobilekeys.api.network.NetworkReaderController

class ReaderNetworkController(
    private val networkParameters: NetworkParameters,
    private val settings: EventRegistry
) : NetworkReaderController {

    override fun openNetworkReaderSynchronous(uri: Uri): Boolean {
        val instance = MobileKeysApi.getInstance()
        val mobileKeys = instance.getMobileKeys()

        // Reader key built from host, path and port
        val host = uri.host + uri.path + "" + uri.port

        return mobileKeys.transferResource(
            ReaderConnectionHandler(host, settings),
            NetworkReader(networkParameters, uri),
            SessionListener.defaultOptions
        )
    }

    override fun networkConfiguration(): NetworkParameters {
        return networkParameters
    }

    override fun openNetworkReader(uri: Uri) {
        ServiceLoader.execute(OpenReaderLambda(this, uri))
    }
}
