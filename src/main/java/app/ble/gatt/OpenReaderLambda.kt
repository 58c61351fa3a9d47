/*
 * Wraps a network-reader open for one URI as a no-argument function: invoking it calls
 * openNetworkReaderSynchronous with the stored URI.
 */
package app.ble.gatt

import android.net.Uri
import com.assaabloy.mobilekeys.api.network.NetworkReaderController

class OpenReaderLambda(private val reader: NetworkReaderController, private val uri: Uri) : () -> Unit {

    override fun invoke() {
        openReader()
    }

    fun openReader() {
        reader.openNetworkReaderSynchronous(uri)
    }
}
