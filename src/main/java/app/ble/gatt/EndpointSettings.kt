package app.ble.gatt

// The stored settings of the key store's endpoint: its key and expiry, the parts of its analytics
// token, the settings version and the digest of the application properties sent.
interface EndpointSettings {
    fun getKey(): Any?
    fun isExpired(): Boolean
    fun settingA(): String
    fun settingB(): String
    fun settingC(): String
    fun settingD(): String
    fun settingF(): String
    fun getVersion(): Long
    fun setDigest(digest: String)
}
