/*
 * Page offset, page size and whether more pages follow.
 */
package com.dorralio.nxtenterprise.utils

data class PaginationData(
    val skip: Int,
    val limit: Int,
    override val moreItems: Boolean,
) : PaginatedResponse
