package app.ble.gatt

/** Seals one array of key data into [Credentials] and opens it again. */
interface CredentialsCipher {
    fun encrypt(data: ByteArray, alias: String?): Credentials

    fun decrypt(credentials: Credentials): ByteArray
}
