package app.ble.gatt

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import org.bouncycastle.util.encoders.Base64

/** Key data comes in chunks; these join them into one array (each chunk after its length) and split it again. */
object ByteArrayChunks {

    @JvmStatic
    fun chunksToBytes(chunks: Array<ByteArray>): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeInt(chunks.size)
            chunks.forEach {
                out.writeInt(it.size)
                out.write(it)
            }
        }
        return bytes.toByteArray()
    }

    @JvmStatic
    fun bytesToChunks(bytes: ByteArray): Array<ByteArray> {
        DataInputStream(bytes.inputStream()).use { input ->
            return Array(input.readInt()) {
                ByteArray(input.readInt()).also { chunk -> input.readFully(chunk) }
            }
        }
    }

    // The chunks as Base64 text, for a preference value.
    @JvmStatic
    fun encodeChunks(chunks: Array<ByteArray>): String = Base64.toBase64String(chunksToBytes(chunks))
}
