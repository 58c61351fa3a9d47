package com.dorralio.nxtenterprise.utils

/**
 * Implemented by responses that report whether more items remain to fetch.
 */
interface PaginatedResponse {
    val moreItems: Boolean
}
