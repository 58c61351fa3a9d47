/*
 * Passes the given setup key to KeyLoader.load.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey

fun prepareKey(key: SetupAkeKey) {
    val appId = key.appId()
    val store = KeyStore.Default
    KeyLoader.load(key)
}
