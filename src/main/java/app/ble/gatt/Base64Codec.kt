/*
 * Converts between arrays of byte chunks and one delimited text form. Encoding Base64-encodes each
 * chunk and joins the strings with a separator built by StringDecoder. Decoding splits on a
 * separator, drops trailing empty pieces and Base64-decodes each piece. The byte-array entry
 * points wrap this text form in UTF-8.
 */
package app.ble.gatt

import org.bouncycastle.util.encoders.Base64

private fun joinStrings(list: List<String>): String {
    return list.joinToString(
            StringDecoder.decode("",
                    (XorKeyProvider.key() xor 0x17f6d927).toChar(),
                    (XorKeyProvider.key() xor 0x17f6d9df).toChar()))
}

private fun splitDroppingTrailingEmpty(s: String): List<String> {
    val list = s.split(
            StringDecoder.decode("",
                    (XorKeyProvider.key() xor 0x17f6d918).toChar(),
                    (XorSeedProvider.seed() xor 0x31927908).toChar()))

    return when {
        list.isEmpty() -> emptyList()
        else ->
            list
                    .indexOfLast {
                        it.isNotEmpty()
                    }
                    .let { index ->
                        list.take(index + 1)
                    }
    }
}

fun chunksToBytes(bs: Array<ByteArray>): ByteArray {
    return encodeChunks(bs).toByteArray(Charsets.UTF_8)
}

fun splitToChunks(s: String): Array<ByteArray> {
    return base64DecodeAll(splitDroppingTrailingEmpty(s))
}

fun encodeChunks(bs: Array<ByteArray>): String {
    return joinStrings(base64EncodeAll(bs))
}

fun bytesToChunks(bs: ByteArray): Array<ByteArray> {
    return splitToChunks(bs.toString(Charsets.UTF_8))
}

private fun base64EncodeAll(bs: Array<ByteArray>): List<String> {
    return bs.map { chunk ->
        Base64.toBase64String(chunk)
    }
}

private fun base64DecodeAll(list: List<String>): Array<ByteArray> {
    return list
            .map { s ->
                Base64.decode(s)
            }
            .toTypedArray()
}
