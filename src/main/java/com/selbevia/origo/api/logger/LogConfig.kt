/*
 * Builds logging settings from an Android Context and supplies per-thread date values. Settings
 * records the app label, fixed defaults and the application context, and runs two decodes over its
 * own character table with decryptString. DateFormats gives each thread its own values through
 * three ThreadLocal subclasses: two build an English SimpleDateFormat from a pattern decoded under
 * a shared lock, and one returns the current Date. The decoders keep their loop position in static
 * fields on shared state objects, so each holds that object's lock for the whole pass and hands
 * its result back through slot 0 of a one-element array.
 */
package com.selbevia.origo.api.logger

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cipher.state.GridCipherState as PairState
import com.cipher.state.TableCipherState as StreamState
import com.cipher.state.XorKeyState as XorState
import util.CyclicMath as IndexMath
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the Settings passed to it and has no logic of its own.
 */
class LogConfig(settings: Settings) {

    @JvmField
    val settings: Settings = settings

    /**
     * Settings constructs one of these and discards it.
     */
    class Marker

    /**
     * Holds per-thread date formats and a decoded pattern string.
     */
    class DateFormats {

        /**
         * Each thread gets its own formatter on its first get(), because SimpleDateFormat keeps
         * mutable parse state and is not thread-safe.
         */
        @JvmField
        val loggers: Primary = Primary()

        /**
         * Same per-thread scheme as loggers, but the pattern is decoded over a 4-column grid from
         * Alphabet's own table.
         */
        @JvmField
        val alphabet: Alphabet = Alphabet()

        /**
         * Holds the Date taken when the thread first calls get(); later calls on that thread
         * return the same instance.
         */
        @JvmField
        val seqDates: SeqDate = SeqDate()

        @JvmField
        val pattern: String

        init {
            // A packed position of 0L has its top bit clear, which makes it a group position of
            // type 0, so length evaluates to 18.
            val length = 18 - ExpandableListView.getPackedPositionType(0L)
            // The slop is shifted right by 16 bits, so any value below 65536 becomes 0 and the
            // shift is 74.
            val shift = ((ViewConfiguration.getEdgeSlop() shr 16) + 74).toByte()
            val out = arrayOfNulls<Any>(1)
            decodePattern(length, shift, "", out)
            pattern = (out[0] as String).intern()
        }

