/*
 * Works out which BLE readers the user has marked as favorites. getFavoriteReaders reads a JSON
 * list of favorite reader records from secured data storage and parses it with Gson.
 * getAvailableReaders takes the readers listed by the connection controller, flags each one whose
 * address matches a stored favorite, and sorts the result. The singleton and the connection
 * controller are kept in companion fields that every call shares, and getAvailableReaders makes
 * sure the controller exists before it calls getInstance and then getFavoriteReaders. The storage
 * key, the default value and the log texts are rebuilt at runtime from character and byte tables
 * under shared locks.
 */
package com.selbevia.origo.api.favoriteReader

import android.os.SystemClock
import android.support.v4.media.a_2
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.WorkerThread

import com.assaabloy.mobilekeys.api.ble.Reader
import com.codec.state.DecoderState
import com.c.e.FavoriteReaderDecoderState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.OrigoReaderConnectionController
import com.selbevia.origo.api.ble.OrigoReader
import com.selbevia.origo.api.favoriteReader.model.OrigoFavoriteReader
import com.selbevia.origo.api.logger.CachingLoggerFactory
import com.selbevia.origo.api.sds.OrigoSecuredDataStorage
import com.selbevia.origo.logger.OrigoLogger

import java.util.Collections

import org.slf4j.Logger

/**
 * Instances hold only a logger; all behaviour is in the companion, and getInstance hands out a
 * single shared object.
 */
class OrigoFavoriteReaderManager {
    /**
     * The factory from OrigoLogger is cast to CachingLoggerFactory, so construction needs that
     * factory type.
     */
    @JvmField
    val logger: Logger = (OrigoLogger.getLoggerFactory() as CachingLoggerFactory).getLogger("")

    /**
     * Each construction rebuilds a string through decodeString and interns it.
     */
    init {
        val parts = intArrayOf()
        val result = arrayOfNulls<Any>(1)
        decodeString(parts, result)
        (result[0] as String).intern()
    }

