/*
 * Unchecked exception type with no extra state; unlike the IOException subtype, it accepts a
 * nullable cause.
 */
package com.brilatix.core.data.exception

class TooManyRequestsException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