        companion object {
            @JvmField
            var counter = 0

            @JvmField
            var slot = 1

            @JvmField
            val keyChars = charArrayOf()

            // Decodes an obfuscated string by character pairs over a 5x5 grid and stores it in out[0]
            @JvmStatic
            fun decodePattern(length: Int, shift: Byte, data: String, out: Array<Any?>) {
                // The result length comes from the length argument, not from data, and input is
                // read two characters at a time.
                val input = data.toCharArray()
                // PairState's index, characters, rows and columns are static fields that Alphabet
                // also writes, so both decoders run under the same lock.
                val decoded = synchronized(PairState.lock) {
                    val grid = keyChars
                    val result = CharArray(length)
                    val pairedLength: Int
                    // An odd length leaves the last character without a partner, so it is only
                    // shifted back. For length 7, pairedLength is 6 and result[6] is input[6]
                    // minus shift.
                    if (length % 2 != 0) {
                        pairedLength = length - 1
                        result[pairedLength] = (input[pairedLength].code - shift).toChar()
                    } else {
                        pairedLength = length
                    }
                    // With a pairedLength of 0 or 1 the pair loop is skipped, and only the XOR
                    // pass below runs.
                    if (pairedLength > 1) {
                        PairState.index = 0
                        while (true) {
                            val idx = PairState.index
                            if (idx >= pairedLength) {
                                break
                            }
                            PairState.first = input[idx]
                            PairState.second = input[PairState.index + 1]
                            // An identical pair makes no grid lookup; both characters are just
                            // shifted back.
                            if (PairState.first == PairState.second) {
                                result[PairState.index] = (PairState.first.code - shift).toChar()
                                result[PairState.index + 1] = (PairState.second.code - shift).toChar()
                            } else {
                                // A character code is split into a row and a column of a 5-wide
                                // grid. Code 13 gives row 2, column 3.
                                PairState.firstRow = PairState.first.code / 5
                                PairState.firstColumn = PairState.first.code % 5
                                PairState.secondRow = PairState.second.code / 5
                                PairState.secondColumn = PairState.second.code % 5
                                // When both characters share a column, both rows go through
                                // IndexMath.advance with grid size 5 before the lookup.
                                if (PairState.firstColumn == PairState.secondColumn) {
                                    PairState.firstRow = IndexMath.advance(PairState.firstRow, 5, 1, 5)
                                    PairState.secondRow = IndexMath.advance(PairState.secondRow, 5, 1, 5)
                                    val pos1 = PairState.firstRow * 5 + PairState.firstColumn
                                    val pos2 = PairState.secondRow * 5 + PairState.secondColumn
                                    val at = PairState.index
                                    result[at] = grid[pos1]
                                    result[at + 1] = grid[pos2]
                                } else if (PairState.firstRow == PairState.secondRow) {
                                    PairState.firstColumn = IndexMath.advance(PairState.firstColumn, 5, 1, 5)
                                    PairState.secondColumn = IndexMath.advance(PairState.secondColumn, 5, 1, 5)
                                    val pos1 = PairState.firstRow * 5 + PairState.firstColumn
                                    val pos2 = PairState.secondRow * 5 + PairState.secondColumn
                                    val at = PairState.index
                                    result[at] = grid[pos1]
                                    result[at + 1] = grid[pos2]
                                } else {
                                    // Otherwise each character keeps its own row and takes the
                                    // other's column. For (1,4) and (3,0) the lookups are grid[5]
                                    // and grid[19].
                                    val pos1 = PairState.firstRow * 5 + PairState.secondColumn
                                    val pos2 = PairState.secondRow * 5 + PairState.firstColumn
                                    val at = PairState.index
                                    result[at] = grid[pos1]
                                    result[at + 1] = grid[pos2]
                                }
                            }
                            // The index moves by two because each step consumes one pair.
                            PairState.index += 2
                        }
                    }
                    for (k in 0 until length) {
                        // The XOR runs over every position, so it also changes the odd leftover
                        // character and identical pairs.
                        result[k] = (result[k].code xor 0x359a).toChar()
                    }
                    String(result)
                }
                // Written after the lock is released; the caller casts the slot to String.
                out[0] = decoded
            }
        }

        class Primary : ThreadLocal<Any?>() {
            public override fun initialValue(): Any {
                // A pid shifted right by 22 bits is 0 for any pid below 4194304, so the seed is
                // the char 23660.
                val seed = ((Process.myPid() shr 22) + 23660).toChar()
                // MeasureSpec.getSize keeps only the size bits of the spec, so a spec of 0 gives a
                // shift of 0.
                val shift = View.MeasureSpec.getSize(0)
                val data = "".toCharArray()
                val state = "".toCharArray()
                val keys = "".toCharArray()
                // Decodes the format pattern with a rolling key stream
                val decoded = synchronized(StreamState.lock) {
                    // Cloning lets each pass change its working key and carry without altering the
                    // source arrays, so every thread's initialisation starts from the same values.
                    val key = keys.clone()
                    val carry = state.clone()
                    key[0] = (seed.code xor key[0].code).toChar()
                    carry[2] = carry[2] + shift
                    val length = data.size
                    val result = CharArray(length)
                    StreamState.index = 0
                    while (true) {
                        val idx = StreamState.index
                        if (idx >= length) {
                            break
                        }
                        // The key and carry are four-slot rings indexed modulo 4. For idx 5, next
                        // is 3, last is 0 and the multiplier reads key[1].
                        val next = (idx + 2) % 4
                        val last = (idx + 3) % 4
                        val product = key[idx % 4].code * 32718
                        val carried = carry[next]
                        // The new stream value is (key * 32718 + carry) mod 65535, and the
                        // quotient of the matching sum for key[last] becomes the next carry. With
                        // key 2 and carry 5 the sum is 65441, which is below 65535 and is kept.
                        val mixed = ((product + carried.code) % 65535).toChar()
                        carry[last] = ((key[last].code * 32718 + carried.code) / 65535).toChar()
                        key[last] = mixed
                        val at = StreamState.index
                        // After toInt().toChar() only the low 16 bits remain, so only 0x7710 of
                        // the long constant affects the output character.
                        val value = mixed.code.toLong() xor data[at].code.toLong() xor 0x49b89a7aecb97710L
                        val zero = 0L
                        // XOR with zero twice leaves the value unchanged.
                        result[at] = (value xor zero xor zero).toInt().toChar()
                        StreamState.index = at + 1
                    }
                    String(result)
                }
                // Locale.ENGLISH keeps month and day names the same whatever the device locale is.
                return SimpleDateFormat(
                    decoded.intern(),
                    Locale.ENGLISH
                )
            }
        }