    companion object {
        /**
         * Assigned only by getInstance when still null, and returned on every later call.
         */
        @JvmField
        var instance: OrigoFavoriteReaderManager? = null

        /**
         * Filled by getInstance when the singleton is first created, or by getAvailableReaders if
         * it is still null there.
         */
        @JvmField
        var readerClientConfiguration: OrigoReaderConnectionController? = null

        /**
         * Each counter step adds a constant to one of this pair and stores the sum modulo 128 in
         * the other, so both stay in 0..127; for example, counterState 1 plus 77 gives counter 78.
         */
        @JvmField
        var counter = 0

        @JvmField
        var counterState = 1

        /**
         * Source characters that decodeString copies from, using offset and length.
         */
        @JvmField
        val charTable = charArrayOf()

        /**
         * Bytes that getFavoriteReaders walks backwards to build the default JSON value.
         */
        @JvmField
        val byteTable = byteArrayOf()

        /** Loads the favorite readers stored as JSON in the secured data storage. */
        @WorkerThread
        @JvmStatic
        fun getFavoriteReaders(): List<OrigoFavoriteReader>? {
            // The key built here is used twice: as the preferences key and inside the debug
            // message.
            val zero = 0
            val keyParts = intArrayOf()
            val keyResult = arrayOfNulls<Any>(1)
            decodeString(keyParts, keyResult)
            val key = (keyResult[0] as String).intern()
            // These offsets come from platform calls combined with constants, and they set the
            // length, first character and start position of the default string built below.
            val lengthOffset = TextUtils.indexOf("", '0', 0) - 24
            val charOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1430589126
            val indexOffset = -937357864 - TextUtils.indexOf("", '0', 0)
            val byteShift = (-1 - android.os.Process.getGidForName("")).toShort()
            val xorMask = KeyEvent.getDeadChar(0, 0).toByte()
            // DecoderState keeps position, current, previous and index in static fields, so
            // decoding holds its lock to stop concurrent decoders from interleaving on them.
            val decoded = synchronized(DecoderState.lock) {
                val builder = StringBuilder()
                var length = lengthOffset + 24
                // When the computed length is -1, the real length is read from byteTable, and the
                // start position is then moved on by one.
                val negative = if (length == -1) 1 else 0
                if (negative != 0) {
                    length = (byteTable[indexOffset + 937357953] + 24).toByte().toInt()
                }
                if (length > 0) {
                    val position = try {
                        a_2.d(indexOffset, length, -2, 937357953) + (if (negative != 0) 1 else 0)
                    } catch (e: Throwable) {
                        throw IllegalMonitorStateException()
                    }
                    DecoderState.position = position
                    DecoderState.current = (charOffset + 1430589217).toChar()
                    builder.append(DecoderState.current)
                    DecoderState.previous = DecoderState.current
                    DecoderState.index = 1
                    // Each later character is the previous character's code plus ((byte +
                    // byteShift) truncated to a byte, XOR xorMask), reading byteTable backwards;
                    // with previous 'A' (65), byte 3, shift 0 and mask 0, the next character is
                    // 'D' (68).
                    while (DecoderState.index < length) {
                        val value = byteTable[DecoderState.position--]
                        DecoderState.current = (DecoderState.previous.code +
                                ((value + byteShift).toByte().toInt() xor xorMask.toInt())).toChar()
                        builder.append(DecoderState.current)
                        DecoderState.previous = DecoderState.current
                        DecoderState.index++
                    }
                }
                builder.toString()
            }
            // This string is returned in place of the stored JSON when the key is absent.
            val defaultValue = decoded.intern()
            // This step advances the storage's own counter pair, not this manager's.
            val step = OrigoSecuredDataStorage.counterState + 115
            OrigoSecuredDataStorage.counter = step % 128
            val stepParity = step % 2
            val storage = OrigoSecuredDataStorage.getInstance()
            val storageLogger: Logger = OrigoSecuredDataStorage.getLogger()
            val message = StringBuilder()
            // The debug line is a decoded prefix, then the key, then a decoded suffix.
            val prefixKey = (27293 - AndroidCharacter.getMirror('0').code).toChar()
            val prefixLength = 5 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val prefixOffset = 7 - TextUtils.indexOf("", "", 0)
            val prefixResult = arrayOfNulls<Any>(1)
            OrigoSecuredDataStorage.StringDecoder.decodeChars(prefixKey, prefixLength, prefixOffset, prefixResult)
            val withKey = message.append((prefixResult[0] as String).intern()).append(key)
            val suffixLength = TextUtils.indexOf("", "") + 21
            val suffixResult = arrayOfNulls<Any>(1)
            OrigoSecuredDataStorage.StringDecoder.decodeString("", suffixLength, suffixResult)
            storageLogger.debug(withKey.append((suffixResult[0] as String).intern()).toString())
            // The JSON comes from the storage's preferences, so an absent key yields the default
            // built above.
            val json = OrigoSecuredDataStorage.getPreferences(storage).getString(key, defaultValue)
            val checkStep = OrigoSecuredDataStorage.StringDecoder.counterState + 75
            OrigoSecuredDataStorage.StringDecoder.counter = checkStep % 128
            if ((if (checkStep % 2 == 0) 1 else zero) == 0) {
                val trap = 19 / 0
            }
            val storageStep = OrigoSecuredDataStorage.counter + 19
            OrigoSecuredDataStorage.counterState = storageStep % 128
            val storageParity = storageStep % 2
            // A TypeToken is needed because the element type of List is erased at runtime; Gson
            // returns null for a null JSON string, hence the nullable return type.
            val list = Gson().fromJson<List<OrigoFavoriteReader>>(
                json,
                object : TypeToken<List<OrigoFavoriteReader>>() {}.type
            )
            val returnStep = counter + 77
            counterState = returnStep % 128
            val returnParity = returnStep % 2
            return list
        }

        @JvmStatic
        fun getInstance(): OrigoFavoriteReaderManager {
            val step = counterState + 77
            counter = step % 128
            if ((if (step % 2 != 0) 1 else 0) == 1) {
                throw NullPointerException()
            }
            // Creation and the controller lookup happen together, so the controller is fetched
            // only on first creation.
            if (instance == null) {
                instance = OrigoFavoriteReaderManager()
                readerClientConfiguration = OrigoMobileKeysApi.getInstance().getReaderConnectionController()
                val createStep = counterState + 35
                counter = createStep % 128
                val createParity = createStep % 2
            }
            val current = instance
            val returnStep = counterState + 117
            counter = returnStep % 128
            val returnParity = returnStep % 2
            // Non-null here, because the block above assigns instance whenever it was null.
            return current!!
        }

        /** Lists the available readers, marking those saved as favorites, sorted. */
        @WorkerThread
        @JvmStatic
        fun getAvailableReaders(): ArrayList<OrigoReader> {
            // This block ensures readerClientConfiguration is set, fetching it from
            // OrigoMobileKeysApi when it is null; the step parity picks which check runs.
            var state = counterState
            val step = state + 103
            counter = step % 128
            val branch = if (step % 2 != 0) 24 else 91
            val zero = 0
            run check@{
                if (branch != 24) {
                    if ((if (readerClientConfiguration == null) 1 else 0) == 0) {
                        return@check
                    }
                } else {
                    val current = readerClientConfiguration
                    val trap = 17 / 0
                    if ((if (current == null) 0 else 1) == 1) {
                        return@check
                    }
                }
                state += 121
                counter = state % 128
                val stateParity = state % 2
                readerClientConfiguration = OrigoMobileKeysApi.getInstance().getReaderConnectionController()
            }
            val controller = readerClientConfiguration!!
            // The readers come from the wrapped controller's listReaders, and each is wrapped in
            // an OrigoReader below.
            val readers: List<Reader> = controller.readerConnectionController.listReaders()
            val result = ArrayList<OrigoReader>()
            // The singleton is created if needed; the returned object isn't used.
            getInstance()
            // Favorites are loaded once per call, not once per reader.
            val favorites = getFavoriteReaders()
            for (reader in readers) {
                val origoReader = OrigoReader(reader)
                // With no favorites, a reader keeps the default value of isFavorite.
                if (!favorites!!.isEmpty()) {
                    val favoriteStep = OrigoReaderConnectionController.counterState + 23
                    OrigoReaderConnectionController.counter = favoriteStep % 128
                    val favoriteParity = favoriteStep % 2
                    getInstance()
                    // The address is read once per reader and compared with every stored favorite.
                    val address = origoReader.getAddress()
                    val iterator = favorites.iterator()
                    // A linear scan: the first case-insensitive address match sets favorite to
                    // true, running out of favorites sets it to false, and break leaves after that
                    // single assignment; for example, "aa:bb" matches a stored "AA:BB".
                    while (true) {
                        val favorite: Boolean
                        if (iterator.hasNext()) {
                            val loopStep = counter + 87
                            counterState = loopStep % 128
                            if ((if (loopStep % 2 == 0) 90 else 9) != 9) {
                                iterator.next().readerAddress.equals(address, ignoreCase = true)
                                throw NullPointerException()
                            }
                            if (!iterator.next().readerAddress.equals(address, ignoreCase = true)) {
                                continue
                            }
                            val matchStep = counterState + 17
                            counter = matchStep % 128
                            val matchParity = matchStep % 2
                            favorite = true
                        } else {
                            favorite = false
                        }
                        origoReader.isFavorite = favorite
                        break
                    }
                }
                result.add(origoReader)
                val addStep = OrigoReaderConnectionController.counterState + 5
                OrigoReaderConnectionController.counter = addStep % 128
                val addParity = addStep % 2
            }
            // The debug count is readers.size, which equals result.size because every listed
            // reader is added.
            val messageLength = 56430 - ExpandableListView.getPackedPositionChild(0L)
            val messageResult = arrayOfNulls<Any>(1)
            OrigoReaderConnectionController.decodeString("", messageLength, messageResult)
            val message = (messageResult[0] as String).intern()
            val count: Int = readers.size
            controller.logger.debug(message, count)
            val sortStep = counterState + 107
            counter = sortStep % 128
            val sortParity = sortStep % 2
            // Collections.sort is stable, so readers that OrigoReaderComparator.DEFAULT rates
            // equal keep their listing order.
            Collections.sort(result, OrigoReaderComparator.DEFAULT)
            val returnStep = counter + 21
            counterState = returnStep % 128
            if ((if (returnStep % 2 != 0) 1 else zero) != 1) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Decodes a string from [charTable]; [parts] holds offset, length, shift and rotation.
         * The decoded string is stored in result[0].
         */
        @JvmStatic
        fun decodeString(parts: IntArray, result: Array<Any?>) {
            val flags = "".toByteArray(charset(""))
            // Holds FavoriteReaderDecoderState.lock because the loop index lives in a shared
            // static field.
            val decoded = synchronized(FavoriteReaderDecoderState.lock) {
                // parts must have at least four entries: offset, length, shift and rotation.
                val offset = parts[0]
                val length = parts[1]
                val shift = parts[2]
                val rotation = parts[3]
                var chars = CharArray(length)
                // Copies length characters from charTable starting at offset; a range past the
                // table's end throws.
                System.arraycopy(charTable, offset, chars, 0, length)
                // Unpacking: each output character is twice the input code, plus one where the
                // flag is 1, minus the previous output; with 'A' (65), flag 0 and previous 0, the
                // result is 130.
                if (flags != null) {
                    val unpacked = CharArray(length)
                    FavoriteReaderDecoderState.index = 0
                    var previous = '\u0000'
                    while (true) {
                        var index = FavoriteReaderDecoderState.index
                        if (index >= length) {
                            break
                        }
                        if (flags[index].toInt() == 1) {
                            unpacked[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            unpacked[index] = ((chars[index].code shl 1) - previous.code).toChar()
                        }
                        previous = unpacked[index]
                        index++
                        FavoriteReaderDecoderState.index = index
                    }
                    chars = unpacked
                }
                // Rotation moves the first rotation characters to the end; for "abcde" with
                // rotation 2, split is 3 and the result is "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Each character code is lowered by the shift; 'd' (100) with shift 3 becomes 'a'.
                if (shift > 0) {
                    FavoriteReaderDecoderState.index = 0
                    while (true) {
                        var index = FavoriteReaderDecoderState.index
                        if (index >= length) {
                            break
                        }
                        chars[index] = (chars[index].code - parts[2]).toChar()
                        index++
                        FavoriteReaderDecoderState.index = index
                    }
                }
                String(chars)
            }
            // The result goes out through the array so the caller reads result[0].
            result[0] = decoded
        }
    }
}
