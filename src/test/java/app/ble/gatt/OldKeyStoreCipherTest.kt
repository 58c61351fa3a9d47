package app.ble.gatt

import android.app.Application
import android.content.Context
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The old key store's cipher, the one the key-store migration opens the old data with: key data it
 * sealed opens to the same chunks; once its key is wiped, the old data no longer opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldKeyStoreCipherTest {

    @Test fun sealedKeyDataOpensUntilTheKeyIsWiped() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("old-store", Context.MODE_PRIVATE)
        val cipher = PreferencesKeyDataCipher(prefs)
        val chunks = arrayOf(byteArrayOf(1, 2, 3), byteArrayOf(), byteArrayOf(9))

        val sealed = cipher.encrypt(chunks, "reader-key")

        val opened = PreferencesKeyDataCipher(prefs).decrypt(sealed)
        assertEquals(chunks.size, opened.size)
        chunks.indices.forEach { assertArrayEquals(chunks[it], opened[it]) }

        cipher.wipe()
        try {
            PreferencesKeyDataCipher(prefs).decrypt(sealed)
            fail("opened with a new key")
        } catch (e: ApiException) {
            assertEquals(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e.errorCode)
        }
    }
}
