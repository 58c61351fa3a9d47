@file:JvmName("LogUtils")

package app.ble.gatt

import org.slf4j.Logger
import org.slf4j.LoggerFactory

inline val <reified T> T.logger: Logger get() {
    return LoggerFactory.getLogger(T::class.java)
}

val <T> T.identityHex: String get() {
    return toHexString(System.identityHashCode(this))
}

inline val <reified T> T.taggedLogger: Logger get() {
    return LoggerFactory.getLogger("${T::class.java.simpleName}@${identityHex}")
}

// Unsigned hex, zero-padded to 8 digits
fun toHexString(value: Int): String {
    return value.toUInt().toString(16).padStart(8, '0')
}
