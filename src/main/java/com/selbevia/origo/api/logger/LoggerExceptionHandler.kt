package com.selbevia.origo.api.logger

internal class LoggerExceptionHandler(@JvmField val owner: supportsTap) : Thread.UncaughtExceptionHandler {
    /**
     * Method invoked when the given thread terminates due to the
     * given uncaught exception.
     *
     *
     * Any exception thrown by this method will be ignored by the
     * Java Virtual Machine.
     *
     * @param t the thread
     * @param e the exception
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        val k: Int = supportsTap.valueOf.tickB + 39
        val next: Int = k % 128
        supportsTap.valueOf.tickA = next
        supportsTap.valueOf.tickB = (next + 43) % 128
        e.printStackTrace()
        supportsTap.handleUncaughtException(owner)
        val m: Int = supportsTap.valueOf.tickB + 73
        var after: Int = m % 128
        supportsTap.valueOf.tickA = after
        if (m % 2 != 0) {
            throw NullPointerException()
        }
        after += 27
        supportsTap.valueOf.tickB = after % 128
    }
}
