/*
 * Runs background checks that kill the app's own process when a status source reports anything
 * other than 1, logging the status together with a decoded message first. The RSSI path reads a
 * status from StringDecoder's instance. The BLE path first asks isExpired, which uses
 * lastCheckMillis as a 2000 ms throttle, stores the current time, and only then calls
 * StatusProbe.resolveStatus. Both paths launch on GlobalScope and return at once, and they share
 * the companion counters with every instance.
 */
package com.selbevia.origo.api.dynamicGuard

import android.content.Context
import android.os.Process
import com.guard.env.check.detect.StatusProbe
import com.guard.env.check.detect.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GuardChecks(@JvmField val context: Context) : DynamicGuards() {
    /**
     * Wall-clock time of the last BLE check that passed the throttle; it starts at 0, so the first
     * isExpired call returns true.
     */
    @JvmField
    var lastCheckMillis = 0L

    /** Runs the native status check in the background and kills the process when the status is not 1. */
    fun scheduleRssiCheck() {
        GlobalScope.launch {
            DynamicGuards.MessageDecoder.position = (DynamicGuards.MessageDecoder.step + 39) % 128
            // Stays -1 when the lookup throws one of the caught linkage or initialization errors,
            // so an unavailable library counts as a failed check.
            var status = -1
            try {
                val step = StringDecoder.cursor + 7
                StringDecoder.counter = step % 128
                if (step % 2 != 0) {
                    StringDecoder.instance()
                    throw NullPointerException()
                }
                status = StringDecoder.instance().status
            } catch (ignored: UnsatisfiedLinkError) {
            } catch (ignored: NoClassDefFoundError) {
            } catch (ignored: ExceptionInInitializerError) {
            }
            // Defers the kill until after the counter update below.
            var shouldExit = false
            if (status != 1) {
                DynamicGuards.MessageDecoder.step = (DynamicGuards.MessageDecoder.position + 57) % 128
                val current = cursor
                counter = (current + 69) % 128
                counter = (current + 39) % 128
                val decoded = arrayOfNulls<Any>(1)
                DynamicGuards.MessageDecoder.decrypt("", intArrayOf(), decoded)
                val message = (decoded[0] as String).intern()
                // The status is prefixed to the message, so status 0 logs "0" followed by the
                // decoded text.
                logger.debug("$status$message")
                shouldExit = true
            }
            DynamicGuards.MessageDecoder.position = (DynamicGuards.MessageDecoder.step + 107) % 128
            if (shouldExit) {
                terminateProcess()
            }
        }
        // Runs as soon as launch returns, before the coroutine's check has finished.
        index = (sequence + 85) % 128
    }

    /** Runs the BLE status check at most once per interval and kills the process when the status is not 1. */
    fun scheduleBleCheck() {
        GlobalScope.launch {
            val step = index + 3
            sequence = step % 128
            if (step % 2 == 0) {
                isExpired()
                throw NullPointerException()
            }
            // isExpired also rewrites index and sequence, so calling it changes the arithmetic
            // that follows.
            val checkResult = isExpired()
            val next = sequence + 39
            index = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            if (checkResult) {
                val currentTime = System.currentTimeMillis()
                val currentIndex = index
                val stamp = currentIndex + 23
                sequence = stamp % 128
                // Stored before the probe runs, so calls within the next 2000 ms skip the probe.
                lastCheckMillis = currentTime
                if (stamp % 2 == 0) {
                    throw NullPointerException()
                }
                sequence = (currentIndex + 69) % 128
                val verify = index + 113
                sequence = verify % 128
                if (verify % 2 == 0) {
                    throw NullPointerException()
                }
                DynamicGuards.MessageDecoder.step = (DynamicGuards.MessageDecoder.position + 95) % 128
                var status = -1
                try {
                    // Unlike the RSSI path, ExceptionInInitializerError is not caught here and
                    // leaves the coroutine.
                    status = StatusProbe.resolveStatus()
                    DynamicGuards.MessageDecoder.position = (DynamicGuards.MessageDecoder.step + 105) % 128
                } catch (ignored: UnsatisfiedLinkError) {
                } catch (ignored: NoClassDefFoundError) {
                }
                if (status != 1) {
                    val current = cursor
                    counter = (current + 69) % 128
                    counter = (current + 39) % 128
                    val decoded = arrayOfNulls<Any>(1)
                    DynamicGuards.MessageDecoder.decrypt("", intArrayOf(), decoded)
                    val message = (decoded[0] as String).intern()
                    logger.debug("$status$message")
                    terminateProcess()
                }
            }
        }
        // Computed on the caller's thread; for example, index 124 gives (124 + 93) % 128 = 89.
        sequence = (index + 93) % 128
    }

    /** True when more than 2000 ms have passed since the last check. */
    fun isExpired(): Boolean {
        index = (sequence + 111) % 128
        // Exactly 2000 ms elapsed still returns false, while 2001 ms returns true.
        if (System.currentTimeMillis() - lastCheckMillis <= 2000L) {
            val step = index + 61
            sequence = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * Every write to these counters takes a sum of non-negative values modulo 128, so they stay
     * within 0 to 127.
     */
    companion object {
        @JvmField
        var sequence = 1

        @JvmField
        var index = 0

        init {
            // At class initialization, index becomes (1 + 123) % 128 = 124.
            index = (sequence + 123) % 128
        }

        @JvmStatic
        fun terminateProcess() {
            index = (sequence + 89) % 128
            sequence = (index + 23) % 128
            // Ends the app by signalling its own pid; the updates after this only run if the
            // process is still alive when the call returns.
            Process.killProcess(Process.myPid())
            val step = index + 73
            sequence = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val next = sequence + 19
            index = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
