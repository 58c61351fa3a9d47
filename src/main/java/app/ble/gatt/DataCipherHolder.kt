package app.ble.gatt

/** A [CredentialsCipher] whose key comes from the given [BaseKeyStore]. */
class DataCipherHolder(private val keyStore: BaseKeyStore) : CredentialsCipher {

    override fun encrypt(data: ByteArray, alias: String?): Credentials =
        KeyCrypto.seal(keyStore.getKey(), data, alias, Credentials.Format.CONTEXT)

    override fun decrypt(credentials: Credentials): ByteArray = KeyCrypto.open(keyStore.getKey(), credentials)
}
