/*
 * Hashes a map's entries with SHA-256 into a Base64 string, and joins items using the receiver as
 * separator.
 */
package app.ble.gatt

import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.util.encoders.Base64

@JvmOverloads
fun <K, V> digest(map: Map<K, V>, serializer: (Map.Entry<K, V>) -> ByteArray = { (key, value) -> "$key$value".toByteArray() }): String {
    // Entries are hashed in the map's iteration order, so the same entries in another order give a
    // different digest. The default serializer turns key "a" with value 1 into the bytes of "a1".
    val digest = SHA256Digest()
    for (entry in map) {
        val data = serializer(entry)
        digest.update(data, 0, data.size)
    }
    val output = ByteArray(digest.digestSize)
    digest.doFinal(output, 0)
    return Base64.toBase64String(output)
}

/**
 * For example, ", ".joinToString(listOf(1, 2)) gives "1, 2".
 */
@JvmOverloads
fun <T> CharSequence.joinToString(iterable: Iterable<T>, serializer: (T) -> String = { it.toString() }) = iterable.joinToString(this, transform = serializer)
