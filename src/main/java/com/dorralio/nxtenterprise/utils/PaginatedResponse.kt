package com.dorralio.nxtenterprise.utils

/**
 * Implemented by responses that report whether more items remain to fetch.
 */
interface PaginatedResponse {
    val moreItems: Boolean
}

/**
 * True once the server says no more pages follow.
 */
val PaginatedResponse.lastPageReached: Boolean
    get() = !moreItems
