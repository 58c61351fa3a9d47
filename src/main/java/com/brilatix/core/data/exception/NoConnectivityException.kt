/*
 * IOException subtype with no extra state, offering the four usual message and cause constructors.
 */
package com.brilatix.core.data.exception

import java.io.IOException

class NoConnectivityException : IOException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
