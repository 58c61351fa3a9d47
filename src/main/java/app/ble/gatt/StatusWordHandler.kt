package app.ble.gatt

import com.assaabloy.seos.access.apdu.StatusWord

// Posts the event that the processor's security derives from a status word, if any.
internal class StatusWordHandler(
    private val processor: SeosReaderSession
) : (StatusWord) -> Unit? {

    override fun invoke(status: StatusWord): Unit? =
        processor.getStore().processStatus(status)?.let {
            processor.getStore().getConfig().post(it)
            Unit
        }
}
