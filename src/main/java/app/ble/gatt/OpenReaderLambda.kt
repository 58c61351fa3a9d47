package app.ble.gatt

import android.net.Uri

class OpenReaderLambda(private val reader: NetworkReader, private val uri: Uri) : () -> Unit {

    override fun invoke() {
        openReader()
    }

    fun openReader() {
        reader.openNetworkReaderSynchronous(uri)
    }
}
