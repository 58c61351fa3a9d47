/*
 * Queues log-file requests and handles them one at a time on a background worker thread.
 * submitSensitivity starts the worker once, guarded by the volatile started flag, then builds a
 * LogFileRequest through its Builder and offers it to a LinkedBlockingDeque. The worker blocks on
 * take(), handles each request and copies its type and limits into its own fields. It keeps
 * draining requests that arrive less than two seconds apart, then calls trimLogFiles with the last
 * limits seen. An InterruptedException ends the loop and clears started, so the next submission
 * starts a new worker; several string constants are rebuilt at runtime by decoders that each hold
 * a shared decoder-state lock.
 */
package com.selbevia.origo.api.logger

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.lorrerix.ProviderApiHelper
import com.decoder.state.BlockDecoderState
import com.decoder.state.ByteDecoderState
import com.decoder.state.DigraphDecoderState
import com.decoder.state.KeyedDecoderState
import com.selbevia.origo.logger.OrigoLogger
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Comparator
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

/**
 * Reached through getInstance, which always returns the single InstanceHolder instance; the queue
 * and started flag belong to that instance and are shared with its inner worker.
 */
class LogFileManager {
    /**
     * Inner so that it can reach the outer manager's queue and started flag through
     * LogFileManager.this.
     */
    inner class WorkerThread : Thread() {

        /**
         * Limits copied from the newest request by applyLimits; in trimLogFiles type 1 selects the
         * file-count limit, type 2 the byte limit, and any other value trims nothing.
         */
        private var type = 0
        private var maxFiles = 0
        private var maxBytes: Long = 0
        /**
         * Held by run for the worker's whole life, so on one WorkerThread only one run body
         * executes at a time.
         */
        private val lock = Any()

        // Decodes an encoded string constant from 32-bit blocks.
        private fun form(encoded: IntArray, length: Int, out: Array<Any?>) {
            // Runs under BlockDecoderState.lock because the decoder keeps its index and left and
            // right halves in shared static fields, which concurrent callers would overwrite.
            val decoded = synchronized(BlockDecoderState.lock) {
                val block = CharArray(4)
                // Holds two chars per input int, so length must not exceed twice encoded.size; for
                // example 4 ints give 8 chars, and a length of 7 keeps the first 7.
                val output = CharArray(encoded.size shl 1)
                // Cloned so that prepareKeys can change the copy while threadBlockKeys stays as it
                // was for the next call.
                val keys = threadBlockKeys.clone()
                BlockDecoderState.index = 0
                while (true) {
                    var index = BlockDecoderState.index
                    if (index >= encoded.size) {
                        break
                    }
                    // Each pair of ints is one 64-bit block split into four 16-bit chars: the high
                    // and low halves of the first int, then those of the second. The loop reads
                    // encoded[index + 1], so encoded.size must be even.
                    val high = encoded[index]
                    block[0] = (high shr 16).toChar()
                    block[1] = high.toChar()
                    index++
                    val low = encoded[index]
                    block[2] = (low shr 16).toChar()
                    block[3] = low.toChar()
                    // Rebuilds the two 32-bit halves from the chars; chars 0x0001 and 0x0002 give
                    // left = 0x00010002.
                    BlockDecoderState.left = (block[0].code shl 16) + block[1].code
                    BlockDecoderState.right = (block[2].code shl 16) + block[3].code
                    BlockDecoderState.prepareKeys(keys)
                    // Sixteen rounds, each XORing left with a round key, folding mix(left) into
                    // right and swapping the halves.
                    for (round in 0 until 16) {
                        BlockDecoderState.left = BlockDecoderState.left xor keys[round]
                        BlockDecoderState.right = BlockDecoderState.mix(BlockDecoderState.left) xor BlockDecoderState.right
                        val swap = BlockDecoderState.left
                        BlockDecoderState.left = BlockDecoderState.right
                        BlockDecoderState.right = swap
                    }
                    // Undoes the last round's swap and applies keys 16 and 17, so the key array
                    // must hold at least 18 entries.
                    val swap = BlockDecoderState.left
                    BlockDecoderState.left = BlockDecoderState.right
                    BlockDecoderState.right = swap xor keys[16]
                    BlockDecoderState.left = BlockDecoderState.left xor keys[17]
                    val left = BlockDecoderState.left
                    block[0] = (left ushr 16).toChar()
                    block[1] = left.toChar()
                    val right = BlockDecoderState.right
                    block[2] = (right ushr 16).toChar()
                    block[3] = right.toChar()
                    // prepareKeys runs on the same key array before and after the rounds of every
                    // block.
                    BlockDecoderState.prepareKeys(keys)
                    val position = BlockDecoderState.index
                    // Block position i, counted in ints, maps to output offset 2i, so the block
                    // read from ints 2 and 3 fills chars 4 to 7.
                    val offset = position shl 1
                    output[offset] = block[0]
                    output[offset + 1] = block[1]
                    output[offset + 2] = block[2]
                    output[offset + 3] = block[3]
                    BlockDecoderState.index = position + 2
                }
                String(output, 0, length)
            }
            // The result is passed back through out[0], and each caller reads and casts it.
            out[0] = decoded
        }

        // Decodes an encoded string constant from the byte table.
        private fun formClazz(length: Int, base: Int, offset: Int, shift: Short, mask: Byte, out: Array<Any?>) {
            // Holds ByteDecoderState.lock because position, current, previous and index are shared
            // static fields.
            val decoded = synchronized(ByteDecoderState.lock) {
                val builder = StringBuilder()
                // A length of -82 gives count -1, which selects extended mode; any other length
                // gives the char count directly as length + 81.
                var count = length + 81
                val extended = if (count == -1) 1 else 0
                if (extended != 0) {
                    // In extended mode the count is the byte-table entry after the offset, plus
                    // 81, narrowed to a signed byte.
                    count = (threadByteTable[offset + 1381403379] + 81).toByte().toInt()
                }
                // A count of zero or less skips decoding and returns an empty string.
                if (count > 0) {
                    val start = try {
                        // Any failure in the start-position helper is replaced by
                        // IllegalMonitorStateException.
                        android.support.v4.media.a_2.d(offset, count, -2, 1381403379) + (if (extended != 0) 1 else 0)
                    } catch (e: Throwable) {
                        throw IllegalMonitorStateException()
                    }
                    ByteDecoderState.position = start
                    // The first char comes from base alone, not from the table.
                    ByteDecoderState.current = (base - 540203596).toChar()
                    builder.append(ByteDecoderState.current)
                    ByteDecoderState.previous = ByteDecoderState.current
                    ByteDecoderState.index = 1
                    while (ByteDecoderState.index < count) {
                        // Reads the table backwards, decrementing position after each byte.
                        val value = threadByteTable[ByteDecoderState.position--]
                        ByteDecoderState.current =
                            (ByteDecoderState.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        builder.append(ByteDecoderState.current)
                        ByteDecoderState.previous = ByteDecoderState.current
                        ByteDecoderState.index++
                    }
                }
                builder.toString()
            }
            out[0] = decoded
        }

        private fun prepare() {
        }

        @Synchronized
        private fun handleRequest(request: LogFileRequest) {
            // Requests with a file name are handled here; a request without one falls through to
            // the exception at the end.
            if (!TextUtils.isEmpty(request.fileName)) {
                // A request with a name but an empty suffix is dropped without error.
                if (TextUtils.isEmpty(request.suffix)) {
                    return
                }
                // The Builder's context is lateinit and non-null, so !! only confirms what
                // construction already required.
                val context = request.context!!
                val filesDir = context.filesDir.toString()
                // complexToFloat(0) is 0, so the sign term is 0 and form is asked for 18 chars.
                val complexToFloat = TypedValue.complexToFloat(0)
                val out = arrayOfNulls<Any>(1)
                form(
                    intArrayOf(),
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18,
                    out
                )
                // The decoded text is appended directly to the files-directory path, so it needs
                // its own leading separator to name a subdirectory.
                val directory = File(filesDir + (out[0] as String).intern())
                // Gives up on the request when the directory cannot be ensured.
                if (!LoggerUtils.ensureDirectory(directory)) {
                    return
                }
                val file = File(directory.absolutePath, request.fileName)
                file.absolutePath
                prepare()
                // Removes any existing file of that name before verifyTap runs.
                LoggerUtils.ensureDeleted(file)
                // IOException and GeneralSecurityException are printed and swallowed so that the
                // worker loop keeps going.
                try {
                    verifyTap()
                } catch (io: IOException) {
                    io.printStackTrace()
                } catch (gse: GeneralSecurityException) {
                    gse.printStackTrace()
                }
                return
            }
            // convertQuartSecToDecDegrees(0) is 0.0, so length becomes -82 and formClazz runs in
            // extended mode.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val out = arrayOfNulls<Any>(1)
            formClazz(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 82,
                540203701 - (ViewConfiguration.getScrollBarSize() shr 8),
                -1381403376 + Color.red(0),
                (TextUtils.indexOf("", '0') - 20).toShort(),
                Color.green(0).toByte(),
                out
            )
            val message = StringBuilder().append((out[0] as String).intern()).append(request.fileName).append(']')
                .toString()
            // Only InterruptedException is caught in run, so this exception leaves run and reaches
            // the LogWriterExceptionHandler installed there.
            throw IllegalStateException(message)
        }

        // Deletes the oldest files once the configured count or size limit is exceeded.
        private fun trimLogFiles() {
            if (TextUtils.isEmpty(null as String?)) {
                return
            }
            // Type 1 limits the file count and type 2 the total bytes in the parent directory;
            // other types fall through untouched.
            val type = this.type
            if (type == 1) {
                val maxFiles = this.maxFiles
                // A maxFiles of zero or less is rejected with an IllegalStateException carrying
                // the value.
                if (maxFiles > 0) {
                    val parentDir = File(null as String?).parentFile
                    if (parentDir != null) {
                        val files = parentDir.listFiles()
                        if (files != null && files.size > maxFiles) {
                            // Sorting oldest first means that deleting the first excess entries
                            // keeps the newest maxFiles; 12 files with maxFiles 10 lose the two
                            // oldest. Failed deletes are not retried.
                            Arrays.sort(files, fileComparator)
                            val excess = files.size - maxFiles
                            for (index in 0 until excess) {
                                files[index].delete()
                            }
                        }
                    }
                    return
                }
                val out = arrayOfNulls<Any>(1)
                form(intArrayOf(), 23 - KeyEvent.getModifierMetaStateMask().toByte(), out)
                throw IllegalStateException((out[0] as String).intern() + maxFiles)
            }
            if (type == 2) {
                val maxBytes = this.maxBytes
                // A maxBytes of zero or less is rejected with an IllegalStateException carrying
                // the value.
                if (maxBytes <= 0L) {
                    // getOffsetAfter on empty text returns 0, so length is -82 and formClazz runs
                    // in extended mode.
                    val length = TextUtils.getOffsetAfter("", 0) - 82
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val minVolume = AudioTrack.getMinVolume()
                    val out = arrayOfNulls<Any>(1)
                    formClazz(
                        length,
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 540203700,
                        -1381403291 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (TextUtils.getOffsetAfter("", 0) - 4).toShort(),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
                        out
                    )
                    throw IllegalStateException((out[0] as String).intern() + maxBytes)
                }
                val parentDir = File(null as String?).parentFile
                if (parentDir != null) {
                    val files = parentDir.listFiles()
                    if (files != null) {
                        // Sums every file's size to compare against maxBytes.
                        var length2: Long = 0
                        for (file in files) {
                            length2 += file.length()
                        }
                        if (length2 > maxBytes) {
                            Arrays.sort(files, fileComparator)
                            // Deletes the oldest files first, subtracting each deleted size until
                            // the total fits; a failed delete leaves the total unchanged. A total
                            // of 150 with limit 100 and oldest files of 30 and 40 bytes deletes
                            // both and ends at 80.
                            for (file in files) {
                                // The size is read before delete because length() of a deleted
                                // file returns 0.
                                val length = file.length()
                                if (file.delete()) {
                                    length2 -= length
                                    if (length2 <= maxBytes) break
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Overwrites rather than merges, so after a burst only the last request's limits reach
         * trimLogFiles.
         */
        private fun applyLimits(request: LogFileRequest) {
            type = request.type
            maxFiles = request.maxFiles
            maxBytes = request.maxBytes
        }

        override fun run() {
            super.run()
            val tap = this@LogFileManager
            synchronized(lock) {
                // Exceptions other than InterruptedException escape the loop and end up with this
                // handler.
                Thread.currentThread().uncaughtExceptionHandler = LogWriterExceptionHandler(tap)
                try {
                    while (true) {
                        // take blocks until a request arrives, so an idle worker uses no CPU.
                        val poll = getQueue(tap).take()
                        handleRequest(poll)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val out = arrayOfNulls<Any>(1)
                        formClazz(
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 83,
                            540203704 - KeyEvent.keyCodeFromString(""),
                            -1381403379 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                            (16 - View.getDefaultSize(0, 0)).toShort(),
                            (TextUtils.lastIndexOf("", '0') + 1).toByte(),
                            out
                        )
                        (out[0] as String).intern()
                        applyLimits(poll)
                        while (true) {
                            // Waits up to two seconds for each further request; a null ends the
                            // burst. Requests one second apart keep this inner loop running, and
                            // trimming waits until two quiet seconds pass.
                            val poll2 = getQueue(tap).poll(2L, TimeUnit.SECONDS) ?: break
                            checkStarted(tap)
                            handleRequest(poll2)
                            val out2 = arrayOfNulls<Any>(1)
                            formClazz(
                                -82 - TextUtils.indexOf("", "", 0, 0),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 540203704,
                                Color.green(0) - 1381403379,
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 16).toShort(),
                                Color.blue(0).toByte(),
                                out2
                            )
                            (out2[0] as String).intern()
                            applyLimits(poll2)
                        }
                        prepare()
                        // Trims once per burst, using the limits of its last request.
                        trimLogFiles()
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // Clears started so that the next submitSensitivity starts a fresh worker.
                    resetStarted(tap)
                }
            }
        }
    }

    /**
     * Copies the Builder's fields once, at construction, into read-only properties.
     */
    class LogFileRequest(builder: Builder) {

        class Builder {
            /**
             * Reading this before it is set throws UninitializedPropertyAccessException, which
             * LogFileRequest's init would do.
             */
            lateinit var context: Context

            @JvmField
            var fileName: String? = null

            @JvmField
            var suffix: String? = null

            @JvmField
            var type = 0

            @JvmField
            var maxFiles = 0

            @JvmField
            var maxBytes: Long = 0

            companion object {
                // Decodes an encoded string constant with a rolling XOR key.
                @JvmStatic
                fun decodeKeyedString(encoded: String, key: Int, out: Array<Any?>) {
                    val source = encoded.toCharArray()
                    // Holds KeyedDecoderState.lock because index and offset are shared static
                    // fields.
                    val decoded = synchronized(KeyedDecoderState.lock) {
                        val chars = KeyedDecoderState.expand(8509264926598159342L, source, key)
                        // expand yields four leading key chars followed by the data, so decoding
                        // starts at index 4.
                        KeyedDecoderState.index = 4
                        while (true) {
                            var index = KeyedDecoderState.index
                            if (index >= chars.size) {
                                break
                            }
                            index -= 4
                            KeyedDecoderState.offset = index
                            val position = KeyedDecoderState.index
                            // XORs each data char with the key char at index % 4 and with (index -
                            // 4) times the constant, then truncates the result to 16 bits through
                            // toInt().toChar().
                            chars[position] = (chars[position].code.toLong() xor chars[position % 4].code.toLong()
                                    xor (KeyedDecoderState.offset * 8509264926598159342L)).toInt().toChar()
                            KeyedDecoderState.index++
                        }
                        // Drops the four key chars and returns only the decoded data.
                        String(chars, 4, chars.size - 4)
                    }
                    out[0] = decoded
                }
            }
        }

        private companion object {
            private val blockKeys = intArrayOf()
        }

        val context: Context?
        val fileName: String?

        @JvmField
        val suffix: String?

        @JvmField
        val type: Int

        @JvmField
        val maxFiles: Int

        @JvmField
        val maxBytes: Long

        init {
            val encoded = intArrayOf(544364286, -1351447869)
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so length is 1.
            val length = Color.rgb(0, 0, 0) + 16777217
            // Runs the same block decoder as form, on one two-int block with a four-char output.
            val decoded = synchronized(BlockDecoderState.lock) {
                val block = CharArray(4)
                val output = CharArray(4)
                val keys = blockKeys.clone()
                BlockDecoderState.index = 0
                while (true) {
                    var index = BlockDecoderState.index
                    if (index >= 2) {
                        break
                    }
                    val high = encoded[index]
                    block[0] = (high shr 16).toChar()
                    block[1] = high.toChar()
                    index++
                    val low = encoded[index]
                    block[2] = (low shr 16).toChar()
                    block[3] = low.toChar()
                    BlockDecoderState.left = (block[0].code shl 16) + block[1].code
                    BlockDecoderState.right = (block[2].code shl 16) + block[3].code
                    BlockDecoderState.prepareKeys(keys)
                    for (round in 0 until 16) {
                        BlockDecoderState.left = BlockDecoderState.left xor keys[round]
                        BlockDecoderState.right = BlockDecoderState.mix(BlockDecoderState.left) xor BlockDecoderState.right
                        val swap = BlockDecoderState.left
                        BlockDecoderState.left = BlockDecoderState.right
                        BlockDecoderState.right = swap
                    }
                    val swap = BlockDecoderState.left
                    BlockDecoderState.left = BlockDecoderState.right
                    BlockDecoderState.right = swap xor keys[16]
                    BlockDecoderState.left = BlockDecoderState.left xor keys[17]
                    val left = BlockDecoderState.left
                    block[0] = (left ushr 16).toChar()
                    block[1] = left.toChar()
                    val right = BlockDecoderState.right
                    block[2] = (right ushr 16).toChar()
                    block[3] = right.toChar()
                    BlockDecoderState.prepareKeys(keys)
                    val position = BlockDecoderState.index
                    val offset = position shl 1
                    output[offset] = block[0]
                    output[offset + 1] = block[1]
                    output[offset + 2] = block[2]
                    output[offset + 3] = block[3]
                    BlockDecoderState.index = position + 2
                }
                String(output, 0, length)
            }
            decoded.intern()
            // Copies each Builder field in turn; context throws if the Builder never set it.
            context = builder.context
            fileName = builder.fileName
            suffix = builder.suffix
            type = builder.type
            maxFiles = builder.maxFiles
            maxBytes = builder.maxBytes
        }
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun submitSensitivity(context: Context, any: String?, any2: String?, type: Int, maxFiles: Int, maxBytes: Long) {
        // Double-checked on the volatile flag: the unlocked check skips the lock once a worker
        // runs, and the locked check stops two callers from both starting one.
        if (!started) {
            synchronized(this) {
                if (!started) {
                    started = true
                    WorkerThread().start()
                }
            }
        }
        val queue = this.queue
        val builder = LogFileRequest.Builder()
        val out = arrayOfNulls<Any>(1)
        LogFileRequest.Builder.decodeKeyedString("", ExpandableListView.getPackedPositionGroup(0L), out)
        (out[0] as String).intern()
        val out2 = arrayOfNulls<Any>(1)
        LogFileRequest.Builder.decodeKeyedString("", Process.myPid() shr 22, out2)
        (out2[0] as String).intern()
        builder.context = context
        builder.fileName = any
        builder.suffix = any2
        builder.type = type
        builder.maxFiles = maxFiles
        builder.maxBytes = maxBytes
        // LinkedBlockingDeque created without a capacity is effectively unbounded, so offer does
        // not block and the worker picks the request up later.
        queue.offer(LogFileRequest(builder))
    }

    /**
     * The JVM initializes this object on first access, so getInstance creates the manager once and
     * lazily.
     */
    object InstanceHolder {
        @JvmField
        val instance = LogFileManager()
    }

    private val logger: Logger
    private val queue: LinkedBlockingDeque<LogFileRequest>

    /**
     * Volatile so that the unlocked read in submitSensitivity sees writes made by other threads,
     * including resetStarted.
     */
    @Volatile
    private var started = false

    init {
        val factory: ILoggerFactory = OrigoLogger.getLoggerFactory()
        // For any double-tap timeout below 65536 ms the shift gives 0, so length is 5 and key is
        // 63.
        val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5
        val key = (63 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, "", out)
        // The cast throws ClassCastException if OrigoLogger returns another factory type.
        logger = (factory as CachingLoggerFactory).getLogger((out[0] as String).intern())
        queue = LinkedBlockingDeque()
    }

    companion object {
        private var radix: Char = '\u0000'
        private lateinit var charTable: CharArray
        private val threadBlockKeys = intArrayOf()
        private val threadByteTable = byteArrayOf()

        /**
         * Fills radix and charTable before decodeString can read them.
         */
        init {
            initializeStringArray()
        }

        /**
         * Orders files by lastModified ascending, oldest first; Arrays.sort is stable, so files
         * with equal times keep their listing order.
         */
        val fileComparator: Comparator<File> =
            Comparator<File> { file, file2 -> file.lastModified().compareTo(file2.lastModified()) }

        fun getInstance(): LogFileManager {
            return InstanceHolder.instance
        }

        /**
         * radix becomes the grid width used by decodeString, so charTable is read as rows of seven
         * chars.
         */
        private fun initializeStringArray() {
            radix = '\u0007'
            charTable = charArrayOf()
        }

        // Decodes an encoded string constant through the character table, two characters at a time.
        private fun decodeString(length: Int, key: Byte, encoded: String, out: Array<Any?>) {
            val source = encoded.toCharArray()
            // Holds DigraphDecoderState.lock because the pair and its rows and columns are shared
            // static fields; encoded must hold at least length chars.
            val decoded = synchronized(DigraphDecoderState.lock) {
                val table = charTable
                val width = radix.code
                val chars = CharArray(length)
                val pairLength: Int
                // An odd length leaves the last char unpaired; it is decoded alone by subtracting
                // key.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    chars[pairLength] = (source[pairLength].code - key).toChar()
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    DigraphDecoderState.index = 0
                    while (true) {
                        val index = DigraphDecoderState.index
                        if (index >= pairLength) {
                            break
                        }
                        DigraphDecoderState.first = source[index]
                        DigraphDecoderState.second = source[DigraphDecoderState.index + 1]
                        // Two equal chars are not looked up in the grid; each simply has key
                        // subtracted.
                        if (DigraphDecoderState.first == DigraphDecoderState.second) {
                            chars[DigraphDecoderState.index] = (DigraphDecoderState.first.code - key).toChar()
                            chars[DigraphDecoderState.index + 1] = (DigraphDecoderState.second.code - key).toChar()
                        } else {
                            // Maps each char code to a grid cell; with width 7, code 23 is row 3,
                            // column 2.
                            DigraphDecoderState.firstRow = DigraphDecoderState.first.code / width
                            DigraphDecoderState.firstColumn = DigraphDecoderState.first.code % width
                            DigraphDecoderState.secondRow = DigraphDecoderState.second.code / width
                            DigraphDecoderState.secondColumn = DigraphDecoderState.second.code % width
                            // For a pair in the same column, wrapIndex moves both rows and the new
                            // cells are read from the table.
                            if (DigraphDecoderState.firstColumn == DigraphDecoderState.secondColumn) {
                                DigraphDecoderState.firstRow =
                                    ProviderApiHelper.wrapIndex(DigraphDecoderState.firstRow, width, 1, width)
                                DigraphDecoderState.secondRow =
                                    ProviderApiHelper.wrapIndex(DigraphDecoderState.secondRow, width, 1, width)
                                val first = DigraphDecoderState.firstRow * width + DigraphDecoderState.firstColumn
                                val second = DigraphDecoderState.secondRow * width + DigraphDecoderState.secondColumn
                                val position = DigraphDecoderState.index
                                chars[position] = table[first]
                                chars[position + 1] = table[second]
                            } else if (DigraphDecoderState.firstRow == DigraphDecoderState.secondRow) {
                                DigraphDecoderState.firstColumn =
                                    ProviderApiHelper.wrapIndex(DigraphDecoderState.firstColumn, width, 1, width)
                                DigraphDecoderState.secondColumn =
                                    ProviderApiHelper.wrapIndex(DigraphDecoderState.secondColumn, width, 1, width)
                                val first = DigraphDecoderState.firstRow * width + DigraphDecoderState.firstColumn
                                val second = DigraphDecoderState.secondRow * width + DigraphDecoderState.secondColumn
                                val position = DigraphDecoderState.index
                                chars[position] = table[first]
                                chars[position + 1] = table[second]
                            } else {
                                // Otherwise the pair marks a rectangle's corners, and each char
                                // takes the cell in its own row and the other's column.
                                val first = DigraphDecoderState.firstRow * width + DigraphDecoderState.secondColumn
                                val second = DigraphDecoderState.secondRow * width + DigraphDecoderState.firstColumn
                                val position = DigraphDecoderState.index
                                chars[position] = table[first]
                                chars[position + 1] = table[second]
                            }
                        }
                        DigraphDecoderState.index += 2
                    }
                }
                for (position in 0 until length) {
                    // Every char, including an odd tail, is finally XORed with 0x359a.
                    chars[position] = (chars[position].code xor 0x359a).toChar()
                }
                String(chars)
            }
            out[0] = decoded
        }
    }

    private fun checkStarted(tap: LogFileManager): Boolean = false

    /**
     * Returns the queue of the given manager, which the worker reaches as LogFileManager.this.
     */
    private fun getQueue(tap: LogFileManager): LinkedBlockingDeque<LogFileRequest> = tap.queue

    /**
     * Lets submitSensitivity start a new worker after the current one stops.
     */
    private fun resetStarted(tap: LogFileManager) {
        tap.started = false
    }

    private fun verifyTap() {
    }
}
