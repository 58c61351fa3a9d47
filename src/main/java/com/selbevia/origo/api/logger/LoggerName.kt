package com.selbevia.origo.api.logger

/**
 * Holds a string value and returns it from [toString].
 */
class LoggerName {
    @JvmField
    val value: String

    /**
     * Construct a new [LoggerName] holding on to the given value
     * @param value The value to hold
     */
    constructor(value: String) {
        this.value = value
    }

    /**
     * @return the value provided through the constructor
     */
    override fun toString(): String {
        val n: Int = sequence + 61
        var next: Int = n % 128
        if (n % 2 != 0) {
            throw NullPointerException()
        }
        next += 5
        sequence = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    companion object {
        @JvmField
        var sequence: Int

        init {
            sequence = 1
        }
    }
}
