package app.ble.gatt

/**
 * Data sealed by a [KeyDataCipher], as the stores keep it: the encrypted data and its IV (Base64
 * text), each with what it holds, and the MAC or key alias the data was sealed with.
 */
class Credentials(
    val encrypted: String?,
    val encryptedFormat: Format,
    val iv: String?,
    val ivFormat: Format,
    val mac: String?
) {
    enum class Format {
        KEY_DATA,
        HMAC,
        CONTEXT
    }
}
