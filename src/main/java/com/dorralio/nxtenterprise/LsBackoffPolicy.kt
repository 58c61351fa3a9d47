package com.dorralio.nxtenterprise

/**
 * Immutable list of waits in milliseconds, one per retry; next() yields a copy without the first
 * entry.
 */
class LsBackoffPolicy(val delays: List<Long>) {

    fun next() : LsBackoffPolicy? {
        // One delay left gives an empty policy; only an already-empty policy gives null.
        return if(delays.isNotEmpty()) LsBackoffPolicy(delays.drop(1)) else null
    }

    companion object {
        /**
         * The standard exponential backoff with a max between attempts of 64 seconds.
         */
        val standard = exponentialWithZero(1000, 2, 8)

        val test = LsBackoffPolicy(listOf(0L))

        val noRetry = LsBackoffPolicy(listOf())

        fun exponential(initialDelay : Long,
                        factor : Int,
                        numberOfRetries : Int) : LsBackoffPolicy {
            require(numberOfRetries > 0) { "Number of retries for exponential backoff must be positive" }
            val delays = generateSequence(initialDelay) { it * factor }.take(numberOfRetries).toList()
            return LsBackoffPolicy(delays)
        }

        /**
         * Generates a series of attempt-delays that represents exponential backoff with a zero
         * delay for the first retry:
         *  0, 1000, 2000, 4000, ...
         */
        fun exponentialWithZero(initialDelay : Long,
                                factor : Int,
                                numberOfRetries : Int) : LsBackoffPolicy {
            // The exponential part gets one fewer retry, so numberOfRetries must be at least 2 or
            // require fails.
            val delays = listOf(0L) + exponential(initialDelay, factor, numberOfRetries - 1).delays
            return LsBackoffPolicy(delays)
        }
    }
}