        class Alphabet : ThreadLocal<Any?>() {
            public override fun initialValue(): Any {
                // getOffsetBefore returns 0 at offset 0, so length is 23. That is odd, so the last
                // character is decoded alone.
                val length = 23 - TextUtils.getOffsetBefore("", 0)
                val shift = (119 - KeyEvent.getDeadChar(0, 0)).toByte()
                val input = "".toCharArray()
                // Decodes the format pattern by character pairs over a 4x4 grid
                val decoded = synchronized(PairState.lock) {
                    // Inside Alphabet this resolves to Alphabet's own companion table, not the one
                    // in DateFormats.
                    val grid = keyChars
                    val result = CharArray(length)
                    val pairedLength: Int
                    if (length % 2 != 0) {
                        pairedLength = length - 1
                        result[pairedLength] = (input[pairedLength].code - shift).toChar()
                    } else {
                        pairedLength = length
                    }
                    if (pairedLength > 1) {
                        PairState.index = 0
                        while (true) {
                            val idx = PairState.index
                            if (idx >= pairedLength) {
                                break
                            }
                            PairState.first = input[idx]
                            PairState.second = input[PairState.index + 1]
                            if (PairState.first == PairState.second) {
                                result[PairState.index] = (PairState.first.code - shift).toChar()
                                result[PairState.index + 1] = (PairState.second.code - shift).toChar()
                            } else {
                                // Over the 4-wide grid, code 13 gives row 3, column 1, so lookups
                                // use positions 0 to 15.
                                PairState.firstRow = PairState.first.code / 4
                                PairState.firstColumn = PairState.first.code % 4
                                PairState.secondRow = PairState.second.code / 4
                                PairState.secondColumn = PairState.second.code % 4
                                if (PairState.firstColumn == PairState.secondColumn) {
                                    PairState.firstRow = IndexMath.advance(PairState.firstRow, 4, 1, 4)
                                    PairState.secondRow = IndexMath.advance(PairState.secondRow, 4, 1, 4)
                                    val pos1 = PairState.firstRow * 4 + PairState.firstColumn
                                    val pos2 = PairState.secondRow * 4 + PairState.secondColumn
                                    val at = PairState.index
                                    result[at] = grid[pos1]
                                    result[at + 1] = grid[pos2]
                                } else if (PairState.firstRow == PairState.secondRow) {
                                    PairState.firstColumn = IndexMath.advance(PairState.firstColumn, 4, 1, 4)
                                    PairState.secondColumn = IndexMath.advance(PairState.secondColumn, 4, 1, 4)
                                    val pos1 = PairState.firstRow * 4 + PairState.firstColumn
                                    val pos2 = PairState.secondRow * 4 + PairState.secondColumn
                                    val at = PairState.index
                                    result[at] = grid[pos1]
                                    result[at + 1] = grid[pos2]
                                } else {
                                    // Rectangle case on the 4-wide grid. For (0,3) and (2,1) the
                                    // lookups are grid[1] and grid[11].
                                    val pos1 = PairState.firstRow * 4 + PairState.secondColumn
                                    val pos2 = PairState.secondRow * 4 + PairState.firstColumn
                                    val at = PairState.index
                                    result[at] = grid[pos1]
                                    result[at + 1] = grid[pos2]
                                }
                            }
                            PairState.index += 2
                        }
                    }
                    for (k in 0 until length) {
                        result[k] = (result[k].code xor 0x359a).toChar()
                    }
                    String(result)
                }
                return SimpleDateFormat(
                    decoded.intern(),
                    Locale.ENGLISH
                )
            }

            companion object {
                @JvmField
                val keyChars = charArrayOf()
            }
        }

        class SeqDate : ThreadLocal<Any?>() {
            public override fun initialValue(): Any {
                val current = seq
                val next = (((current xor 0x1d) or (current and 0x1d)) shl 1) -
                        (-((current.inv() and 0x1d) or (current and 0x1d.inv()))).inv() - 1
                // seqNext is the value that now() reads next, so the two methods hand a counter
                // back and forth through shared static fields.
                seqNext = next % 128
                if (next % 2 == 0) {
                    now()
                    throw NullPointerException()
                }
                return now()
            }

