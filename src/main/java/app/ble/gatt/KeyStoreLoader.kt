/*
 * Exposes keystore loading as a function value that delegates to PreferencesKeyDataCipher.
 */
package app.ble.gatt

import java.security.KeyStore

object KeyStoreLoader : () -> KeyStore {

    override fun invoke(): KeyStore {
        return PreferencesKeyDataCipher.loadKeyStore()
    }
}
