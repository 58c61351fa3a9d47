package app.ble.gatt

/** The cipher of the current key store: its key comes from the given [BaseKeyStore]. */
class KeyStoreKeyDataCipher(private val keyStore: BaseKeyStore) : KeyRecord() {

    override fun createCredentials(data: ByteArray, alias: String): Credentials =
        KeyCrypto.seal(keyStore.getKey(), data, alias, Credentials.Format.KEY_DATA)

    override fun decryptToBytes(credentials: Credentials): ByteArray = KeyCrypto.open(keyStore.getKey(), credentials)

    // The key belongs to the key store, which outlives this cipher.
    override fun wipe() {
    }
}
