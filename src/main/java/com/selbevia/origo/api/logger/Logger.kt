/*
 * Sends log calls at numeric levels 0 (verbose) to 4 (error) through one dispatcher that can
 * append a formatted line to a log file. Each logX method builds a message and passes a level to
 * dispatchLog. A message is built either from text plus the throwable's stack trace, or by
 * formatting arguments through LogText.format. dispatchLog reads its settings from the static
 * callback and refreshes the enabled flag from shared preferences at most every two seconds. It
 * writes through LogFileWriter only when both file logging and that flag are on. The static init
 * must run initDefaults before decode, because decoding depends on decodeKey and keyReady.
 */
package com.selbevia.origo.api.logger

import android.content.Context
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.strings.decoding.ShiftDecoderState
import com.strings.decoding.TableDecoderState

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Calendar
import java.util.Locale

class Logger private constructor() {
    companion object {
        @Volatile
        @JvmField
        var enabled = false
        /**
         * Holds the wall-clock time of the last preference reload; because it starts at 0, the
         * first dispatchLog always reloads.
         */
        @JvmField
        var lastLogTime: Long = 0
        /**
         * Supplies every setting dispatchLog uses; it must be assigned before any log call, or the
         * checkNotNull in dispatchLog throws IllegalStateException.
         */
        @Volatile
        @JvmField
        var callback: LogSetup? = null
        /**
         * decodeFromTable indexes this table by byte value plus offset; initDefaults resets it to
         * an empty array.
         */
        @JvmField
        var decodeTable: CharArray = CharArray(0)
        /**
         * initDefaults sets this to 246 + 29 = 275, and decodeFromTable subtracts it from every
         * table char it picks.
         */
        @JvmField
        var decodeOffset: Int = 0
        @JvmField
        var tableReady: Boolean = false
        /**
         * decodeFromTable throws unless this is true; initDefaults sets it before anything
         * decodes.
         */
        @JvmField
        var keyReady: Boolean = false
        /**
         * initDefaults sets this to 103 + 39 = 142, and decode subtracts it from each shifted
         * char.
         */
        @JvmField
        var decodeKey: Int = 0

        // Counters stepped on every call; their parity decides the guarded branches.
        @JvmField
        var flowState = 1
        /**
         * Serves as the boolean key that loadEnabled reads from preferences; it is computed once
         * in init and interned.
         */
        @JvmField
        val prefsKey: String
        @JvmField
        var flowCounter = 0

        /**
         * initDefaults has to come first, because decode below subtracts decodeKey and would
         * otherwise use 0.
         */
        init {
            initDefaults()
            val keyShift = 229 - (android.os.Process.myPid() shr 22)
            val keyLength = 26 - MotionEvent.axisFromString("")
            val keyRotation = 10 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            val result = arrayOfNulls<Any>(1)
            // The result comes back through the one-slot array, reversed after shifting and
            // rotating.
            decode(keyShift, keyLength, true, keyRotation, "", result)
            prefsKey = (result[0] as String).intern()
            // With flowState still at 1, this gives flowCounter = (1 + 11) % 128 = 12.
            val step = flowState + 11
            flowCounter = step % 128
        }

        /**
         * Logs at level 4; the text comes from LogText.messageOf, with the stack trace from
         * Log.getStackTraceString appended when a throwable is given.
         */
        @JvmStatic
        fun logError(tag: LogTag?, message: String?, throwable: Throwable?) {
            val combinedMessage: StringBuilder = StringBuilder(LogText.messageOf(message))
            if (throwable != null) {
                val step = flowCounter + 83
                flowState = step % 128
                if (step % 2 == 0) {
                    combinedMessage.append(Log.getStackTraceString(throwable))
                    throw NullPointerException()
                }
                combinedMessage.append(Log.getStackTraceString(throwable))
            }
            dispatchLog(4, tag, combinedMessage.toString())
            val next = flowCounter + 61
            flowState = next % 128
            if (next % 2 != 0) {
                return
            }
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unreachable = 92 / 0
        }

        /**
         * Logs at level 4 with text formatted from message and args, without a throwable.
         */
        @JvmStatic
        fun logErrorf(tag: LogTag?, message: String?, vararg args: Any?) {
            val step = flowCounter + 111
            flowState = step % 128
            val formatted: String = LogText.format(message, *args)
            dispatchLog(4, tag, formatted)
            val next = flowCounter + 117
            flowState = next % 128
        }

        /**
         * Reads the enabled flag from a preferences file whose name is built by decodeFromTable,
         * opened in mode 0 (MODE_PRIVATE); dispatchLog calls this with the settings context.
         */
        @JvmStatic
        fun loadEnabled(context: Context) {
            val step = flowState + 49
            flowCounter = step % 128
            // compareTo returns -1, 0 or 1, so the offset is 127, 128 or 129.
            val nameOffset = 128 - android.os.Process.getElapsedCpuTime().compareTo(0L)
            val result = arrayOfNulls<Any>(1)
            decodeFromTable("", nameOffset, result)
            // A missing key yields the default false, so file logging stays off until the
            // preference is set.
            enabled = context.getSharedPreferences((result[0] as String).intern(), 0).getBoolean(prefsKey, false)
            val next = flowState + 3
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Logs at level 3, appending the throwable's stack trace when one is given.
         */
        @JvmStatic
        fun logWarn(tag: LogTag?, message: String?, throwable: Throwable?) {
            val combinedMessage: StringBuilder = StringBuilder(LogText.messageOf(message))
            if (throwable != null) {
                val step = flowState + 91
                flowCounter = step % 128
                combinedMessage.append(Log.getStackTraceString(throwable))
                val next = flowState + 99
                flowCounter = next % 128
            }
            dispatchLog(3, tag, combinedMessage.toString())
        }

        /**
         * Logs at level 0 with text formatted from message and args.
         */
        @JvmStatic
        fun logVerbosef(tag: LogTag?, message: String?, vararg args: Any?) {
            val step = flowCounter + 89
            flowState = step % 128
            val formatted: String = LogText.format(message, *args)
            dispatchLog(0, tag, formatted)
            val next = flowCounter + 23
            flowState = next % 128
        }

        // Shifts every char of [source] by [shift] minus the key, rotates the result
        // left by [rotation] and optionally reverses it.
        @JvmStatic
        fun decode(shift: Int, length: Int, reverse: Boolean, rotation: Int, source: String, out: Array<Any?>) {
            // Only the first length chars of source are read, so source must hold at least that
            // many chars. The loop keeps its index in shared ShiftDecoderState fields, so the work
            // is done under its lock to keep concurrent callers from overwriting each other's
            // index.
            val chars = source.toCharArray()
            val decoded = synchronized(ShiftDecoderState.lock) {
                var buffer = CharArray(length)
                ShiftDecoderState.index = 0
                while (ShiftDecoderState.index < length) {
                    ShiftDecoderState.current = chars[ShiftDecoderState.index]
                    buffer[ShiftDecoderState.index] = ShiftDecoderState.current + shift
                    buffer[ShiftDecoderState.index] = buffer[ShiftDecoderState.index] - decodeKey
                    ShiftDecoderState.index++
                }
                // Rotating left: for length 5 and rotation 2, "abcde" becomes "cdeab", since chars
                // 0..1 move to the end and chars 2..4 move to the front; rotation must not exceed
                // length.
                if (rotation > 0) {
                    ShiftDecoderState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(buffer, 0, copy, 0, length)
                    System.arraycopy(copy, 0, buffer, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation)
                    System.arraycopy(copy, ShiftDecoderState.rotation, buffer, 0, length - ShiftDecoderState.rotation)
                }
                // Reversing after the rotation: "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    ShiftDecoderState.index = 0
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = buffer[length - ShiftDecoderState.index - 1]
                        ShiftDecoderState.index++
                    }
                    buffer = reversed
                }
                String(buffer)
            }
            // The string is returned through out[0] rather than as a return value.
            out[0] = decoded
        }

