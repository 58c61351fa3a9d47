package app.ble.gatt

open class ByteHolder(
    override val payload: ByteArray,
    override val entry: ByteSource.Entry,
) : ByteSource
