/*
 * Advances a page index by one, e.g. 2 becomes 3.
 */
package com.dorralio.nxtenterprise.network

internal object PageIncrement : (Int) -> Int {
    override operator fun invoke(p1: Int): Int {
        return p1 + 1
    }
}
