@file:JvmName("BytesCodec")

package app.ble.gatt

import com.assaabloy.mobilekeys.common.tools.HexUtils
import java.nio.ByteBuffer
import java.util.UUID

// 16 bytes: most significant bits first, then least significant bits
fun toBytes(uuid: UUID): ByteArray {
    return ByteBuffer.wrap(ByteArray(16))
        .putLong(uuid.mostSignificantBits)
        .putLong(uuid.leastSignificantBits)
        .array()
}

fun fromHex(s: String): ByteArray {
    return HexUtils.toBytes(s)
}

fun toHex(bs: ByteArray): String {
    return HexUtils.toHex(bs)
}