        /**
         * Logs at level 2, appending the throwable's stack trace when one is given.
         */
        @JvmStatic
        fun logInfo(tag: LogTag?, message: String?, throwable: Throwable?) {
            val combinedMessage: StringBuilder = StringBuilder(LogText.messageOf(message))
            if (throwable != null) {
                val step = flowState + 5
                flowCounter = step % 128
                if (step % 2 != 0) {
                    combinedMessage.append(Log.getStackTraceString(throwable))
                    throw NullPointerException()
                }
                combinedMessage.append(Log.getStackTraceString(throwable))
                val next = flowCounter + 65
                flowState = next % 128
            }
            dispatchLog(2, tag, combinedMessage.toString())
        }

        /**
         * Logs at level 2 with text formatted from message and args.
         */
        @JvmStatic
        fun logInfof(tag: LogTag?, message: String?, vararg args: Any?) {
            val step = flowCounter + 13
            flowState = step % 128
            val formatted: String = LogText.format(message, *args)
            dispatchLog(2, tag, formatted)
            val next = flowState + 97
            flowCounter = next % 128
        }

        // Reads the bytes of [source] backwards and maps each one through the decode table.
        @JvmStatic
        fun decodeFromTable(source: String, offset: Int, out: Array<Any?>) {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            val bytes = (source as java.lang.String).getBytes("")
            // The index and length live in shared TableDecoderState fields, so the whole pass runs
            // under its lock.
            val decoded = synchronized(TableDecoderState.lock) {
                val table = decodeTable
                val tableOffset = decodeOffset
                // Both inner branches throw, so decoding goes on only once keyReady is true.
                if (!keyReady) {
                    if (tableReady) {
                        throw NullPointerException()
                    }
                    throw NullPointerException()
                }
                TableDecoderState.length = bytes.size
                val chars = CharArray(TableDecoderState.length)
                TableDecoderState.index = 0
                while (TableDecoderState.index < TableDecoderState.length) {
                    // Bytes are read last to first: output char i comes from byte length-1-i, is
                    // used to index the table after adding offset, and then has decodeOffset
                    // subtracted.
                    chars[TableDecoderState.index] =
                        table[bytes[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - tableOffset
                    TableDecoderState.index++
                }
                String(chars)
            }
            out[0] = decoded
        }

        /**
         * Logs at level 0, appending the throwable's stack trace when one is given.
         */
        @JvmStatic
        fun logVerbose(tag: LogTag?, message: String?, throwable: Throwable?) {
            val combinedMessage: StringBuilder = StringBuilder(LogText.messageOf(message))
            if (throwable != null) {
                val step = flowState + 53
                flowCounter = step % 128
                combinedMessage.append(Log.getStackTraceString(throwable))
            }
            dispatchLog(0, tag, combinedMessage.toString())
            val next = flowCounter + 13
            flowState = next % 128
        }

        /**
         * Logs at level 1 with text formatted from message and args.
         */
        @JvmStatic
        fun logDebugf(tag: LogTag?, message: String?, vararg args: Any?) {
            val step = flowCounter + 49
            flowState = step % 128
            val formatted: String = LogText.format(message, *args)
            dispatchLog(1, tag, formatted)
            val next = flowCounter + 39
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the decoding state that decode and decodeFromTable read; init calls it before its
         * first decode.
         */
        @JvmStatic
        fun initDefaults() {
            keyReady = true
            tableReady = true
            decodeOffset = 246 + 29
            decodeTable = CharArray(0)
            decodeKey = 103 + 39
        }

        /**
         * Resolves the tag and checks the callback. It reloads the enabled flag when it is stale,
         * then formats one line and hands it to LogFileWriter with the directory, file-count and
         * size limits from settings.
         */
        @JvmStatic
        fun dispatchLog(level: Int, tagObj: LogTag?, message: String?) {
            var tagName: String?
            if (tagObj != null) {
                tagName = tagObj.toString()
            } else {
                val step = flowCounter + 49
                flowState = step % 128
                tagName = null
            }
            val check = flowState + 17
            flowCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            // The lambda builds the exception message lazily, so it is decoded only when callback
            // is null.
            checkNotNull(callback) {
                val messageOffset = 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val messageResult = arrayOfNulls<Any>(1)
                decodeFromTable("", messageOffset, messageResult)
                (messageResult[0] as String).intern()
            }
            val entry = flowCounter + 119
            flowState = entry % 128
            val logger = callback!!
            // A negative level returns before any work; the wrappers shown here always pass 0 to
            // 4.
            if (level < 0) {
                return
            }
            // TextUtils.isEmpty is true for both null and "", so either one falls back to
            // settings.defaultTag.
            if (TextUtils.isEmpty(tagName)) {
                tagName = logger.settings.defaultTag
            }
            // Reload the enabled flag from preferences at most every two seconds.
            if (Calendar.getInstance().timeInMillis - lastLogTime > 2000L) {
                // For example, with lastLogTime at 10000, a call at 11500 skips the reload
                // (difference 1500), while a call at 12001 reloads.
                lastLogTime = Calendar.getInstance().timeInMillis

                loadEnabled(logger.settings.context)
            }

            // When either flag is off, nothing is written and the call simply returns.
            if (logger.settings.fileLoggingEnabled && enabled) {
                val eventTime = System.currentTimeMillis()
                val formatter = logger.settings.lineFormat!!

                // The shared date object is set to eventTime before each format, so the file name
                // and the line show the same instant.
                val dates = formatter.date
                dates.get().time = eventTime
                val dateStr = formatter.fileDateFormat.get().format(dates.get())

                val prefixOffset = 4 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
                val prefixKey = (92 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
                val prefixResult = arrayOfNulls<Any>(1)
                LogSetup.LineFormat.decode(prefixOffset, prefixKey, "", prefixResult)
                // The file name is a decoded prefix plus the file-date text, so entries whose
                // dates format the same go to the same name.
                val contextName = (prefixResult[0] as String).intern() + dateStr

                val lineFormatter = logger.settings.lineFormat!!
                // Maps the numeric level to its display name for the line.
                val levelName = LogLevel.Names.byLevel.get(level)
                val lineDates = lineFormatter.date
                lineDates.get().time = eventTime
                val lineDate = lineFormatter.lineDateFormat.get().format(lineDates.get())
                // Locale.ENGLISH keeps the formatting independent of the device locale;
                // linePattern must take six arguments in this order: date, pid, tid, level name,
                // tag and message.
                val line = String.format(
                    Locale.ENGLISH,
                    lineFormatter.linePattern,
                    lineDate,
                    android.os.Process.myPid(),
                    android.os.Process.myTid(),
                    levelName,
                    tagName,
                    message
                )

                if (level == 4) {
                    val step = flowState + 15
                    flowCounter = step % 128
                }

                // The writer gets the file name, the line, the directory and the limits from
                // maxFileCount and maxFileSize.
                try {
                    val writer = LogFileWriter.Provider.instance()
                    writer.write(
                        logger.settings.context,
                        contextName,
                        line,
                        logger.settings.logDirectory,
                        logger.settings.maxFileCount(),
                        logger.settings.maxFileSize()
                    )
                } catch (e: GeneralSecurityException) {
                    // Security and I/O failures are printed and swallowed, so a failed write never
                    // reaches the logging caller.
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Logs at level 1, appending the throwable's stack trace when one is given.
         */
        @JvmStatic
        fun logDebug(tag: LogTag?, message: String?, throwable: Throwable?) {
            val combinedMessage: StringBuilder = StringBuilder(LogText.messageOf(message))
            if (throwable != null) {
                val step = flowCounter + 27
                flowState = step % 128
                combinedMessage.append(Log.getStackTraceString(throwable))
                val next = flowCounter + 97
                flowState = next % 128
            }
            dispatchLog(1, tag, combinedMessage.toString())
        }

        /**
         * Logs at level 3 with text formatted from message and args.
         */
        @JvmStatic
        fun logWarnf(tag: LogTag?, message: String?, vararg args: Any?) {
            val step = flowState + 35
            flowCounter = step % 128
            val formatted: String = LogText.format(message, *args)
            dispatchLog(3, tag, formatted)
            val next = flowState + 85
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
