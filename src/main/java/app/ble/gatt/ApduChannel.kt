package app.ble.gatt

// A link that carries APDUs to a key and brings back its answers (SecureChannel is the key's side).
interface ApduChannel {

    fun isOpen(): Boolean

    // Largest APDU the link carries in one piece; 0 when it has no limit.
    fun getMaxPayloadSize(): Int

    @Throws(GattException::class)
    fun transceive(apdu: ByteArray): ByteArray

    // A fresh, unopened link to the same key.
    fun copy(): ApduChannel

    fun getAtr(): String?

    // Opens the link; the answer to reset, if the link has one.
    @Throws(GattException::class)
    fun open(): ByteArray?
}
