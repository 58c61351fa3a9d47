/*
 * Collects static helpers for the logger: reading the app's label, preparing log messages, falling
 * back to a default name, and preparing or clearing log files and directories. Several defaults
 * come from two decoders that write their result into the first slot of a one-element array for
 * the caller to cast and intern. Both decoders read key fields that the object's initializer fills
 * before any method runs. Each decoder locks a state object from another class, because its loop
 * counter lives in fields of that object.
 */
package com.selbevia.origo.api.logger

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.c.e.BlockPairDecoderState
import com.c.e.PermutedXorDecoder
import java.io.File
import java.util.Locale

object LoggerUtils {

    /**
     * This function provides translated name from resource file.
     * @param context Application context to find the resource file for the string name.
     */
    @JvmStatic
    fun getAppLabel(context: Context): String {
        // extract the application name from resource file
        return context.applicationInfo.labelRes.let {
            // A positive labelRes is a string resource id. Otherwise the non-localized label is
            // used if it is present, and only then a decoded default.
            return@let if (it > 0) {
                context.getString(it)
            } else {
                if (!TextUtils.isEmpty(context.applicationInfo.nonLocalizedLabel)) {
                    context.applicationInfo.nonLocalizedLabel.toString()
                }else{
                    val out = arrayOfNulls<Any>(1)
                    decryptString("", -TextUtils.lastIndexOf("", '0', 0), out)
                    (out[0] as String).intern()
                }
            }
        }
    }

    /**
     * Replaces a decoded marker in the message and formats it with [args] when any are given.
     * @param msg  message to process; a decoded default is used when null
     */
    @JvmStatic
    fun formatMessage(msg: String?, vararg args: Any): String {
        // A null message is replaced by a decoded default before the marker replacement below.
        val messageStr = msg ?: run {
            val out = arrayOfNulls<Any>(1)
            decryptPairs("", 4 - (ViewConfiguration.getWindowTouchSlop() shr 8), out)
            (out[0] as String).intern()
        }
        val target = arrayOfNulls<Any>(1)
        decryptString("", -Process.getGidForName(""), target)
        val replacement = arrayOfNulls<Any>(1)
        decryptString("", -TextUtils.indexOf("", '0', 0, 0), replacement)
        // Every occurrence of the decoded target is replaced. String.format with an English locale
        // runs only when args are given, so a message without args is returned without format
        // processing.
        val processed = messageStr.replace((target[0] as String).intern(), (replacement[0] as String).intern())
        return if (args.isEmpty()) processed else String.format(Locale.ENGLISH, processed, *args)
    }

    @JvmStatic
    fun resolveName(name: String?): String {
        // A non-null name is returned unchanged, and an empty one is not treated as missing.
        if (name != null) {
            return name
        }
        val out = arrayOfNulls<Any>(1)
        decryptPairs("", 3 - TextUtils.lastIndexOf("", '0', 0), out)
        return (out[0] as String).intern()
    }


    /**
     * The decoder below uses xorKey, and decryptPairs uses the four mix keys. These fields stay
     * mutable, and calling initKeys resets all five.
     */
    @JvmField
    var xorKey: Long = 0L
    @JvmField
    var mixKeyB = '\u0000';
    @JvmField
    var mixKeyE = '\u0000'
    @JvmField
    var mixKeyC = '\u0000';
    @JvmField
    var mixKeyD = '\u0000'


    // Load the cipher keys when the object is created
    init {
        // This runs once, when the object is first accessed, so the keys are set before any
        // decoder can read them.
        initKeys()
    }

    @JvmStatic
    fun initKeys() {
        xorKey = 8996682406012270017L
        mixKeyB = '\u32ad'
        mixKeyE = '\u3573'
        mixKeyC = '\u9e35'
        mixKeyD = '\u3d7c'
    }

