package app.ble.gatt

// The key store as the engine runs it: besides its events, it holds the one lock that lets a
// single opening (BLE or NFC) talk to a key at a time.
interface MobileKeysImpl : MobileKeysExtension {
    val expiringLock: ExpiringLock
}
