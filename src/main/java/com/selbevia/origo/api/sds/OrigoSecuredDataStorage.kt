/*
 * Wraps one SharedPreferences behind static helpers that write and read int values and log each
 * access by label. Writes go storeInt → IntValues.putInt2 → getEditor, which builds an editor once
 * from requirePreferences and caches it. Reads go IntValues.getInt2 → preferencesOf →
 * requirePreferences. The preferences field must be set before any access, because
 * requirePreferences throws when it is null. Most helpers also advance two shared counters modulo
 * 128 and check their parity, and three char decoders produce the names and log texts.
 */
package com.selbevia.origo.api.sds

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.api.logger.CachingLoggerFactory
import com.selbevia.origo.logger.OrigoLogger
import com.c.e.DecodeIndexState as BlockDecoderState
import com.c.e.KeyTableDecoderState
import com.c.e.DecodeIndexState as StringDecoderState
import java.util.concurrent.locks.ReentrantLock
import org.slf4j.ILoggerFactory
import org.slf4j.Logger

/**
 * This is facade for [SharedPreferences].
 */
class OrigoSecuredDataStorage private constructor() {

    companion object {
        // Key mixed into every character by decodeString
        @JvmField
        var decodeKey: Char = '\u0000'

        // Counters that drive the parity checks below
        @JvmField
        var opCounter = 1
        @JvmField
        var guardCounter = 0

        /**
         * Resolved once in the companion init from the factory under a decoded name; getLogger
         * hands back this same object.
         */
        @JvmField
        val logger: Logger
        /**
         * The single instance, since the constructor is private, so every read and write shares
         * its cached preferences and editor.
         */
        @JvmField
        val instance: OrigoSecuredDataStorage

        /**
         * initDecodeKey must run first, because decodeString mixes decodeKey into every output
         * char and the instance constructor below also calls decodeString.
         */
        init {
            initDecodeKey()
            val factory: ILoggerFactory = OrigoLogger.getLoggerFactory()
            val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val offset = -696362036 - TextUtils.indexOf("", "", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString("", offset, "", key, out)
            // The cast holds because decodeString always stores a String in out[0].
            val name = (out[0] as String).intern()
            // The factory must be a CachingLoggerFactory, or this cast throws ClassCastException
            // during class initialization.
            logger = (factory as CachingLoggerFactory).getLogger(name)
            instance = OrigoSecuredDataStorage()
            // With opCounter still at its initial 1, this leaves guardCounter at 14.
            guardCounter = (opCounter + 13) % 128
        }

        /**
         * Returns the preferences only when opCounter + 103 is even. Example: opCounter 1 gives
         * 104, which is even, so guardCounter becomes 104 and opCounter (104 + 25) % 128 = 1.
         */
        fun preferencesOf(storage: OrigoSecuredDataStorage): SharedPreferences {
            val start = opCounter + 103
            guardCounter = start % 128
            if (start % 2 != 0) {
                storage.requirePreferences()
                throw NullPointerException()
            }
            val preferences = storage.requirePreferences()
            opCounter = (guardCounter + 25) % 128
            return preferences
        }

        /**
         * Advances both counters by fixed steps and returns the shared logger. Example: opCounter
         * 1 sets guardCounter to 126 and opCounter to (126 + 47) % 128 = 45.
         */
        fun getLogger(): Logger {
            val start = opCounter + 125
            guardCounter = start % 128
            opCounter = (guardCounter + 47) % 128
            return logger
        }

        /**
         * Only the second write to opCounter survives. Example: guardCounter 14 leaves opCounter
         * at 121.
         */
        fun getInstance(): OrigoSecuredDataStorage {
            val counter = guardCounter
            opCounter = (counter + 23) % 128
            opCounter = (counter + 107) % 128
            return instance
        }

        /**
         * The parity of guardCounter + 67 is taken before putInt2 runs. An even sum throws only
         * after the value has already been passed to the editor and applied.
         */
        fun storeInt(label: String, value: Int) {
            val start = guardCounter + 67
            opCounter = start % 128
            val failAfterStore = start % 2 == 0
            IntValues.putInt2(value, label)
            if (failAfterStore) {
                throw NullPointerException()
            }
            val next = opCounter + 35
            guardCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds the editor at most once and stores it on instance, so all writes go through one
         * editor. If preferences is unset, the IllegalStateException from requirePreferences
         * propagates and nothing is cached.
         */
        fun getEditor(): SharedPreferences.Editor {
            opCounter = (guardCounter + 47) % 128
            val storage = instance
            if (storage.editor == null) {
                storage.editor = storage.requirePreferences().edit()
                guardCounter = (opCounter + 37) % 128
            }
            val editor = storage.editor!!
            opCounter = (guardCounter + 117) % 128
            return editor
        }

        /**
         * Each step i multiplies seedState[i % 4] by 32718 and adds carry[(i + 2) % 4]. The
         * remainder mod 65535 becomes the new state at slot (i + 3) % 4. The quotient of the same
         * product, taken for that slot's old state, becomes the new carry there. Example: step 0
         * reads seed slot 0 and carry slot 2 and writes slot 3. The work runs under
         * StringDecoderState.lock because the loop index lives in the shared decodeIndex field.
         */
        fun decodeString(seed: String, offset: Int, input: String, key: Char, out: Array<Any?>) {
            val inputChars = input.toCharArray()
            val stateChars = "".toCharArray()
            val seedChars = seed.toCharArray()
            val result = synchronized(StringDecoderState.lock) {
                val seedState = seedChars.clone()
                val carry = stateChars.clone()
                // key changes only the first seed char, and offset changes only the third carry
                // char.
                seedState[0] = (key.code xor seedState[0].code).toChar()
                carry[2] = (carry[2].code + offset).toChar()
                val length = inputChars.size
                val resultChars = CharArray(length)
                StringDecoderState.decodeIndex = 0
                while (true) {
                    val index = StringDecoderState.decodeIndex
                    if (index >= length) {
                        break
                    }
                    val carryIndex = (index + 2) % 4
                    val stateIndex = (index + 3) % 4
                    val product = seedState[index % 4].code * 32718
                    val carried = carry[carryIndex]
                    val mixed = ((product + carried.code) % 65535).toChar()
                    carry[stateIndex] = ((seedState[stateIndex].code * 32718 + carried.code) / 65535).toChar()
                    seedState[stateIndex] = mixed
                    val current = StringDecoderState.decodeIndex
                    // Each output char is the generated value xor the input char xor decodeKey.
                    // The xor 0L terms leave the value unchanged, and the final toChar keeps the
                    // low 16 bits.
                    resultChars[current] = (mixed.code.toLong() xor inputChars[current].code.toLong() xor 0L xor 0L xor decodeKey.code.toLong()).toInt().toChar()
                    StringDecoderState.decodeIndex = current + 1
                }
                String(resultChars)
            }
            out[0] = result
        }

        fun initDecodeKey() {
            decodeKey = '\u2645'
        }

        /**
         * Holds the int write and read paths. Each logs the label between a decoded prefix and
         * suffix before touching the preferences, and keeps its own counter pair apart from the
         * outer one.
         */
        class IntValues private constructor() {
            companion object {
                @JvmField
                var callCounter = 1
                @JvmField
                var guardCounter2 = 0

                // Character table read by decodeFloatType
                @JvmField
                val charTable = charArrayOf()

                /**
                 * apply() updates the in-memory preferences at once and writes to disk
                 * asynchronously, so a failed disk write is not reported here. With callCounter at
                 * 1, calls is 2, which is even, so the method returns normally.
                 */
                fun putInt2(value: Int, label: String) {
                    val log = OrigoSecuredDataStorage.getLogger()
                    val builder = StringBuilder()
                    val prefixKey = (27244 - TextUtils.lastIndexOf("", '0')).toChar()
                    val prefixLength = MotionEvent.axisFromString("") + 6
                    val prefixStart = (ViewConfiguration.getScrollBarSize() shr 8) + 7
                    val prefixOut = arrayOfNulls<Any>(1)
                    decodeFloatType(prefixKey, prefixLength, prefixStart, prefixOut)
                    val message = builder.append((prefixOut[0] as String).intern()).append(label)
                    val suffixLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 20
                    val suffixOut = arrayOfNulls<Any>(1)
                    decodeDoubleType("", suffixLength, suffixOut)
                    log.debug(message.append((suffixOut[0] as String).intern()).toString())
                    // The result is discarded; the call only advances the outer counters.
                    OrigoSecuredDataStorage.getInstance()
                    val next = OrigoSecuredDataStorage.opCounter + 5
                    OrigoSecuredDataStorage.guardCounter = next % 128
                    if (next % 2 != 0) {
                        OrigoSecuredDataStorage.getEditor()
                        throw NullPointerException()
                    }
                    OrigoSecuredDataStorage.getEditor().putInt(label, value).apply()

                    val calls = callCounter + 1
                    guardCounter2 = calls % 128
                    if (calls % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }

                /**
                 * Returns -1 when label holds no int, so callers cannot tell a stored -1 from a
                 * missing key. With callCounter at 1, calls is 4, which is even, so the value is
                 * returned.
                 */
                fun getInt2(label: String): Int {
                    val storage = OrigoSecuredDataStorage.getInstance()
                    val log = OrigoSecuredDataStorage.getLogger()
                    val builder = StringBuilder()
                    val prefixKey = (View.getDefaultSize(0, 0) + 27245).toChar()
                    val prefixLength = 5 - ExpandableListView.getPackedPositionType(0L)
                    val prefixStart = 7 - KeyEvent.getDeadChar(0, 0)
                    val prefixOut = arrayOfNulls<Any>(1)
                    decodeFloatType(prefixKey, prefixLength, prefixStart, prefixOut)
                    val message = builder.append((prefixOut[0] as String).intern()).append(label)
                    val suffixLength = Color.alpha(0) + 21
                    val suffixOut = arrayOfNulls<Any>(1)
                    decodeDoubleType("", suffixLength, suffixOut)
                    log.debug(message.append((suffixOut[0] as String).intern()).toString())
                    val value = OrigoSecuredDataStorage.preferencesOf(storage).getInt(label, -1)

                    val calls = callCounter + 3
                    guardCounter2 = calls % 128
                    if (calls % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return value
                }

                // Decodes length characters of charTable from start, xor-ed with the index and key
                fun decodeFloatType(key: Char, length: Int, start: Int, out: Array<Any?>) {
                    // At index 0 the index product is 0, so the first char is just
                    // charTable[start] xor key. Later chars also mix in the low 16 bits of the
                    // product. start + length must stay within charTable.
                    val result = synchronized(KeyTableDecoderState.lock) {
                        val chars = CharArray(length)
                        KeyTableDecoderState.index = 0
                        while (true) {
                            var index = KeyTableDecoderState.index
                            if (index >= length) {
                                break
                            }
                            chars[index] = (charTable[start + index].code.toLong() xor (index * 524667490853092639L) xor key.code.toLong()).toInt().toChar()
                            index++
                            KeyTableDecoderState.index = index
                        }
                        String(chars)
                    }
                    out[0] = result
                }

                // Decodes the input in blocks of two characters and keeps the first length characters
                fun decodeDoubleType(input: String, length: Int, out: Array<Any?>) {
                    // BlockDecoderState names the same type as StringDecoderState, so this method
                    // shares decodeString's lock and decodeIndex and cannot run alongside it.
                    val inputChars = input.toCharArray()
                    val result = synchronized(BlockDecoderState.lock) {
                        val output = CharArray(inputChars.size)
                        BlockDecoderState.decodeIndex = 0
                        val block = CharArray(2)
                        // Each step consumes two chars, so the input length must be even and
                        // length must not exceed it.
                        while (true) {
                            var index = BlockDecoderState.decodeIndex
                            if (index >= inputChars.size) {
                                break
                            }
                            block[0] = inputChars[index]
                            index++
                            block[1] = inputChars[index]
                            var sum = 58224
                            // Sixteen rounds per pair; sum starts at 58224 and drops by 40503 each
                            // round, for example to 17721 after the first. All char arithmetic
                            // wraps at 16 bits.
                            for (round in 0 until 16) {
                                val high = block[1]
                                val low = block[0]
                                val next = (high.code - ((low.code + sum) xor ((low.code shl 4) + 64094) xor ((low.code ushr 5) + 63650))).toChar()
                                block[1] = next
                                block[0] = (low.code - (((next.code ushr 5) + 7993) xor ((next.code + sum) xor ((next.code shl 4) + 45712)))).toChar()
                                sum -= 40503
                            }
                            val current = BlockDecoderState.decodeIndex
                            output[current] = block[0]
                            output[current + 1] = block[1]
                            BlockDecoderState.decodeIndex = current + 2
                        }
                        String(output, 0, length)
                    }
                    out[0] = result
                }
            }
        }
    }

	/**
	 * Decoded once in the constructor and fixed for the instance's lifetime.
	 */
	@JvmField
	val prefsName: String
	@JvmField
	val keyPrefix: String
    /**
     * Must be assigned before any read or write, since requirePreferences throws while it is null.
     */
    @JvmField
    var preferences: SharedPreferences? = null
    /**
     * Filled lazily by getEditor and then reused for every write.
     */
    @JvmField
    var editor: SharedPreferences.Editor? = null

    /**
     * Runs while the companion is initializing, after initDecodeKey, so the decodeString calls
     * here already see the final decodeKey.
     */
    init {
        val nameKey = (18777 - TextUtils.getOffsetBefore("", 0)).toChar()
        val nameOffset = TextUtils.getOffsetAfter("", 0)
        val nameOut = arrayOfNulls<Any>(1)
        decodeString("", nameOffset, "", nameKey, nameOut)
        prefsName = (nameOut[0] as String).intern()
        val prefixKey = (31997 - Color.green(0)).toChar()
        val prefixOffset = TextUtils.indexOf("", "", 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString("", prefixOffset, "", prefixKey, prefixOut)
        keyPrefix = (prefixOut[0] as String).intern()
        // Created and discarded
        ReentrantLock()
        ArrayList<Any?>()
    }

    /**
     * Returns the preferences when they are set and counter + 53 is even. Example: guardCounter 14
     * gives counter 97, then 150, which is even, so guardCounter becomes 22 and the preferences
     * are returned.
     */
    fun requirePreferences(): SharedPreferences {
        val start = guardCounter + 83
        var counter = start % 128
        opCounter = counter
        val current = preferences
        if (current != null) {
            counter += 53
            guardCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return current
        }
        // Reached only while preferences is null; the decoded text becomes the
        // IllegalStateException message.
        val key = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val offset = 300583394 - Drawable.resolveOpacity(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString("", offset, "", key, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }
}
