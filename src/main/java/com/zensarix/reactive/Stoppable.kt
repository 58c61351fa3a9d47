/*
 * Declares a single stop method with no arguments and no result.
 */
package com.zensarix.reactive

interface Stoppable {
    fun stop()
}
