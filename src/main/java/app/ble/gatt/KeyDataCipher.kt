package app.ble.gatt

/** Seals the key data for the stores into [Credentials] and opens it again. */
interface KeyDataCipher {
    fun encrypt(payload: Array<ByteArray>, alias: String): Credentials

    fun decrypt(credentials: Credentials): Array<ByteArray>

    fun decryptBytes(credentials: Credentials): ByteArray

    // Forgets the key the data was sealed with.
    fun wipe()
}
