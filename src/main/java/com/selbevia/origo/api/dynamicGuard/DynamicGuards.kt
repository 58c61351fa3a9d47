/*
 * Keeps process-wide static state that is set once when the companion class loads: a 64-bit key, a
 * counter, a logger and a cursor. The companion init sets the key and constructs a Decoder. It
 * then takes a logger from the caching factory and turns an encoded char buffer into a message
 * with a keyed XOR pass. That message is the description for a non-null check on the logger.
 * Decoder.decrypt is a separate table-based path that runs delta, split, mirror and shift steps in
 * order and stores the result in sync[0]. Both paths keep their loop indexes in shared
 * cipher-state objects, so each pass runs entirely under its lock.
 */
package com.selbevia.origo.api.dynamicGuard

import android.view.ViewConfiguration
import com.cipher.state.KeyedCipherState
import com.cipher.state.TableCipherState
import com.selbevia.origo.api.logger.CachingLoggerFactory
import com.selbevia.origo.logger.OrigoLogger
import kotlin.jvm.internal.Intrinsics
import org.slf4j.Logger

internal abstract class DynamicGuards protected constructor() {
    companion object {
        @JvmField
        var key: Long = 0

        @JvmField
        var counter = 1

        @JvmField
        val logger: Logger

        @JvmField
        val cursor: Int

        @JvmStatic
        fun initKey() {
            key = -5122906094591769649
        }

        init {
            initKey()
            Decoder(0)
            val created = (OrigoLogger.getLoggerFactory() as CachingLoggerFactory).getLogger("DynamicGuards")
            val friction = ViewConfiguration.getScrollFriction()
            // sign is the signum of the scroll friction: 1 if positive, 0 if zero, -1 if negative.
            // It is passed to prepare.
            val sign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
            val encoded = ""
                .toCharArray()
            // Keyed XOR decoding; the first four chars of the buffer act as the rolling mask
            val message = synchronized(KeyedCipherState.lock) {
                val chars = KeyedCipherState.prepare(key, encoded, sign)
                // The loop starts at 4 because chars 0 to 3 form the mask. offset is index minus
                // 4, so the key term is 0 for the first decoded char. At index 6, for example, the
                // char is XORed with chars[2] and then with 2*key. Only the low 16 bits of the
                // result survive as the Char.
                KeyedCipherState.index = 4
                while (KeyedCipherState.index < chars.size) {
                    KeyedCipherState.offset = KeyedCipherState.index - 4
                    val current = KeyedCipherState.index
                    chars[current] = ((chars[current].code xor chars[current % 4].code).toLong() xor
                            KeyedCipherState.offset * key).toInt().toChar()
                    KeyedCipherState.index++
                }
                // Drops the four mask chars, so the message length is chars.size minus 4.
                String(chars, 4, chars.size - 4)
            }
            // If created is null, this throws a NullPointerException whose text is the decoded
            // message.
            Intrinsics.checkNotNullExpressionValue(created, message.intern())
            logger = created
            // counter is 1 here, so next is 82 and cursor is 82. An odd next would reach an
            // integer division by zero, which throws ArithmeticException during class
            // initialisation.
            val next = counter + 81
            cursor = next % 128
            if (next % 2 != 0) {
                59 / 0
            }
        }
    }

    class Decoder private constructor() {
        /**
         * The Int only tells this constructor apart from the private no-arg one. Calling it also
         * loads Decoder's static fields.
         */
        constructor(ignored: Int) : this()

        companion object {
            @JvmField
            val alphabet: CharArray = charArrayOf()

            @JvmField
            var position = 0

            @JvmField
            var step = 1

            // Decoder State
            private class DecoderState {
                var length: Int = 0
                var shift: Int = 0
                var split: Int = 0
                var offset: Int = 0
            }

            /**
             * Decodes a slice of [alphabet] described by offset, length, shift and rotation in [syncFields]
             * and stores the result in the first slot of [sync].
             */
            @JvmStatic
            fun decrypt(encrypted: String, syncFields: IntArray, sync: Array<Any?>) {
                // ISO-8859-1 maps each char from 0 to 255 to one byte, so bytes[i] lines up with
                // data[i].
                val bytes: ByteArray? = encrypted.toByteArray(charset("ISO-8859-1"))
                sync[0] = synchronized(TableCipherState.lock) {
                    // The fields are read as offset, length, shift and split. offset plus length
                    // must fit inside alphabet, or arraycopy throws.
                    val decoderState: DecoderState = initDecoderState(syncFields)
                    var data: CharArray = extract(alphabet, decoderState.length, decoderState.offset)

                    // Each step works on the output of the one before, so reordering them changes
                    // the result.
                    data = applyDeltaDecoding(data, bytes, decoderState.length)
                    applySplitDecoding(data, decoderState.length, decoderState.split)
                    data = applyMirrorDecryption(data, decoderState.length)
                    data = applyConditionalDecoding(data, decoderState.length, decoderState.shift)
                    String(data)
                }
            }

            private fun initDecoderState(syncFields: IntArray): DecoderState {
                val state = DecoderState()
                state.offset = syncFields[0]
                state.length = syncFields[1]
                state.shift = syncFields[2]
                state.split = syncFields[3]
                return state
            }

            private fun extract(original: CharArray, length: Int, offset: Int): CharArray {
                val result = CharArray(length)
                System.arraycopy(original, offset, result, 0, length)
                return result
            }

            private fun applyDeltaDecoding(data: CharArray, bytes: ByteArray?, length: Int): CharArray {
                if (bytes != null) {
                    TableCipherState.index = 0
                    while (TableCipherState.index < length) {
                        val i = TableCipherState.index
                        // Each char becomes 2*c minus prev, plus 1 when the flag byte is 1. prev
                        // is the char before it, already updated, or 0 at index 0. Example: with c
                        // at 65, prev at 0 and flag 0, the result is 130. bytes must have at least
                        // length entries.
                        data[i] = if (bytes[i] == 1.toByte()) {
                            ((data[i].code shl 1) + 1 - previousChar(data, i).code).toChar()
                        } else {
                            ((data[i].code shl 1) - previousChar(data, i).code).toChar()
                        }
                        TableCipherState.index = i + 1
                    }
                }
                return data
            }

            private fun previousChar(data: CharArray, index: Int): Char {
                return if (index == 0) '\u0000' else data[index - 1]
            }

            private fun applyMirrorDecryption(data: CharArray, length: Int): CharArray {
                val result = CharArray(length)
                TableCipherState.index = 0
                while (TableCipherState.index < length) {
                    val index = TableCipherState.index
                    // Writes the chars in reverse order into a new array, so the last char comes
                    // first.
                    result[index] = data[length - index - 1]
                    TableCipherState.index = index + 1
                }
                return result
            }

            private fun applyConditionalDecoding(data: CharArray, length: Int, shift: Int): CharArray {
                // A shift of zero or less leaves the data unchanged.
                if (shift > 0) {
                    TableCipherState.index = 0
                    while (TableCipherState.index < length) {
                        val index = TableCipherState.index
                        data[index] = (data[index].code - shift).toChar()
                        TableCipherState.index = index + 1
                    }
                }
                return data
            }

            private fun applySplitDecoding(data: CharArray, length: Int, split: Int) {
                // Rotates left by split. Example: "abcde" with split 2 becomes "cdeab", because
                // the first split chars move to the end.
                if (split > 0) {
                    val temp = data.clone()
                    System.arraycopy(temp, 0, data, length - split, split)
                    System.arraycopy(temp, split, data, 0, length - split)
                }
            }
        }
    }
}
