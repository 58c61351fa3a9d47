/*
 * Builds a statistics record for a failed unlock with three key-value entries: a lowercase hex
 * digest of the issuer name, the error code's name and the exception's stack trace as text. The
 * entry keys, the charset name and the digest algorithm name all come from encoded strings.
 * decodeString produces some of them from the companion's byte table, and StringCodec produces the
 * others. decodeString needs the offsets and table that initFields sets, and it runs under
 * ByteDeltaState.lock because it keeps its cursor and previous char in that shared object.
 */
package com.selbevia.origo.statistics.events

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.cipher.state.ByteDeltaState
import com.selbevia.origo.statistics.StatisticsEvent
import com.selbevia.origo.statistics.StatisticsRecord
import com.selbevia.origo.decode.StringDecoder as StringCodec
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.AbstractMap
import java.util.Arrays
import java.util.Locale

/**
 * The entries are built before the superclass runs, so a hashing failure escapes the constructor
 * as a RuntimeException.
 */
class UnlockErrorEvent @Throws(NoSuchAlgorithmException::class) constructor(issuerName: String,
                              e: MobileKeysException) : StatisticsRecord(
    buildEntries(issuerName, e)) {

    companion object {
        /**
         * These four fields are read by decodeString and are assigned only in initFields.
         */
        @JvmField var baseOffset: Int = 0
        @JvmField var stepSize: Int = 0
        @JvmField var seedValue: Int = 0
        @JvmField var encodedData: ByteArray? = null

        init {
            // initFields runs first, so the offsets and table hold their values before
            // decodeString can be called.
            initFields()
            TypedValue.complexToFraction(0, 0f, 0f)
            KeyEvent.getMaxKeyCode()
            TextUtils.indexOf("", "", 0, 0)
            View.getDefaultSize(0, 0)
            KeyEvent.getModifierMetaStateMask()
            TextUtils.indexOf("", '0')
            TextUtils.lastIndexOf("", '0', 0)
            TextUtils.indexOf("", '0', 0)
            SystemClock.elapsedRealtimeNanos()
            Color.alpha(0)
            TypedValue.complexToFraction(0, 0f, 0f)
            ExpandableListView.getPackedPositionForChild(0, 0)
            ViewConfiguration.getMinimumFlingVelocity()
            TextUtils.indexOf("", "")
            ViewConfiguration.getWindowTouchSlop()
            KeyEvent.getMaxKeyCode()
            SystemClock.elapsedRealtimeNanos()
            View.combineMeasuredStates(0, 0)
            SystemClock.currentThreadTimeMillis()
            TextUtils.indexOf("", "", 0, 0)
        }

        @JvmStatic
        fun initFields() {
            baseOffset = 9206275
            stepSize = 43
            seedValue = -1525305770
            encodedData = byteArrayOf()
        }

        // Rebuilds a string by walking the encoded table backwards and accumulating byte deltas.
        @JvmStatic
        fun decodeString(x: Int, y: Int, z: Int, a: Short, b: Byte, result: Array<Any?>) {
            val s = synchronized(ByteDeltaState.lock) {
                val builder = StringBuilder()
                val step = stepSize
                // The length is x plus stepSize. With stepSize 43, x = -25 gives 18 chars, and x =
                // -44 gives -1, which is the case that reads the length from the table at
                // baseOffset + z.
                var len = x + step
                val usePadding = (len == -1)
                if (usePadding) {
                    val data = encodedData ?: throw IllegalMonitorStateException()
                    // The table byte plus step is cut to a signed byte, so a length read this way
                    // stays within -128..127.
                    len = (data[baseOffset + z] + step).toByte().toInt()
                }
                // A length of zero or less returns an empty string without touching the table.
                if (len > 0) {
                    // The cursor starts at the last of len - 1 data bytes and moves down, one
                    // place further when a length byte precedes the data. With len 18 and z =
                    // -baseOffset it reads indices 16 down to 0.
                    ByteDeltaState.position = z + len - 2 + baseOffset + (if (usePadding) 1 else 0)
                    // The first char comes from y and seedValue alone, not from the table.
                    ByteDeltaState.current = (y + seedValue).toChar()
                    builder.append(ByteDeltaState.current)
                    ByteDeltaState.previous = ByteDeltaState.current
                    ByteDeltaState.count = 1
                    while (ByteDeltaState.count < len) {
                        val data = encodedData
                        if (data == null) {
                            ByteDeltaState.position--
                            throw NullPointerException()
                        }
                        val c = data[ByteDeltaState.position--]
                        // Each later char is the previous char plus ((byte + a) cut to a signed
                        // byte, XOR b); the deltas accumulate, so one wrong byte shifts every char
                        // after it.
                        ByteDeltaState.current = (ByteDeltaState.previous.code + ((c + a).toByte().toInt() xor b.toInt())).toChar()
                        builder.append(ByteDeltaState.current)
                        ByteDeltaState.previous = ByteDeltaState.current
                        ByteDeltaState.count++
                    }
                }
                builder.toString()
            }
            result[0] = s
        }

        private fun buildEntries(issuerName: String,
                                 e: MobileKeysException): Array<Map.Entry<String, String>> {
            val enKeyEvent = StatisticsEvent.EventType.UNLOCK
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val resultString0 = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.getMode(0) - 25,
                1525305875 + (ViewConfiguration.getScrollBarSize() shr 8),
                View.combineMeasuredStates(0, 0) - 9206275,
                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toShort(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                resultString0
            )
            // Interning makes each decoded key a single shared String instance.
            val hashKey = (resultString0[0] as String).intern()
            val enKey = try {
                val resultString2 = arrayOfNulls<Any>(1)
                // The decodeGrid result is used as a charset name; Charset.forName throws for an
                // unknown name, and the catch below handles it.
                StringCodec.decodeGrid(
                    Gravity.getAbsoluteGravity(0, 0) + 5,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 116).toByte(),
                    "",
                    resultString2
                )
                val charset = Charset.forName((resultString2[0] as String).intern())
                val bytes = issuerName.toByteArray(charset)
                val resultString4 = arrayOfNulls<Any>(1)
                StringCodec.decodeBlocks("", KeyEvent.keyCodeFromString("") + 5, resultString4)
                // The issuer bytes are hashed with the decoded algorithm name, then turned to hex
                // and lowercased.
                val digest = MessageDigest.getInstance((resultString4[0] as String).intern()).digest(bytes)
                val enImplementationBytes = HexUtils.toHex(digest)
                enImplementationBytes.lowercase(Locale.getDefault())
            } catch (ex: Exception) {
                // Any failure in the hashing chain, including an unknown charset or algorithm, is
                // rethrown unchecked.
                throw RuntimeException(ex)
            }
            val entry0 = AbstractMap.SimpleEntry(hashKey, enKey)

            val resultString1s = arrayOfNulls<Any>(1)
            decodeString(
                -37 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                TextUtils.indexOf("", "") + 1525305853,
                -9206258 - (ViewConfiguration.getScrollBarSize() shr 8),
                (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
                resultString1s
            )
            val errorCodeKey = (resultString1s[0] as String).intern()
            // The error code is recorded by its enum constant name.
            val entry1 = AbstractMap.SimpleEntry(errorCodeKey, e.errorCode.name)

            val resultString2s = arrayOfNulls<Any>(1)
            decodeString(
                (KeyEvent.getMaxKeyCode() shr 16) - 36,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1525305838,
                -9206253 - View.MeasureSpec.getMode(0),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toShort(),
                View.resolveSize(0, 0).toByte(),
                resultString2s
            )
            val stackTraceKey = (resultString2s[0] as String).intern()
            // Arrays.toString renders the stack frames as a bracketed, comma-separated list.
            val entry2 = AbstractMap.SimpleEntry(stackTraceKey, Arrays.toString(e.stackTrace))
            // The entries keep a fixed order: issuer digest, error code, stack trace.
            return arrayOf(entry0, entry1, entry2)
        }
    }
}