    /**
     * Decodes [secret] with the XOR key and stores the result in the first slot of [out].
     */
    @JvmStatic
    fun decryptString(secret: String, key: Int, out: Array<Any?>) {
        val chars = secret.toCharArray()
        val result: String
        // The loop counter is the shared PermutedXorDecoder.index field, so concurrent calls
        // without this lock would move each other's counter.
        synchronized(PermutedXorDecoder.lock) {
            val buffer = PermutedXorDecoder.permuteChars(xorKey, chars, key)
            // The first four chars act as a repeating key. From index 4 on, each char is XORed
            // with buffer[i % 4] and with (i - 4) * xorKey, and the result is cut to 16 bits. For
            // example, index 5 uses buffer[1] and 1 * xorKey.
            PermutedXorDecoder.index = 4
            while (true) {
                var position = PermutedXorDecoder.index
                if (position >= buffer.size) {
                    break
                }
                position -= 4
                PermutedXorDecoder.position = position
                val current = PermutedXorDecoder.index
                buffer[current] = ((buffer[current].code xor buffer[current % 4].code).toLong()
                        xor (PermutedXorDecoder.position * xorKey)).toInt().toChar()
                PermutedXorDecoder.index++
            }
            // The four key chars are dropped from the result, so a buffer shorter than four makes
            // the count negative and the String constructor throws.
            result = String(buffer, 4, buffer.size - 4)
        }
        out[0] = result
    }

    /**
     * Decodes [secret] two chars at a time with the mix keys and stores the first [key] chars
     * in the first slot of [out].
     */
    @JvmStatic
    fun decryptPairs(secret: String, key: Int, out: Array<Any?>) {
        val chars = secret.toCharArray()
        val result: String
        // BlockPairDecoderState.index is shared state, so the whole pass stays under its lock.
        synchronized(BlockPairDecoderState.lock) {
            val decoded = CharArray(chars.size)
            BlockPairDecoderState.index = 0
            val pair = CharArray(2)
            while (true) {
                var position = BlockPairDecoderState.index
                if (position >= chars.size) {
                    break
                }
                // Each step consumes two chars and advances the index by two.
                pair[0] = chars[position]
                position++
                pair[1] = chars[position]
                // There are 16 rounds. sum starts at 58224 and drops by 40503 each round, so it is
                // 17721 after the first. Each round first updates the high char from the low one,
                // then updates the low char from the new high one.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    val mixedHigh = (high.code - ((low.code + sum) xor ((low.code shl 4) + mixKeyD.code)
                            xor ((low.code ushr 5) + mixKeyE.code))).toChar()
                    pair[1] = mixedHigh
                    val mixed = (mixedHigh.code + sum) xor ((mixedHigh.code shl 4) + mixKeyB.code)
                    pair[0] = (low.code - (((mixedHigh.code ushr 5) + mixKeyC.code) xor mixed)).toChar()
                    sum -= 40503
                }
                val current = BlockPairDecoderState.index
                decoded[current] = pair[0]
                decoded[current + 1] = pair[1]
                BlockPairDecoderState.index = current + 2
            }
            // Only the first key chars are kept, so key must not exceed the input length.
            result = String(decoded, 0, key)
        }
        out[0] = result
    }

    @JvmStatic
    fun ensureDirectory(logDir: File): Boolean {
        // A missing path is created, an existing directory counts as success, and an existing file
        // is deleted and replaced by a directory. mkdir creates one level only, so the parent must
        // exist.
        return if (logDir.exists().not()) logDir.mkdir() else when {
            logDir.isDirectory -> true
            logDir.delete() -> logDir.mkdir()
            else -> false
        }
    }

    @JvmStatic
    fun ensureDeleted(file: File) {
        // This passes when the path is absent, is a regular file (which is kept), or can be
        // deleted. Otherwise it throws IllegalStateException with a decoded prefix, the path and
        // ']'.
        check(!file.exists() || file.isFile || file.delete()) {
            val out = arrayOfNulls<Any>(1)
            decryptPairs("", 57 - Color.blue(0), out)
            (out[0] as String).intern().plus(file.absolutePath).plus(']')
        }
    }

    @JvmStatic
    fun clearDirectory(targetDir: File) {
        // Only direct children are deleted, and results are ignored, so non-empty subdirectories
        // remain.
        if (targetDir.exists() && targetDir.isDirectory) targetDir.listFiles().forEach { it.delete() }
    }

}