            companion object {
                @JvmField
                var seq = 0

                @JvmField
                var seqNext = 1

                @JvmStatic
                fun now(): Date {
                    // The Date is taken before the counter update, so the returned time is the
                    // moment of the call.
                    val result = Date()
                    val previous = seqNext
                    val both = previous and 0x4d
                    val next = ((previous or 0x4d) and both.inv()) - (both shl 1).inv() - 1
                    seq = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return result
                }
            }
        }
    }

    class Settings(context: Context) {

        /**
         * Starts as null; no code in Settings assigns it.
         */
        @JvmField
        var formats: DateFormats? = null

        @JvmField
        var enabled: Boolean = false

        /**
         * Set in init from LoggerUtils.getAppLabel on the supplied context.
         */
        @JvmField
        var key: String

        @JvmField
        var mode: Int

        /**
         * Fixed at 3 in init and returned unchanged by getRetryCount.
         */
        @JvmField
        val retryCount: Int

        /**
         * Size limit in bytes, 15 MiB by default
         */
        @JvmField
        var cacheLimit: Long

        /**
         * Holds the application context rather than the context passed in, so Settings does not
         * keep an Activity alive.
         */
        @JvmField
        val appContext: Context

        companion object {
            @JvmField
            var counter = 0

            @JvmField
            var slot = 1

            /**
             * decryptString reads this table from offset to offset + length - 1, so each caller's
             * offset and length pick a slice of it.
             */
            @JvmField
            val keyChars = charArrayOf()

            // Decodes an obfuscated string from keyChars and stores it in out[0]
            @JvmStatic
            fun decryptString(mask: Char, length: Int, offset: Int, out: Array<Any?>) {
                // XorState.index is a static field shared with other users of XorState, so the
                // whole pass holds its lock.
                val decoded = synchronized(XorState.lock) {
                    val result = CharArray(length)
                    XorState.index = 0
                    while (true) {
                        var idx = XorState.index
                        if (idx >= length) {
                            break
                        }
                        // Each output character is the table character XOR idx times the long
                        // constant XOR the mask, cut to its low 16 bits. At idx 0 the middle term
                        // is 0, so the first character is just the table character XOR the mask.
                        result[idx] = (keyChars[offset + idx].code.toLong() xor
                                (idx * -9223030686146054717L) xor
                                mask.code.toLong()).toInt().toChar()
                        idx++
                        XorState.index = idx
                    }
                    String(result)
                }
                out[0] = decoded
            }
        }

        init {
            Marker()
            key = LoggerUtils.getAppLabel(context)
            mode = 1
            retryCount = 3
            cacheLimit = 15728640L
            // lastIndexOf on an empty string finds nothing and returns -1, so the mask is char 0.
            val tagMask = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val tagLength = 35 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            // Group 0 of packed position 0 gives an offset of 7, so this decode starts at
            // keyChars[7].
            val tagOffset = ExpandableListView.getPackedPositionGroup(0L) + 7
            val tagOut = arrayOfNulls<Any>(1)
            decryptString(tagMask, tagLength, tagOffset, tagOut)
            (tagOut[0] as String).intern()
            // Stored before filesDir is read from the context passed in.
            appContext = context.applicationContext
            val filesDir = context.filesDir.toString()
            val pathMask = (TextUtils.lastIndexOf("", '0', 0) + 54719).toChar()
            val pathLength = 18 - KeyEvent.getDeadChar(0, 0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction of 0 is 0, so the sign term is 0 and the offset is 68.
            val pathOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 68
            val pathOut = arrayOfNulls<Any>(1)
            decryptString(pathMask, pathLength, pathOffset, pathOut)
            // The combined path is built but not kept
            (pathOut[0] as String).intern() + filesDir
        }

        /**
         * The counter and slot steps do not change the returned value. Starting from slot 1,
         * counter becomes 66 and slot becomes 89.
         */
        fun getRetryCount(): Int {
            val step = slot + 65
            counter = step % 128
            val next = counter + 23
            slot = next % 128
            return retryCount
        }

        fun getCacheLimit(): Long {
            val step = counter + 1
            slot = step % 128
            val limit: Long
            if (step % 2 == 0) {
                limit = cacheLimit
                31 / 0
            } else {
                limit = cacheLimit
            }
            counter = (slot + 31) % 128
            return limit
        }
    }
}
